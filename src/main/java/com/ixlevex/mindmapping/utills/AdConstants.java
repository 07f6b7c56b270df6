/*
 * Reads ad unit ids from native methods when the class initialises, then uses them to place an
 * adaptive banner and to fill a native ad view. loadBannerAd checks the ad-free flag from AppPref
 * first. When the flag is set, no ad is requested and both containers are hidden. Otherwise it
 * builds an AdView sized by getAdSize and switches the shimmer and container visibility from the
 * load callbacks. populateMedium binds a loaded NativeAd into a NativeAdView whose layout holds
 * every contentad id it looks up.
 */
package com.ixlevex.mindmapping.utills;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixlevex.mindmapping.R;

public class AdConstants {

    // The native library must be loaded before the ad unit ids are read from it.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * These initialisers run after the static block above because Java runs static initialisers in
     * the order they appear in the class.
     */
    public static String AD_Banner = strADBANNER();
    public static String AD_Full = strADFULL();
    public static String AD_Native = strADNative();
    public static int adCount = 0;
    public static int adLimit = 2;
    public static int adShown = 0;

    public static void loadBannerAd(Activity context, FrameLayout frmContainer, FrameLayout frmShimmer, FrameLayout adContainer) {
        try {
            if (AppPref.getIsAdfree(context)) {
                frmContainer.setVisibility(View.GONE);
                frmShimmer.setVisibility(View.GONE);
            } else {
                // The view is attached to adContainer, and its size is set before loadAd, because
                // a banner needs a size before it can load.
                AdView mAdView = new AdView(context);
                mAdView.setAdUnitId(AD_Banner);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdSize(getAdSize(context));
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Only the shimmer is hidden on success, so frmContainer stays visible and
                        // shows the loaded banner.
                        frmShimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("banner", "onAdFailedToLoad - " + loadAdError.getCode());
                        // On failure the whole outer container is hidden, not just the shimmer.
                        frmContainer.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or loading is printed and swallowed, so the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        WindowMetrics windowMetrics = null;
        float widthPixels = 0;
        float density = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = bounds.width();
            density = activity.getResources().getDisplayMetrics().density;
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            widthPixels = outMetrics.widthPixels;
            density = outMetrics.density;
        }
        // Turns pixels into dp, which the adaptive size call expects. For example, 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private static native String strADBANNER();

    private static native String strADFULL();

    private static native String strADNative();

    private static native String strPUBLISHERID();

    public static boolean isAdShown = false;

    /**
     * Each asset view is registered before its text is set, so getHeadlineView and the other
     * getters return the views found here.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        // Register the asset views.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setMediaView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        // The icon can be absent, so its view is hidden then. VISIBLE is set explicitly so a view
        // hidden by an earlier call without an icon shows again.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view is registered and filled, so the SDK
        // binds the ad to those views. That includes the media view, which is not filled by hand
        // here.
        adView.setNativeAd(nativeAd);
    }
}
