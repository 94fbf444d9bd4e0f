/*
 * Clears an oval filling the target's rectangle grown by padding on every side, so a wide target
 * gets a wide, flat hole.
 */
package com.zennetia.gamebox.showcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** An oval inscribed in the target's bounds. */
public class OvalShape implements Shape {
    @Override
    public void draw(Canvas canvas, Paint paint, Rect target, int padding) {
        canvas.drawOval(target.left - padding, target.top - padding, target.right + padding, target.bottom + padding, paint);
    }
}
