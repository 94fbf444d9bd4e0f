package com.zennetia.gamebox;

import android.app.Activity;
import android.view.WindowManager;

/** Screen setup shared by the activities. */
public class Design_screen {
    /** Full screen, and the screen stays on while the activity is shown. */
    public static void Design_screen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Asks the runtime to collect garbage, called when a screen comes back or goes away. */
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
    }
}
