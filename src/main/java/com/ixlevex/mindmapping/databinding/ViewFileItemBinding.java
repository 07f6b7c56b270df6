/*
 * File list row binding with an ImageView field named webView, a more image and a name label, plus
 * the FileModel passed to setModel. Of these, only the name is filled from the model by the
 * subclass.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.FileModel;

public abstract class ViewFileItemBinding extends ViewDataBinding {
    public final ImageView webView;
    public final ImageView more;
    public final TextView name;
    protected FileModel mModel;

    protected ViewFileItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.webView);
        more = root.findViewById(R.id.more);
        name = root.findViewById(R.id.name);
    }

    public abstract void setModel(FileModel model);
}
