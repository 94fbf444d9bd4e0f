/*
 * Looks up string resources through the static GameActivity.activity, optionally formatting with
 * one String or int argument, so that field must be set before any call.
 */
package com.zennetia.gamebox.Games.game4.util;

import com.zennetia.gamebox.Games.game4.GameActivity;

public class MyString {
    public static String getStringById(int id) {
        return GameActivity.activity.getResources().getString(id);
    }

    public static String getStringById(int id,String p1) {
        return GameActivity.activity.getResources().getString(id, p1);
    }

    public static String getStringById(int id,int p1) {
        return GameActivity.activity.getResources().getString(id, p1);
    }
}
