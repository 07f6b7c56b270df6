/*
 * Holds a share dialog's three text views, two actions and a cancel, each found by id once when
 * the binding is created; no listeners are attached here.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ShareDialogBinding extends ViewDataBinding {
    public final TextView shareMap;
    public final TextView shareImage;
    public final TextView cancel;

    protected ShareDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        shareMap = root.findViewById(R.id.shareMap);
        shareImage = root.findViewById(R.id.shareImage);
        cancel = root.findViewById(R.id.cancel);
    }
}
