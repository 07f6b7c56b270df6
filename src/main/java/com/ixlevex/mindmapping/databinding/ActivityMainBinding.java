/*
 * Caches the main screen's views as public final fields, each filled once in the constructor by an
 * id lookup on the root view. Callers use these fields directly, so the ids must exist in the
 * inflated layout. Nothing observable is registered, so the views change only when other code sets
 * them.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView fileList;
    public final LinearLayout defaultView;
    public final ImageView defaultViewImage;
    public final TextView defaultViewText;
    public final ImageButton addFab;
    public final FrameLayout frmMainBannerView;
    public final FrameLayout frmShimmer;
    public final FrameLayout bannerView;
    public final Toolbar bottomAppBar;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null for an id absent from the tree, so a layout that lacks one of
        // these ids leaves that field null.
        toolbar = root.findViewById(R.id.toolbar);
        fileList = root.findViewById(R.id.fileList);
        defaultView = root.findViewById(R.id.defaultView);
        defaultViewImage = root.findViewById(R.id.defaultViewImage);
        defaultViewText = root.findViewById(R.id.defaultViewText);
        addFab = root.findViewById(R.id.addFab);
        frmMainBannerView = root.findViewById(R.id.frmMainBannerView);
        frmShimmer = root.findViewById(R.id.frmShimmer);
        bannerView = root.findViewById(R.id.bannerView);
        bottomAppBar = root.findViewById(R.id.bottomAppBar);
    }
}
