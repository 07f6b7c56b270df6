/*
 * Row binding that keeps a selection marker view, an image and the IconModel last given to
 * setData; subclasses implement setData and read mData in executeBindings.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.IconModel;

public abstract class RowIconBinding extends ViewDataBinding {
    public final View selected;
    public final ImageView image;
    /**
     * Null until setData is first called.
     */
    protected IconModel mData;

    protected RowIconBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selected = root.findViewById(R.id.selected);
        image = root.findViewById(R.id.image);
    }

    public abstract void setData(IconModel data);
}
