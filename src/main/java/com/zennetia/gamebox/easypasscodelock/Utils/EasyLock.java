package com.zennetia.gamebox.easypasscodelock.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.zennetia.gamebox.easypasscodelock.LockscreenActivity;

/**
 * The passcode lock: a four-digit code kept in the app's private storage, and the lock screen that
 * asks for it (LockscreenActivity), to check it or to set, change or disable it.
 */
public class EasyLock {
    public static int backgroundColor = Color.DKGRAY;
    public static View.OnClickListener onForgotPassword;

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** What the lock screen's "forgot" link does. */
    public static void forgotPassword(View.OnClickListener listener) {
        onForgotPassword = listener;
    }

    /** Opens the lock screen over the caller when a code is set; the right code closes it. */
    public static void checkPassword(Context context) {
        if (getPassword(context) != null) open(context, LockscreenActivity.CHECK);
    }

    public static void setPassword(Context context) {
        open(context, LockscreenActivity.SET);
    }

    public static void changePassword(Context context) {
        open(context, LockscreenActivity.CHANGE);
    }

    public static void disablePassword(Context context) {
        open(context, LockscreenActivity.DISABLE);
    }

    /** The stored code, or null when none is set. */
    public static String getPassword(Context context) {
        return prefs(context).getString("password", null);
    }

    /** Stores the code; null removes it. */
    public static void savePassword(Context context, String password) {
        prefs(context).edit().putString("password", password).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easypasscodelock", Context.MODE_PRIVATE);
    }

    private static void open(Context context, int mode) {
        context.startActivity(new Intent(context, LockscreenActivity.class).putExtra("mode", mode));
    }
}
