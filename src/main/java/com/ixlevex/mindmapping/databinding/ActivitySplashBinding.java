/*
 * Looks up the splash logo image and name text by id on the root once, exposing them as final
 * fields; no variables are tracked or bound.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView appLogo;
    public final TextView appName;

    protected ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appLogo = root.findViewById(R.id.appLogo);
        appName = root.findViewById(R.id.appName);
    }
}
