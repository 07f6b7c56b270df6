/*
 * Holds direct references to the editor screen's views, each looked up once by id on the inflated
 * root in the constructor, so callers reach them as public fields instead of searching the tree
 * again. The included style color layout is wrapped in its own nested binding rather than stored
 * as a plain view. No variables are declared, so the subclass only has to supply executeBindings.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ActivityEditorBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView share;
    public final WebView webView;
    public final FrameLayout popupContainer;
    public final TextView tabMap;
    public final TextView tabLine;
    public final TextView tabStyle;
    public final TextView tabText;
    public final FrameLayout mapPanel;
    public final FrameLayout linePanel;
    public final FrameLayout stylePanel;
    public final FrameLayout textPanel;
    public final LayoutStyleColorBinding includeStyleColor;

    protected ActivityEditorBinding(DataBindingComponent component, View root) {
        // Zero tells the base binding there are no observable local fields to track.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        share = root.findViewById(R.id.share);
        webView = root.findViewById(R.id.webView);
        popupContainer = root.findViewById(R.id.popupContainer);
        tabMap = root.findViewById(R.id.tabMap);
        tabLine = root.findViewById(R.id.tabLine);
        tabStyle = root.findViewById(R.id.tabStyle);
        tabText = root.findViewById(R.id.tabText);
        mapPanel = root.findViewById(R.id.mapPanel);
        linePanel = root.findViewById(R.id.linePanel);
        stylePanel = root.findViewById(R.id.stylePanel);
        textPanel = root.findViewById(R.id.textPanel);
        // DataBindingUtil.bind returns the binding already attached to the included layout's root
        // or creates one, typed here as LayoutStyleColorBinding so its tool views are reachable
        // through this field.
        includeStyleColor = DataBindingUtil.bind(root.findViewById(R.id.includeStyleColor));
    }
}
