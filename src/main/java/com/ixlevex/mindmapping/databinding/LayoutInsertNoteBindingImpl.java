/*
 * Concrete note input binding; nothing happens on rebind since executeBindings is empty.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutInsertNoteBindingImpl extends LayoutInsertNoteBinding {

    public LayoutInsertNoteBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
