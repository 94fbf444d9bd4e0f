/*
 * Holds optional look settings for a TemplateView, filled step by step through Builder; a style
 * without a background colour leaves the template's background as inflated.
 */
package com.zennetia.gamebox.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** How a TemplateView draws its ad. */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            styles.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
