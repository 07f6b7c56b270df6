/*
 * setModel keeps the string and requests a rebind; executeBindings shows it as the name text,
 * skipping a null string so the old text stays.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewFontBindingImpl extends ViewFontBinding {

    public ViewFontBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setModel(String model) {
        mModel = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mModel != null) {
            name.setText(mModel);
        }
    }
}
