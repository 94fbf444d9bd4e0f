// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth is not served here): the
// account the host returned to the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** May be null, like the real account's photo. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Null: no ID token was requested (GoogleSignInOptions.Builder.requestIdToken is never called). */
    public String getIdToken() {
        return null;
    }
}
