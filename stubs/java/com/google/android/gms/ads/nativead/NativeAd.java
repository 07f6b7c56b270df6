// Stand-in for Google Mobile Ads, which this app cannot reach here: no network, blank ads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad's texts and icon; the stand-in's are empty. */
public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public String getAdvertiser() {
        return "";
    }

    public Image getIcon() {
        return null;
    }
}
