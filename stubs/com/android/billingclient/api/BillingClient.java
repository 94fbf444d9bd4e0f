// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// that never sells. Every purchase flow ends with USER_CANCELED; only test code may set testPays.
// API: new BillingClient(context, (responseCode, sku) -> ...); startConnection(responseCode -> ...)
// (ready at once, OK reported later on the main looper); launchBillingFlow(activity, sku) returns OK
// (SERVICE_DISCONNECTED before startConnection) and later, on the main looper, reports the purchase
// result (USER_CANCELED, or OK when testPays) with that sku to the PurchasesUpdatedListener.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    /** Test seam, for test code only (reset it after): when true, every purchase flow reports OK. */
    public static boolean testPays;

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String sku);
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public int launchBillingFlow(Activity activity, String sku) {
        if (!ready) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        int result = testPays ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, sku));
        return BillingResponseCode.OK;
    }
}
