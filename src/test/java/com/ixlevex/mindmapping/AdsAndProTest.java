/*
 * Drives MainActivity, EditorActivity and ProVersionPurchaseActivity under Robolectric to check
 * the banner, the interstitial ads and the ad-free purchase. Each test opens the list through
 * TestState and reads MainActivity's static interstitial field by reflection. backFromEditor plays
 * one full editor round trip, so interstitials can be counted through AdConstants.adCount.
 */
package com.ixlevex.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.ixlevex.mindmapping.utills.AdConstants;
import com.ixlevex.mindmapping.utills.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** J14 ads through the stand-in and J15 the pro version through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndProTest {

    @Before
    public void reset() throws Exception {
        TestState.reset();
    }

    private static Field interstitial() throws Exception {
        // admob_interstitial is static, so callers read it with get(null), and a non-null value is
        // taken to mean an interstitial is loaded and held.
        return TestState.staticField(MainActivity.class, "admob_interstitial");
    }

    /** Opens a new map from the list's add button and leaves it with back, as the page answers. */
    private static EditorActivity backFromEditor(MainActivity main) {
        // The add button starts the editor. Back makes it ask the page for the map, and onMapJson
        // plays the page's answer so the editor can save and finish.
        main.onClick(main.binding.addFab);
        Intent intent = shadowOf(main).getNextStartedActivity();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        editor.onBackPressed();
        TestState.page(editor).onMapJson("{\"id\":\"root\",\"text\":\"Idea\"}");
        // Runs the work the answer queued on the main thread before the caller checks finishing
        // and counts.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void bannerLoadsAndInterstitialShowsOnEveryOtherReturnFromTheEditor() throws Exception {
        MainActivity main = TestState.openList();
        // The banner holder gets an AdView child, and the shimmer placeholder is hidden once the
        // banner frame shows.
        assertTrue(main.binding.bannerView.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, main.binding.frmShimmer.getVisibility());
        assertEquals(View.VISIBLE, main.binding.frmMainBannerView.getVisibility());
        assertNotNull(interstitial().get(null));

        // The first return shows the held ad and loads another, and the second shows none. The
        // third shows one and loads none, so the fourth and fifth leave adCount at adLimit.
        assertTrue(backFromEditor(main).isFinishing());
        assertEquals(1, AdConstants.adCount);
        assertNotNull("a new ad is loaded after the shown one", interstitial().get(null));
        assertTrue(backFromEditor(main).isFinishing());
        assertEquals("the second return shows none", 1, AdConstants.adCount);
        backFromEditor(main);
        assertEquals(2, AdConstants.adCount);
        assertNull("none is loaded past adLimit", interstitial().get(null));
        backFromEditor(main);
        backFromEditor(main);
        assertEquals(AdConstants.adLimit, AdConstants.adCount);
    }

    @Test
    public void unpaidPurchaseKeepsAdsAndOnlyAPaidOneRemovesThem() throws Exception {
        MainActivity main = TestState.openList();
        shadowOf(main).clickMenuItem(R.id.proversion);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProVersionPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        ProVersionPurchaseActivity pro = Robolectric.buildActivity(ProVersionPurchaseActivity.class, intent).setup().get();

        // The billing client does not report a paid purchase yet, so buying leaves ads on and
        // shows the not-purchased status.
        pro.binding.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPref.getIsAdfree(pro));
        assertEquals(pro.getString(R.string.pro_not_purchased), pro.binding.purchaseStatus.getText().toString());

        // Once the billing client reports a paid purchase, the same button sets the ad-free
        // preference, read here through the application context.
        BillingClient.setPaidForTest(true);
        pro.binding.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPref.getIsAdfree(RuntimeEnvironment.getApplication()));
        assertEquals(pro.getString(R.string.pro_purchased), pro.binding.purchaseStatus.getText().toString());

        intent = shadowOf(pro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flag is masked out because other flags may be set alongside
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.GONE, main.binding.frmMainBannerView.getVisibility());
        assertEquals(View.GONE, main.binding.frmShimmer.getVisibility());
        assertEquals(0, main.binding.bannerView.getChildCount());
        // The purchase leaves the loaded interstitial in place, so the ad-free check at return
        // time keeps adCount at 0.
        assertNotNull("the ad loaded before the purchase is still held", interstitial().get(null));
        assertTrue(backFromEditor(main).isFinishing());
        assertEquals("no interstitial is shown", 0, AdConstants.adCount);
    }
}
