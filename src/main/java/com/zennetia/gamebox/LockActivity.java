/*
 * Shows a three-button passcode settings screen whose buttons hand off to EasyLock, which runs the
 * code entry itself. Which buttons show depends on whether EasyLock.getPassword returns a code.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.easypasscodelock.Utils.EasyLock;

/**
 * Passcode settings (Settings -> lock): Set when no code is stored, Change and Disable when one
 * is. Each opens the lock screen in that mode.
 */
public class LockActivity extends AppCompatActivity {
    Button set, change, disable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        set = findViewById(R.id.set1);
        change = findViewById(R.id.set2);
        disable = findViewById(R.id.set3);
        set.setOnClickListener(v -> EasyLock.setPassword(this));
        change.setOnClickListener(v -> EasyLock.changePassword(this));
        disable.setOnClickListener(v -> EasyLock.disablePassword(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Visibility is recomputed here rather than in onCreate, so coming back from a lock screen
     * that just saved or cleared the code updates the buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null password means no code is stored, so only Set shows; otherwise Change and Disable
        // show and Set is hidden.
        boolean locked = EasyLock.getPassword(this) != null;
        set.setVisibility(locked ? View.GONE : View.VISIBLE);
        change.setVisibility(locked ? View.VISIBLE : View.GONE);
        disable.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
