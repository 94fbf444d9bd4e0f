package com.zennetia.gamebox;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.AppController;

/** The host's part under Robolectric: every sound the app opens plays (silently) for a second. */
public class TestHost extends AppController {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
