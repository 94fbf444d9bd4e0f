// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served here): a sign-in
// service whose account is whatever the host returns to the sign-in intent. The last account is
// kept in the app's shared preferences ("google_sign_in") until GoogleSignInClient.signOut.
// Host only (tests, the start command): answer the request (action ACTION_SIGN_IN) with
// accountResult(name, email, photo), or with an Intent without an account (or null) to fail it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private static final String[] KEYS = {"displayName", "email", "photoUrl"};
    // the app's context, known from getClient and getLastSignedInAccount
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = store();
        return prefs.contains("email") ? account(prefs.getString(KEYS[0], null), prefs.getString(KEYS[1], null),
                prefs.getString(KEYS[2], null)) : null;
    }

    /** The account the result carries, kept as the last one; fails with ApiException 12501 (cancelled) when it carries none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Bundle extra = data == null ? null : data.getBundleExtra(EXTRA_ACCOUNT);
        if (extra == null) {
            return Tasks.forException(new ApiException(12501));
        }
        if (appContext != null) {
            SharedPreferences.Editor editor = store().edit();
            for (String key : KEYS) {
                editor.putString(key, extra.getString(key));
            }
            editor.apply();
        }
        return Tasks.forResult(account(extra.getString(KEYS[0]), extra.getString(KEYS[1]), extra.getString(KEYS[2])));
    }

    /** Host only: the result Intent of a sign-in in which the user chose this account (email non-null, photoUrl may be null). */
    public static Intent accountResult(String displayName, String email, Uri photoUrl) {
        Bundle extra = new Bundle();
        extra.putString(KEYS[0], displayName);
        extra.putString(KEYS[1], email);
        extra.putString(KEYS[2], photoUrl == null ? null : photoUrl.toString());
        return new Intent().putExtra(EXTRA_ACCOUNT, extra);
    }

    static SharedPreferences store() {
        return appContext.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    private static GoogleSignInAccount account(String displayName, String email, String photoUrl) {
        return new GoogleSignInAccount(displayName, email, photoUrl == null ? null : Uri.parse(photoUrl));
    }
}
