/*
 * Immutable pair of a picture resource id and a title, fixed in the constructor and only read back
 * through the two getters.
 */
package com.zennetia.gamebox;

/** A category tile: its picture and title. */
public class Item_category {
    private final int drawable;
    private final String title;

    public Item_category(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    public int getDrawable() { return drawable; }
    public String getTitle() { return title; }
}
