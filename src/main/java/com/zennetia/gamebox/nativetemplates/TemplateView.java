/*
 * Inflates a small ad layout into itself and fills its headline, body, call-to-action and icon
 * views from a NativeAd; setStyles may replace the background. The layout must hold views with the
 * ids looked up in the constructor, or those fields are null.
 */
package com.zennetia.gamebox.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zennetia.gamebox.R;

/** A small native-ad template: the ad's icon, headline, body and call to action. */
public class TemplateView extends FrameLayout {
    private final View background;
    private final ImageView icon;
    private final TextView primary, body, cta;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this FrameLayout puts the inflated views under it, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, this, true);
        background = findViewById(R.id.background);
        icon = findViewById(R.id.icon);
        primary = findViewById(R.id.primary);
        body = findViewById(R.id.body);
        cta = findViewById(R.id.cta);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) background.setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        primary.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        NativeAd.Image image = nativeAd.getIcon();
        // An ad without an icon clears any earlier drawable and hides the view, so a reused
        // template shows no previous ad's icon.
        icon.setImageDrawable(image == null ? null : image.getDrawable());
        icon.setVisibility(image == null ? GONE : VISIBLE);
    }
}
