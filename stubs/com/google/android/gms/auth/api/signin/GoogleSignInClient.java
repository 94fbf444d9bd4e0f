// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth is not served here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** The request the host answers: see GoogleSignIn.ACTION_SIGN_IN and GoogleSignIn.accountResult. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    /** Forgets the signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.store().edit().clear().apply();
        return Tasks.forResult(null);
    }
}
