package com.zennetia.gamebox.easypasscodelock.Utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of activities that lock again when the app comes back from the background: the next such
 * activity to start after the app's screens were hidden asks for the code (when one is set).
 */
public class LockscreenHandler extends AppCompatActivity {
    private static boolean wentToBackground;

    @Override
    protected void onStart() {
        super.onStart();
        if (wentToBackground) {
            wentToBackground = false;
            EasyLock.checkPassword(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) wentToBackground = true;
    }
}
