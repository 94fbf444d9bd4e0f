/*
 * Static helpers over one private SharedPreferences file named "gamebox", through which the app
 * stores strings and ints such as the "coin" balance.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.content.SharedPreferences;

public class sp {
    public static void spAdd_string( Context contex_a, String key ,String Value){
        SharedPreferences share = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(key, Value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public static void spAdd_int( Context contex_a, String key ,int Value){
        SharedPreferences share = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(key, Value);
        editor.apply();
    }
    public static String spRead_string( Context contex_a ,String Key) {
        SharedPreferences share = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        // A missing key reads as the empty string.
        return share.getString(Key, "");

    }
    public static int spRead_int( Context contex_a ,String Key) {
        SharedPreferences share = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        // A missing key reads as 0, the same as a stored 0, and sp_exits tells the two apart.
        // Reading a key stored as a string throws ClassCastException.
        return share.getInt(Key, 0);

    }
    public static boolean sp_exits( Context contex_a ,String Key) {
        SharedPreferences share = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        return share.contains(Key);

    }
    public static void remove_key( Context contex_a ,String Key) {
        // commit writes synchronously on the calling thread.
        SharedPreferences prefs = contex_a.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(Key);
        editor.commit();

    }


}
