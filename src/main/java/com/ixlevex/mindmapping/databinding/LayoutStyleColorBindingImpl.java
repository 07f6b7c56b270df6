/*
 * Concrete style color binding; it binds nothing on rebind because executeBindings is empty.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStyleColorBindingImpl extends LayoutStyleColorBinding {

    public LayoutStyleColorBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
