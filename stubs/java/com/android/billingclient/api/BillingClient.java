// Stand-in for Google Play Billing, which this app cannot reach here. It answers unpaid; only a
// test's own call to setPaidForTest changes that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {
    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    private static boolean paidForTest;

    public BillingClient(Context context) {
    }

    /** For tests only: what the next purchases report. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Asks to buy productId; the answer comes on the main looper. */
    public void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(paid));
    }
}
