/*
 * Binds the style panel's controls for layout, node shape, fill color, border color and border
 * width to final fields, with image or card previews beside them. The constructor resolves every
 * field by id on the root in one pass. Nothing is observed, so the panel changes only when outside
 * code writes to these views.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class FragmentStyleBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ImageView layoutImg;
    public final LinearLayout shapeNode;
    public final ImageView shapeNodeImg;
    public final LinearLayout fillColor;
    public final CardView fillColorImg;
    public final LinearLayout nodeBorderColor;
    public final CardView nodeBorderColorImg;
    public final LinearLayout nodeBorderWidth;
    public final ImageView back;
    public final TextView nodeBorderWidthPx;
    public final ImageView forward;

    protected FragmentStyleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        layout = root.findViewById(R.id.layout);
        layoutImg = root.findViewById(R.id.layoutImg);
        shapeNode = root.findViewById(R.id.shapeNode);
        shapeNodeImg = root.findViewById(R.id.shapeNodeImg);
        fillColor = root.findViewById(R.id.fillColor);
        fillColorImg = root.findViewById(R.id.fillColorImg);
        nodeBorderColor = root.findViewById(R.id.nodeBorderColor);
        nodeBorderColorImg = root.findViewById(R.id.nodeBorderColorImg);
        nodeBorderWidth = root.findViewById(R.id.nodeBorderWidth);
        // findViewById searches only this root's subtree and returns the first match, so ids
        // reused by other layouts, such as back and forward, resolve here as long as this tree
        // holds one of each.
        back = root.findViewById(R.id.back);
        nodeBorderWidthPx = root.findViewById(R.id.nodeBorderWidthPx);
        forward = root.findViewById(R.id.forward);
    }
}
