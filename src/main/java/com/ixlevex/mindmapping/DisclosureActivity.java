/*
 * Shows the terms and privacy links and records acceptance: each link opens its address through
 * openUrl, and accepting stores the flag in AppPref, opens MainActivity and finishes this screen,
 * so back from the file list does not return here.
 */
package com.ixlevex.mindmapping;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ixlevex.mindmapping.databinding.ActivityDisclosureBinding;
import com.ixlevex.mindmapping.utills.AppPref;

/**
 * Terms of service and privacy policy, shown until the user accepts them.
 */
public class DisclosureActivity extends BaseActivity {
    ActivityDisclosureBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclosure);
    }

    /**
     * Left empty: this screen sets no toolbar title or up arrow.
     */
    @Override
    public void setToolbar() {
    }

    @Override
    public void init() {
        binding.termsOfService.setOnClickListener(v -> openUrl(this, TERMS_OF_SERVICE_URL));
        binding.privacyPolicy.setOnClickListener(v -> openUrl(this, PRIVACY_POLICY_URL));
        binding.acceptButton.setOnClickListener(v -> {
            // Stored before navigating, so the next launch goes straight to the file list.
            AppPref.setIsTermsAccept(this, true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
