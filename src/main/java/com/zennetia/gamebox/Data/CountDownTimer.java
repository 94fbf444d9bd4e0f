package com.zennetia.gamebox.Data;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every interval, then onFinish. Unlike the platform's
 * timer, onFinish is public (callers finish a timer by hand), and cancel() may be called from
 * onTick.
 */
public abstract class CountDownTimer {
    private final long millisInFuture, interval;
    private long stopTime;
    private boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            if (!cancelled) handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
