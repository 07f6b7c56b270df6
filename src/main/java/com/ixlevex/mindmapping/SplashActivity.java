package com.ixlevex.mindmapping;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.ixlevex.mindmapping.databinding.ActivitySplashBinding;
import com.ixlevex.mindmapping.utills.AppPref;

/**
 * Launcher screen. After a short pause it opens the disclosure until the terms are accepted, and
 * the file list after that.
 */
public class SplashActivity extends BaseActivity {
    /**
     * True from the second launch on; MainActivity then may offer the rating action on back.
     */
    public static boolean isRate;
    ActivitySplashBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void init() {
        isRate = !AppPref.isFirstLaunch(this);
        AppPref.setFirstLaunch(this, false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, AppPref.IsTermsAccept(this) ? MainActivity.class : DisclosureActivity.class));
            finish();
        }, 1000);
    }
}
