/*
 * Gives each screen one start-up order plus shared toolbar, back-arrow and link helpers. onCreate
 * calls setBinding, then init, then setToolbar, so init can use the views the binding inflated and
 * setToolbar can use fields init read from the intent. The toolbar's up arrow is routed to
 * onBackPressed, so a screen that overrides back handling also handles the arrow.
 */
package com.ixlevex.mindmapping;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Each screen inflates its binding, sets itself up, then fills its toolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final String TERMS_OF_SERVICE_URL = "https://mindmapping.example/terms";
    public static final String PRIVACY_POLICY_URL = "https://mindmapping.example/privacy";

    public abstract void setBinding();

    public abstract void setToolbar();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        init();
        setToolbar();
    }

    /**
     * Needs a view with id toolbar in the layout already set by setBinding; that view becomes the
     * action bar before its arrow and title are set.
     */
    public void setToolbarData(boolean showBack, String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled by setToolbarData reports android.R.id.home; returning true marks
        // the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the address to whatever app views it, such as a browser.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
