/*
 * Concrete line panel binding; nothing is bound on rebind because executeBindings has no body.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLineBindingImpl extends FragmentLineBinding {

    public FragmentLineBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
