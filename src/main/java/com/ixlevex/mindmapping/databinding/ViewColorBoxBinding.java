/*
 * Exposes a color box's selected card and color card, each resolved by id on the root; the binding
 * itself sets no color or selection state.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ViewColorBoxBinding extends ViewDataBinding {
    public final CardView selected;
    public final CardView cardColor;

    protected ViewColorBoxBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selected = root.findViewById(R.id.selected);
        cardColor = root.findViewById(R.id.cardColor);
    }
}
