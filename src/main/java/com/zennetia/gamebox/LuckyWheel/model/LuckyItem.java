/*
 * A plain holder for one wheel slot: label text, color and icon.
 */
package com.zennetia.gamebox.LuckyWheel.model;

public class LuckyItem {
    public String text;
    public int color;
    public int icon;
}
