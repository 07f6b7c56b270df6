/*
 * setModel keeps the FileModel and schedules a rebind, after which executeBindings shows its name;
 * with a null model the label keeps its old text.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.FileModel;

public class ViewFolderItemBindingImpl extends ViewFolderItemBinding {

    public ViewFolderItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setModel(FileModel model) {
        mModel = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mModel != null) {
            name.setText(mModel.getName());
        }
    }
}
