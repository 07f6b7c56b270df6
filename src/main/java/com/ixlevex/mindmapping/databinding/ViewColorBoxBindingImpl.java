/*
 * Concrete color box binding; with executeBindings empty, rebinding never changes either card.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewColorBoxBindingImpl extends ViewColorBoxBinding {

    public ViewColorBoxBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }
}
