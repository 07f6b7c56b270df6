/*
 * Binds an IconModel to the row image: setData stores the model and requests a rebind, which later
 * runs executeBindings.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.IconModel;
import com.ixlevex.mindmapping.utills.AppConstants;

public class RowIconBindingImpl extends RowIconBinding {

    public RowIconBindingImpl(DataBindingComponent component, View root) {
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
            AppConstants.setImageUrl(image, "file:///android_asset" + mData.getPath(), true);
        }
    }
}
