package com.zennetia.gamebox.LuckyWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennetia.gamebox.LuckyWheel.model.LuckyItem;
import com.zennetia.gamebox.R;

import java.util.List;

/**
 * The lucky wheel: a pie of LuckyItem slots under a fixed cursor at the top. Item i of the list is
 * drawn centred at i * 360 / n degrees clockwise from the top of the pie (the first child, turned
 * by its rotation); slot k (1-based) is item k-1.
 */
public class LuckyWheelView extends FrameLayout {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final PieView pie;
    private int round = 1;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView);
        pie = new PieView(context);
        pie.rim.setColor(a.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, Color.TRANSPARENT));
        pie.text.setColor(a.getColor(R.styleable.LuckyWheelView_lkwTextColor, Color.WHITE));
        pie.center = a.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage);
        ImageView cursor = new ImageView(context);
        cursor.setImageDrawable(a.getDrawable(R.styleable.LuckyWheelView_lkwCursor));
        a.recycle();
        addView(pie, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(cursor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setData(List<LuckyItem> data) {
        pie.data = data;
        pie.invalidate();
    }

    /** Full turns made before the wheel stops. */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyWheelCenterImage(Drawable drawable) {
        pie.center = drawable;
        pie.invalidate();
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel clockwise by `round` full turns and stops item index-1 under the cursor,
     * then reports index. It lasts round seconds and a bit, like the spin sound.
     */
    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / pie.data.size();
        pie.setRotation(pie.getRotation() % 360);
        pie.animate()
                .rotation(360f * round + (360 - (index - 1) * sweep) % 360)
                .setDuration(round * 1000L + 900)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    if (listener != null) listener.LuckyRoundItemSelected(index);
                });
    }

    private static class PieView extends View {
        final Paint slice = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<LuckyItem> data;
        Drawable center;

        PieView(Context context) {
            super(context);
            text.setTextAlign(Paint.Align.CENTER);
            text.setFakeBoldText(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (data == null || data.isEmpty()) return;
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
            canvas.drawCircle(cx, cy, r, rim);
            r *= 0.94f;
            float sweep = 360f / data.size();
            text.setTextSize(r / 6);
            for (int i = 0; i < data.size(); i++) {
                slice.setColor(data.get(i).color);
                // Canvas angles start at 3 o'clock: the top is -90.
                canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90 + i * sweep - sweep / 2, sweep, true, slice);
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawText(data.get(i).text, cx, cy - r * 0.7f, text);
                canvas.restore();
            }
            if (center != null) {
                int half = (int) (r / 4);
                center.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                center.draw(canvas);
            }
        }
    }
}
