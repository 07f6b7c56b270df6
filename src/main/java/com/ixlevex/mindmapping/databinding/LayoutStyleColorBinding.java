/*
 * Wraps a tool view with a title, a close image and a RecyclerView, all resolved by id from the
 * layout root. ActivityEditorBinding obtains an instance through DataBindingUtil.bind on its
 * included view, so these fields are reached through that parent's includeStyleColor field.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;

public abstract class LayoutStyleColorBinding extends ViewDataBinding {
    public final LinearLayout toolView;
    public final TextView toolTitle;
    public final ImageView toolClose;
    public final RecyclerView toolRecyclerView;

    protected LayoutStyleColorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolView = root.findViewById(R.id.toolView);
        toolTitle = root.findViewById(R.id.toolTitle);
        toolClose = root.findViewById(R.id.toolClose);
        toolRecyclerView = root.findViewById(R.id.toolRecyclerView);
    }
}
