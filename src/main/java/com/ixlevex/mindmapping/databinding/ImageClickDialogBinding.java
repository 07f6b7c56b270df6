/*
 * Holds a two-button dialog's yes and no buttons, found by id on the root when the binding is
 * built; click handling is not set here.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ImageClickDialogBinding extends ViewDataBinding {
    public final Button yesButton;
    public final Button noButton;

    protected ImageClickDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        yesButton = root.findViewById(R.id.yesButton);
        noButton = root.findViewById(R.id.noButton);
    }
}
