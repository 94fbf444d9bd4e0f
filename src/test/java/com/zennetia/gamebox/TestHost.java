package com.zennetia.gamebox;

import android.provider.Settings;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.AppController;

/**
 * The host's part under Robolectric, done before the app starts: every sound the app opens plays
 * (silently) with no end in a test's time, the device has an ANDROID_ID, and the manifest's
 * Picasso provider is created as a device would create it.
 */
public class TestHost extends AppController {
    static final String ANDROID_ID = "a1b2c3d4e5f60718";

    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
