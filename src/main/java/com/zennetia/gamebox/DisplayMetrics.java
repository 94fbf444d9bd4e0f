package com.zennetia.gamebox;

import android.content.Context;

/** Screen size in pixels, which the adapters and dialogs size their views from. */
public class DisplayMetrics {
    public static int get_w(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int get_h(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
