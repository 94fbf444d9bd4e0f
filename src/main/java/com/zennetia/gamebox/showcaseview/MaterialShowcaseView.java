/*
 * Dims the whole window and clears a shape around one target view, then places a text box above or
 * below that hole. Builder fills in the target, texts, shape and listeners; show attaches the
 * overlay to the activity's decor view and, after delay, measures the target and fades in. The
 * dismiss button runs hide, which records the singleUse id in private preferences, fades out,
 * detaches, then calls listeners and onHidden. show reads that record back and returns false for a
 * seen id, which lets a sequence skip it.
 */
package com.zennetia.gamebox.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennetia.gamebox.R;
import com.zennetia.gamebox.showcaseview.shape.CircleShape;
import com.zennetia.gamebox.showcaseview.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed overlay over the whole window with a hole around one target view, a title, a text and
 * a dismiss button. A showcase with a singleUse id is shown once, until resetAll.
 */
public class MaterialShowcaseView extends FrameLayout {
    /**
     * Translucent black laid over the overlay before the hole is cleared.
     */
    private static final int MASK_COLOR = 0xDD000000;
    /**
     * CLEAR mode makes whatever this paint draws transparent, which punches the hole through the
     * mask.
     */
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The target's rectangle in this overlay's coordinates, set by placeContent and read by
     * onDraw.
     */
    private final Rect bounds = new Rect();
    private final View contentBox;
    private final TextView title, content, dismiss;
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private View target;
    private Shape shape = new CircleShape();
    /**
     * Pixels the hole reaches beyond the target; also the gap between hole and text box.
     */
    private int shapePadding = 10;
    /**
     * Null means the showcase is shown every time.
     */
    private String singleUseId;
    /**
     * Milliseconds between attaching and fading in; a sequence's ShowcaseConfig overwrites this
     * and fadeDuration.
     */
    long delay;
    long fadeDuration = 300;
    /** Set by a sequence: runs after the dismissed listeners. */
    Runnable onHidden;

    MaterialShowcaseView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this the mask and hole are never drawn.
        setWillNotDraw(false);
        // Being clickable, the overlay takes taps on the dimmed area, so they don't reach views
        // beneath.
        setClickable(true);
        // Stays invisible while attached until the delayed fade-in, so nothing shows before the
        // target is measured.
        setVisibility(INVISIBLE);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater.from(context).inflate(R.layout.showcase_content, this, true);
        contentBox = findViewById(R.id.content_box);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        dismiss = findViewById(R.id.tv_dismiss);
        dismiss.setOnClickListener(v -> hide());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
    }

    /** Forgets which showcases and sequences were already seen. */
    public static void resetAll(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Adds the showcase over the activity and fades it in after the delay; false if already seen. */
    boolean show(Activity activity) {
        // The key "status_" plus the id matches the one hide writes; a seen showcase is never
        // attached.
        if (singleUseId != null && prefs(activity).getBoolean("status_" + singleUseId, false)) return false;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The target is located when this runs, delay milliseconds later on the UI thread, not at
        // the time show is called.
        postDelayed(() -> {
            placeContent();
            setAlpha(0);
            setVisibility(VISIBLE);
            animate().alpha(1).setDuration(fadeDuration);
            // Displayed listeners are called as the fade starts, not when it ends.
            for (IShowcaseListener l : listeners) l.onShowcaseDisplayed(this);
        }, delay);
        return true;
    }

    /** Finds the target in this overlay's coordinates and puts the text on its roomier side. */
    private void placeContent() {
        // Both positions are window coordinates; subtracting the overlay's own converts the target
        // into overlay coordinates, e.g. target at (100, 400), overlay at (0, 0), size 50x80 gives
        // bounds 100,400 to 150,480.
        int[] at = new int[2], own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        bounds.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        LayoutParams lp = (LayoutParams) contentBox.getLayoutParams();
        // Target centred in the upper half: the text goes below it, e.g. height 2000, target 300
        // to 500 tall, padding 10 gives TOP with topMargin 510.
        if (bounds.centerY() < getHeight() / 2) {
            lp.gravity = Gravity.TOP;
            lp.topMargin = bounds.bottom + shapePadding;
            lp.bottomMargin = 0;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.topMargin = 0;
            // Target in the lower half: the text ends one padding above the target, e.g. height
            // 2000, target top 1500, padding 10 gives bottomMargin 510.
            lp.bottomMargin = getHeight() - bounds.top + shapePadding;
        }
        contentBox.setLayoutParams(lp);
    }

    private void hide() {
        // Disabled first so repeated taps during the fade start only one hide.
        dismiss.setEnabled(false);
        // Recorded before the fade, so the showcase counts as seen even if the fade never ends.
        if (singleUseId != null) prefs(getContext()).edit().putBoolean("status_" + singleUseId, true).apply();
        animate().alpha(0).setDuration(fadeDuration).withEndAction(() -> {
            ((ViewGroup) getParent()).removeView(this);
            for (IShowcaseListener l : listeners) l.onShowcaseDismissed(this);
            if (onHidden != null) onHidden.run();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing into an offscreen layer lets CLEAR erase only the mask, not what lies under the
        // overlay; restoring composites the result.
        int layer = canvas.saveLayer(null, null);
        canvas.drawColor(MASK_COLOR);
        shape.draw(canvas, erase, bounds, shapePadding);
        canvas.restoreToCount(layer);
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            // Each setter changes this live view directly and build returns that same instance, so
            // one Builder yields one view.
            view = new MaterialShowcaseView(activity);
        }

        public Builder singleUse(String showcaseID) {
            view.singleUseId = showcaseID;
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.title.setText(text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            view.title.setTextColor(color);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismiss.setTextColor(color);
            return this;
        }

        public Builder setShape(Shape shape) {
            view.shape = shape;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        /** A rectangle around the target, as wide as the screen when fullWidth. */
        public Builder withRectangleShape(boolean fullWidth) {
            // The hole is the target grown by pad on each side; with fullWidth it spans x from 0
            // to the canvas width, keeping only the vertical padding.
            view.shape = (canvas, paint, b, pad) -> canvas.drawRect(fullWidth ? 0 : b.left - pad, b.top - pad,
                    fullWidth ? canvas.getWidth() : b.right + pad, b.bottom + pad, paint);
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            // Listeners accumulate and are called in the order added.
            view.listeners.add(listener);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
