package com.zennetia.gamebox.showcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** A circle around the target's centre that holds the whole target. */
public class CircleShape implements Shape {
    @Override
    public void draw(Canvas canvas, Paint paint, Rect target, int padding) {
        canvas.drawCircle(target.exactCenterX(), target.exactCenterY(), Math.max(target.width(), target.height()) / 2f + padding, paint);
    }
}
