/*
 * Keeps the purchase screen's toolbar, two text views and buy button as fields, each looked up by
 * id once when the binding is built, so callers can update them without repeated searches.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ActivityProVersionPurchaseBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView proDescription;
    public final TextView purchaseStatus;
    public final Button buyButton;

    protected ActivityProVersionPurchaseBinding(DataBindingComponent component, View root) {
        // Zero observed local fields: this binding tracks no variables.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        proDescription = root.findViewById(R.id.proDescription);
        purchaseStatus = root.findViewById(R.id.purchaseStatus);
        buyButton = root.findViewById(R.id.buyButton);
    }
}
