/*
 * Concrete editor binding; its empty executeBindings means rebind requests touch no views, and all
 * wiring happens in the parent constructor.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityEditorBindingImpl extends ActivityEditorBinding {

    public ActivityEditorBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
