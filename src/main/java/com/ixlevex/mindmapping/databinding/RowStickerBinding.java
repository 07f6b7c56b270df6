/*
 * Sticker row binding holding an image, a selection marker view and the StickerModel set through
 * the abstract setData, which the subclass turns into an image load.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.model.StickerModel;

public abstract class RowStickerBinding extends ViewDataBinding {
    public final ImageView image;
    public final View selected;
    /**
     * Stays null until setData runs.
     */
    protected StickerModel mData;

    protected RowStickerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        selected = root.findViewById(R.id.selected);
    }

    public abstract void setData(StickerModel data);
}
