/*
 * Shows one template cell: setModel keeps the TemplateName and requests a rebind. executeBindings
 * then puts the file name without its extension into the label and hands the image path to
 * AppConstants.setImageUrl, skipping both while the model is null.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.TemplateModel;
import com.ixlevex.mindmapping.utills.AppConstants;

public class ViewTemplateBindingImpl extends ViewTemplateBinding {

    public ViewTemplateBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setModel(TemplateModel.TemplateName model) {
        mModel = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mModel != null) {
            name.setText(AppConstants.getNameWithoutExt(mModel.getFileName()));
            AppConstants.setImageUrl(image, mModel.getImagePath(), true);
        }
    }
}
