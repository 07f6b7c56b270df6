/*
 * Concrete style panel binding; executeBindings is empty, so rebinding never alters the panel's
 * views.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentStyleBindingImpl extends FragmentStyleBinding {

    public FragmentStyleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
