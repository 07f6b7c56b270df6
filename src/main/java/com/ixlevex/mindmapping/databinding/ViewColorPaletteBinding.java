/*
 * Holds a palette item's selection marker view and its palette FrameLayout, looked up by id on the
 * root; nothing is bound from data, so callers set both.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ViewColorPaletteBinding extends ViewDataBinding {
    public final View selected;
    public final FrameLayout palette;

    protected ViewColorPaletteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selected = root.findViewById(R.id.selected);
        palette = root.findViewById(R.id.palette);
    }
}
