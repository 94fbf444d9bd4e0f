/*
 * Runs LockscreenHandler's onCreate, sets the test layout, then finishes at once, so the screen
 * closes as soon as it is created.
 */
package com.zennetia.gamebox;

import android.os.Bundle;

import com.zennetia.gamebox.easypasscodelock.Utils.LockscreenHandler;

public class TestActivity extends LockscreenHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        finish();


    }

}
