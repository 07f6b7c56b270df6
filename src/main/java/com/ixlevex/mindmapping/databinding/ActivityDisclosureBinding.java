/*
 * Holds the disclosure layout's four views, each looked up by id from the root once when the
 * binding is built, so DisclosureActivity reaches them as fields. The class is abstract, and each
 * field is final and set only in the constructor.
 */
package com.ixlevex.mindmapping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.R;

public abstract class ActivityDisclosureBinding extends ViewDataBinding {
    public final TextView disclosureText;
    public final TextView termsOfService;
    public final TextView privacyPolicy;
    public final Button acceptButton;

    protected ActivityDisclosureBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        disclosureText = root.findViewById(R.id.disclosureText);
        termsOfService = root.findViewById(R.id.termsOfService);
        privacyPolicy = root.findViewById(R.id.privacyPolicy);
        acceptButton = root.findViewById(R.id.acceptButton);
    }
}
