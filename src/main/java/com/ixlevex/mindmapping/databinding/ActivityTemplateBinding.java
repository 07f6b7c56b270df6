/*
 * Exposes the toolbar and the template RecyclerView, each found by id on the root; this binding
 * sets no adapter or list content itself.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;

public abstract class ActivityTemplateBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView templateList;

    protected ActivityTemplateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        templateList = root.findViewById(R.id.templateList);
    }
}
