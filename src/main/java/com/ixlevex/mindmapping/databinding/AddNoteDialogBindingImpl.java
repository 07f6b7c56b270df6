/*
 * Concrete dialog binding whose executeBindings is empty, so it only passes the component and root
 * up.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddNoteDialogBindingImpl extends AddNoteDialogBinding {

    public AddNoteDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
