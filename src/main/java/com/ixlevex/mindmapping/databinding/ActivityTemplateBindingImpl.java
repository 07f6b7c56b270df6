/*
 * Concrete template screen binding; with an empty executeBindings, the parent's looked-up views
 * are all it provides.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTemplateBindingImpl extends ActivityTemplateBinding {

    public ActivityTemplateBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
