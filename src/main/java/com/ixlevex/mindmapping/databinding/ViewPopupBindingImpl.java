/*
 * Concrete popup binding with no data to bind, so executeBindings does nothing and the views keep
 * their layout text.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewPopupBindingImpl extends ViewPopupBinding {

    public ViewPopupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
