/*
 * Concrete binding for the purchase screen; executeBindings does nothing, so view updates come
 * only from code writing to the inherited fields.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProVersionPurchaseBindingImpl extends ActivityProVersionPurchaseBinding {

    public ActivityProVersionPurchaseBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
