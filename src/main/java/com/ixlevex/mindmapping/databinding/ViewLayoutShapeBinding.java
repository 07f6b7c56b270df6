/*
 * Row binding for a LayoutShape choice, holding a selection marker view, an image and the data
 * given to the abstract setData; filling the image is left to whatever implements setData.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.LayoutShape;

public abstract class ViewLayoutShapeBinding extends ViewDataBinding {
    public final View selected;
    public final ImageView image;
    protected LayoutShape mData;

    protected ViewLayoutShapeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selected = root.findViewById(R.id.selected);
        image = root.findViewById(R.id.image);
    }

    public abstract void setData(LayoutShape data);
}
