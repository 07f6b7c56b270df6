/*
 * Exposes the map panel's theme label and its color picker row with a preview card, each resolved
 * once by id when the binding is created; no data is bound.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
    public final TextView theme;
    public final LinearLayout colorPicker;
    public final CardView colorPickerImg;

    protected FragmentMapBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        theme = root.findViewById(R.id.theme);
        colorPicker = root.findViewById(R.id.colorPicker);
        colorPickerImg = root.findViewById(R.id.colorPickerImg);
    }
}
