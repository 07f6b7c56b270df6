/*
 * Gives the text panel's views as fields: a font row showing a family name, image toggles for
 * alignment and text styles, a text color row with a preview card, and a size label with back and
 * forward images. All are found once by id in the constructor. The binding keeps no state and
 * applies no values, so showing the current font, alignment or size is up to the code using it.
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

public abstract class FragmentTextBinding extends ViewDataBinding {
    public final LinearLayout fontView;
    public final TextView fontFamilyName;
    public final ImageView alignLeft;
    public final ImageView alignCenter;
    public final ImageView alignRight;
    public final ImageView bold;
    public final ImageView italic;
    public final ImageView underLine;
    public final ImageView strike;
    public final LinearLayout textColor;
    public final CardView textColorImg;
    public final ImageView back;
    public final TextView fontSizeWidthPx;
    public final ImageView forward;

    protected FragmentTextBinding(DataBindingComponent component, View root) {
        // Zero observable local fields means no field change can trigger executeBindings for this
        // binding.
        super(component, root, 0);
        fontView = root.findViewById(R.id.fontView);
        fontFamilyName = root.findViewById(R.id.fontFamilyName);
        alignLeft = root.findViewById(R.id.alignLeft);
        alignCenter = root.findViewById(R.id.alignCenter);
        alignRight = root.findViewById(R.id.alignRight);
        bold = root.findViewById(R.id.bold);
        italic = root.findViewById(R.id.italic);
        underLine = root.findViewById(R.id.underLine);
        strike = root.findViewById(R.id.strike);
        textColor = root.findViewById(R.id.textColor);
        textColorImg = root.findViewById(R.id.textColorImg);
        back = root.findViewById(R.id.back);
        fontSizeWidthPx = root.findViewById(R.id.fontSizeWidthPx);
        forward = root.findViewById(R.id.forward);
    }
}
