/*
 * Concrete palette item binding; executeBindings does nothing, so only the parent's fields matter.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewColorPaletteBindingImpl extends ViewColorPaletteBinding {

    public ViewColorPaletteBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
