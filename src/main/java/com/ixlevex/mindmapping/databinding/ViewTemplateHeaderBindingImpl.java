/*
 * Shows a template section header: setModel keeps the model and requests a rebind, and
 * executeBindings writes its category title into the title view. While the model is null the view
 * is left unchanged.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.TemplateModel;

public class ViewTemplateHeaderBindingImpl extends ViewTemplateHeaderBinding {

    public ViewTemplateHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setModel(TemplateModel model) {
        mModel = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mModel != null) {
            title.setText(mModel.getTitleCategory());
        }
    }
}
