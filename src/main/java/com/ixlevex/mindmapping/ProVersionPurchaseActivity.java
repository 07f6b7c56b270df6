package com.ixlevex.mindmapping;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.ixlevex.mindmapping.databinding.ActivityProVersionPurchaseBinding;
import com.ixlevex.mindmapping.utills.AppPref;

/**
 * Offers the ad-free pro version. Only a purchase that the billing reports as paid makes the app
 * ad free, and then opens the file list as a new task.
 */
public class ProVersionPurchaseActivity extends BaseActivity {
    public static final String PRODUCT_ID = "mindmapping_pro";
    ActivityProVersionPurchaseBinding binding;
    BillingClient billingClient;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version_purchase);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.pro_version));
    }

    @Override
    public void init() {
        billingClient = new BillingClient(this);
        showStatus();
        binding.buyButton.setOnClickListener(v -> billingClient.launchPurchase(this, PRODUCT_ID, paid -> {
            if (paid) {
                AppPref.setIsAdfree(this, true);
                // The file list opens anew, without the ads the open one shows.
                startActivity(new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            showStatus();
        }));
    }

    private void showStatus() {
        boolean isAdfree = AppPref.getIsAdfree(this);
        binding.purchaseStatus.setText(isAdfree ? R.string.pro_purchased : R.string.pro_not_purchased);
        binding.buyButton.setEnabled(!isAdfree);
    }
}
