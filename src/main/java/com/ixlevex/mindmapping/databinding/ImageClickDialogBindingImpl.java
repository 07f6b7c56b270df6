/*
 * Concrete yes/no dialog binding; the empty executeBindings makes any rebind request a no-op.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ImageClickDialogBindingImpl extends ImageClickDialogBinding {

    public ImageClickDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
