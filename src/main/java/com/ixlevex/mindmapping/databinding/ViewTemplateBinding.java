/*
 * Declares a template grid cell's image and name views, found by id when the binding is built, and
 * the TemplateName model that a subclass stores in setModel and reads when bindings run.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.TemplateModel;

public abstract class ViewTemplateBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView name;
    /**
     * Stays null until setModel is called, and while it is null the implementation binds nothing.
     */
    protected TemplateModel.TemplateName mModel;

    protected ViewTemplateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        name = root.findViewById(R.id.name);
    }

    public abstract void setModel(TemplateModel.TemplateName model);
}
