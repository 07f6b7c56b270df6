/*
 * Font list row binding holding a selection marker view, a name label and the plain String model
 * set through setModel, which a subclass shows in the label.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ViewFontBinding extends ViewDataBinding {
    public final View selected;
    public final TextView name;
    protected String mModel;

    protected ViewFontBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selected = root.findViewById(R.id.selected);
        name = root.findViewById(R.id.name);
    }

    public abstract void setModel(String model);
}
