// Stand-in for Google Play services' ApiException (play-services-base is not served here): a
// failed call; its message starts with the status code (12501 = sign-in cancelled).
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(int statusCode) {
        super(statusCode + ": ");
    }
}
