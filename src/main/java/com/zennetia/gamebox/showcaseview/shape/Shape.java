package com.zennetia.gamebox.showcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** The hole a showcase cuts around its target. */
public interface Shape {
    void draw(Canvas canvas, Paint paint, Rect target, int padding);
}
