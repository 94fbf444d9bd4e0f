package com.zennetia.gamebox.showcaseview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its showcases one at a time, each after the one before is dismissed; items already seen
 * (singleUse) are skipped, so what was seen is kept by the items' own ids.
 */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceID) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void start() {
        while (position < items.size()) {
            MaterialShowcaseView view = items.get(position++);
            if (config != null) {
                view.delay = config.delay;
                view.fadeDuration = config.fadeDuration;
            }
            view.onHidden = this::start;
            if (view.show(activity)) return;
        }
    }
}
