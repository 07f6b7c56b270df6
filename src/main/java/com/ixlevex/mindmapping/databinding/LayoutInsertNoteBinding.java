/*
 * Exposes a note input with save and cancel text views, each looked up once by id on the root; the
 * binding reads no input and attaches no listeners.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class LayoutInsertNoteBinding extends ViewDataBinding {
    public final EditText noteText;
    public final TextView noteSave;
    public final TextView noteCancel;

    protected LayoutInsertNoteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        noteText = root.findViewById(R.id.noteText);
        noteSave = root.findViewById(R.id.noteSave);
        noteCancel = root.findViewById(R.id.noteCancel);
    }
}
