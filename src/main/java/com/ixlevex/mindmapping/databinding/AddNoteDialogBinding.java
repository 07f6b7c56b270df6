/*
 * Holds a dialog's title, note input, and cancel and save buttons, each found once by id on the
 * root view. The binding neither reads the input nor sets click handlers, so both are left to its
 * users.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class AddNoteDialogBinding extends ViewDataBinding {
    public final TextView title;
    public final EditText notetext;
    public final Button cancelButton;
    public final Button saveButton;

    protected AddNoteDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        notetext = root.findViewById(R.id.notetext);
        cancelButton = root.findViewById(R.id.cancelButton);
        saveButton = root.findViewById(R.id.saveButton);
    }
}
