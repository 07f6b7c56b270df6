// Stand-in for Google Mobile Ads, which this app cannot reach here: no network, blank ads.
package com.google.android.gms.ads;

/** An ad request; the stand-in needs nothing from it. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
