/*
 * Concrete text panel binding; its executeBindings has no body, so it adds nothing beyond the
 * parent's lookups.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTextBindingImpl extends FragmentTextBinding {

    public FragmentTextBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
