/*
 * Concrete share dialog binding; its empty executeBindings leaves all three views as they are.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ShareDialogBindingImpl extends ShareDialogBinding {

    public ShareDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
