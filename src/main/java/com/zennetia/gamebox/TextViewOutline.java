/*
 * Draws each frame twice when outlineSize is positive: first a stroked pass in outlineColor that
 * carries the saved shadow, then the normal fill on top. With no outline it draws once, like a
 * plain TextView.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose letters have an outline (outlineColor, outlineSize). The android shadow
 * attributes are drawn under the outline only, so the fill stays sharp.
 */
public class TextViewOutline extends AppCompatTextView {
    private int outlineColor, shadowColor;
    private float outlineSize, shadowRadius, shadowDx, shadowDy;
    private boolean drawingOutline;

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewOutline);
        outlineColor = a.getColor(R.styleable.TextViewOutline_outlineColor, Color.TRANSPARENT);
        // getDimension converts the attribute to pixels, so dp or sp values arrive already scaled
        // for the screen.
        outlineSize = a.getDimension(R.styleable.TextViewOutline_outlineSize, 0);
        shadowColor = a.getColor(R.styleable.TextViewOutline_android_shadowColor, Color.TRANSPARENT);
        shadowRadius = a.getFloat(R.styleable.TextViewOutline_android_shadowRadius, 0);
        shadowDx = a.getFloat(R.styleable.TextViewOutline_android_shadowDx, 0);
        shadowDy = a.getFloat(R.styleable.TextViewOutline_android_shadowDy, 0);
        a.recycle();
        // The view's own shadow is cleared so the fill pass draws none, while the shadow values
        // stay in the fields for the outline pass.
        if (outlineSize > 0) setShadowLayer(0, 0, 0, Color.TRANSPARENT);
    }

    @Override
    public void invalidate() {
        // setTextColor invalidates; while the outline pass swaps colours that would redraw forever.
        if (!drawingOutline) super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineSize > 0) {
            drawingOutline = true;
            // The whole colour list is saved because setTextColor below replaces it, and restoring
            // it also brings back the colours for the other view states.
            ColorStateList colors = getTextColors();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineSize);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.clearShadowLayer();
            setTextColor(colors);
            drawingOutline = false;
        }
        // The fill drawn last covers the inner half of the stroke, which is centred on the glyph
        // edge, so an outlineSize of 8 px shows about 4 px outside the letters.
        super.onDraw(canvas);
    }
}
