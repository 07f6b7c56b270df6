/*
 * Binds a LayoutShape to its generated view: setData stores the shape and requests a rebind, and
 * executeBindings then shows the shape's icon resource in the image view. A null shape leaves the
 * image untouched.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlevex.mindmapping.model.LayoutShape;

public class ViewLayoutShapeBindingImpl extends ViewLayoutShapeBinding {

    public ViewLayoutShapeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setData(LayoutShape data) {
        mData = data;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (mData != null) {
            image.setImageResource(mData.getIcon());
        }
    }
}
