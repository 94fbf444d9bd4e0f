package com.zennetia.gamebox.easypasscodelock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetia.gamebox.R;
import com.zennetia.gamebox.easypasscodelock.Utils.EasyLock;

/**
 * The lock screen: a number pad for a four-digit code, sent when the fourth digit is typed. CHECK
 * closes on the right code (Back leaves the app); SET asks for a new code twice; CHANGE and
 * DISABLE first ask for the current code.
 */
public class LockscreenActivity extends AppCompatActivity {
    public static final int CHECK = 0, SET = 1, CHANGE = 2, DISABLE = 3;
    private static final int[] KEYS = {R.id.lbtn0, R.id.lbtn1, R.id.lbtn2, R.id.lbtn3, R.id.lbtn4,
            R.id.lbtn5, R.id.lbtn6, R.id.lbtn7, R.id.lbtn8, R.id.lbtn9};
    private int mode;
    /** True while a new code is being typed (SET, or CHANGE after the current code). */
    private boolean choosing;
    /** The new code typed once, waiting for the second time. */
    private String newCode;
    private String entered = "";
    private TextView title, dots, forgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_lockscreen);
        getWindow().getDecorView().setBackgroundColor(EasyLock.backgroundColor);
        mode = getIntent().getIntExtra("mode", CHECK);
        choosing = mode == SET;
        title = findViewById(R.id.title_text);
        dots = findViewById(R.id.dotText);
        forgot = findViewById(R.id.forgot_pass_textview);
        title.setText(choosing ? R.string.lock_new : R.string.enter_pass);
        forgot.setVisibility(choosing ? View.GONE : View.VISIBLE);
        forgot.setOnClickListener(v -> {
            if (EasyLock.onForgotPassword != null) EasyLock.onForgotPassword.onClick(v);
        });
        for (int i = 0; i < KEYS.length; i++) {
            String digit = String.valueOf(i);
            findViewById(KEYS[i]).setOnClickListener(v -> type(entered + digit));
        }
        findViewById(R.id.lbtnDelete).setOnClickListener(v -> type(entered.isEmpty() ? "" : entered.substring(0, entered.length() - 1)));
        type("");
    }

    private void type(String code) {
        entered = code.length() == 4 ? "" : code;
        dots.setText("●●●●".substring(0, entered.length()) + "○○○○".substring(entered.length()));
        if (code.length() == 4) submit(code);
    }

    private void submit(String code) {
        if (newCode != null) {
            if (code.equals(newCode)) {
                EasyLock.savePassword(this, code);
                finish();
                return;
            }
            newCode = null;
            title.setText(R.string.lock_mismatch);
        } else if (choosing) {
            newCode = code;
            title.setText(R.string.lock_confirm);
        } else if (!code.equals(EasyLock.getPassword(this))) {
            title.setText(R.string.lock_wrong);
        } else if (mode == CHANGE) {
            choosing = true;
            title.setText(R.string.lock_new);
            forgot.setVisibility(View.GONE);
        } else {
            if (mode == DISABLE) EasyLock.savePassword(this, null);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == CHECK) finishAffinity();
        else super.onBackPressed();
    }
}
