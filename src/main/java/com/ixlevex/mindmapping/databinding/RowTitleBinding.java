/*
 * Row binding with a single title text view and the IconModel last passed to setData, whose name a
 * subclass writes into the title.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.IconModel;

public abstract class RowTitleBinding extends ViewDataBinding {
    public final TextView title;
    protected IconModel mData;

    protected RowTitleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
    }

    public abstract void setData(IconModel data);
}
