package com.ixlevex.mindmapping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.Glide;
import com.ixlevex.mindmapping.utills.AdConstants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Static state outlives a test in Robolectric's sandbox while each test gets a new app data
 * folder: the app's own statics and the caches of FileProvider and Glide are reset before each.
 * The folder listing runs on the calling thread, so idling the main looper shows its result.
 */
final class TestState {
    static void reset() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Glide.tearDown();
        ((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
        staticField(MainActivity.class, "admob_interstitial").set(null, null);
        AdConstants.adCount = 0;
        AdConstants.adShown = 0;
        SplashActivity.isRate = false;
        BillingClient.setPaidForTest(false);
    }

    /** The top-level file list with its listing shown. */
    static MainActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The editor's interface object, through which a test plays the page. */
    static EditorActivity.JsInterface page(EditorActivity editor) {
        return (EditorActivity.JsInterface) shadowOf(editor.binding.webView).getJavascriptInterface("Android");
    }

    static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
