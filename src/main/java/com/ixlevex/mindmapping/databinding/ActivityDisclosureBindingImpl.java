/*
 * Concrete binding whose constructor only passes the component and root to its parent;
 * executeBindings is empty, so any rebind request leaves every view unchanged.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDisclosureBindingImpl extends ActivityDisclosureBinding {

    public ActivityDisclosureBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
