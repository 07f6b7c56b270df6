/*
 * setData stores the model and requests a rebind; the pending executeBindings then copies the
 * model's name into title, or leaves the text unchanged when the model is null.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.IconModel;

public class RowTitleBindingImpl extends RowTitleBinding {

    public RowTitleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setData(IconModel data) {
        mData = data;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mData != null) {
            title.setText(mData.getName());
        }
    }
}
