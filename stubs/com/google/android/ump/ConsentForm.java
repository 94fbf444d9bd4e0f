// Stand-in for Google's User Messaging Platform ConsentForm (UMP is not served here). The stand-in
// never has a form to load, so no ConsentForm is ever made.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
