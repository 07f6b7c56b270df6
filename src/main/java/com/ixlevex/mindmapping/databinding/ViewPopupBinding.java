/*
 * Holds the popup menu's eight action text views. Each is looked up by id from the root once, in
 * the constructor, so callers reach every action through a final field without searching the view
 * tree again.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ViewPopupBinding extends ViewDataBinding {
    public final TextView addChild;
    public final TextView addSibling;
    public final TextView editNode;
    public final TextView deleteNode;
    public final TextView icon;
    public final TextView sticker;
    public final TextView image;
    public final TextView note;

    protected ViewPopupBinding(DataBindingComponent component, View root) {
        // The 0 is the count of observable local fields passed to ViewDataBinding, so this binding
        // watches no observable data.
        super(component, root, 0);
        // findViewById returns null when the inflated layout lacks the id, and the field would
        // then stay null.
        addChild = root.findViewById(R.id.addChild);
        addSibling = root.findViewById(R.id.addSibling);
        editNode = root.findViewById(R.id.editNode);
        deleteNode = root.findViewById(R.id.deleteNode);
        icon = root.findViewById(R.id.icon);
        sticker = root.findViewById(R.id.sticker);
        image = root.findViewById(R.id.image);
        note = root.findViewById(R.id.note);
    }
}
