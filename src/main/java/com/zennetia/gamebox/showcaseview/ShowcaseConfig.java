package com.zennetia.gamebox.showcaseview;

/** Timing that a sequence gives each of its showcases. */
public class ShowcaseConfig {
    long delay;
    long fadeDuration = 300;

    /** Wait before each showcase appears, in milliseconds. */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }
}
