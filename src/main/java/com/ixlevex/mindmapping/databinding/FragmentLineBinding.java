/*
 * Gathers the line panel's controls, from the color choice and palette views to a width label with
 * back and forward images, into final fields filled by id lookups in the constructor. The binding
 * sets no values or listeners, so all behavior lives in the code that uses these fields.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class FragmentLineBinding extends ViewDataBinding {
    public final LinearLayout colorPicker;
    public final CardView colorPickerImg;
    public final LinearLayout multiColorView;
    public final SwitchCompat switchColor;
    public final LinearLayout colorPalette;
    public final FrameLayout colorPaletteView;
    public final ImageView back;
    public final TextView lineSizeWidthPx;
    public final ImageView forward;

    protected FragmentLineBinding(DataBindingComponent component, View root) {
        // With zero observed fields, the base class registers no property listeners for this
        // binding.
        super(component, root, 0);
        colorPicker = root.findViewById(R.id.colorPicker);
        colorPickerImg = root.findViewById(R.id.colorPickerImg);
        multiColorView = root.findViewById(R.id.multiColorView);
        switchColor = root.findViewById(R.id.switchColor);
        colorPalette = root.findViewById(R.id.colorPalette);
        colorPaletteView = root.findViewById(R.id.colorPaletteView);
        back = root.findViewById(R.id.back);
        lineSizeWidthPx = root.findViewById(R.id.lineSizeWidthPx);
        forward = root.findViewById(R.id.forward);
    }
}
