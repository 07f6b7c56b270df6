/*
 * Folder row binding with a name label, a more image and the FileModel given to setModel; it uses
 * the same FileModel type as the file row but has no preview image.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.FileModel;

public abstract class ViewFolderItemBinding extends ViewDataBinding {
    public final TextView name;
    public final ImageView more;
    protected FileModel mModel;

    protected ViewFolderItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        name = root.findViewById(R.id.name);
        more = root.findViewById(R.id.more);
    }

    public abstract void setModel(FileModel model);
}
