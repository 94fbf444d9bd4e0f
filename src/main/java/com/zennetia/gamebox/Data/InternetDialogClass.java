/*
 * Shows a 60-second countdown while the connection is missing and decides the outcome: if the
 * network returns first the dialog just closes, and if the count reaches zero the player loses the
 * game picked by the type. A CountDownTimer ticking every second drives both checks, and the same
 * timer is also exposed through the static t_ok.
 */
package com.zennetia.gamebox.Data;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

import app.AppController;

import com.zennetia.gamebox.Games.game1.GameActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

public class InternetDialogClass extends Dialog {

    public Activity c;
    public    TextView txt_timer;
    public static CountDownTimer t_ok;
    CountDownTimer timer;
    int count_time=60,_type;
    AppController app;

    public InternetDialogClass(Activity a,int type) {
        super(a);
        this.c = a;
        _type=type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.internet_dialog);
        txt_timer = findViewById(R.id.txt_timer);
        app=(AppController)c.getApplication();
        // The timer's own 1,000,000 ms limit never matters: count_time, lowered once per tick from
        // 60, ends it after 60 ticks, and onFinish does nothing.
        t_ok = timer = new CountDownTimer(1000000, 1000) {

            public void onTick(long millisUntilFinished) {
                count_time--;
                // Single digits are padded, e.g. 9 shows as "00 : 09" while 10 shows as "00 :10".
                if(count_time >9) {
                    txt_timer.setText("00 :" + count_time + "");
                }else{
                    txt_timer.setText("00 : 0" + count_time + "");
                }

                if(count_time ==0) {
                    this.cancel();
                    t_ok.onFinish();
                    dismiss();

                    // Types 0 to 5 pick the tournament or one of five games; any other type only
                    // closes the dialog. This check runs before the network test, so a connection
                    // returning on the last tick still ends in a loss.
                    if(_type==0) {
                        TornomentActivity.lose_tornoment(c);
                    }else
                    if(_type==1) {
                        GameActivity.lose(c);
                    }else
                    if(_type==2) {
                        com.zennetia.gamebox.Games.game2.MainActivity.lose(c);
                    }else if(_type==3) {
                        com.zennetia.gamebox.Games.game3.ConnectFourActivity.lose(c);
                    }else if(_type==4) {
                        com.zennetia.gamebox.Games.game4.SinglePlayActivity.lose(c);
                    } else if(_type==5) {
                        com.zennetia.gamebox.Games.game5.BoatActivity.lose(c);
                    }

                }

                // A working connection on any tick stops the countdown and closes the dialog with
                // no loss recorded.
                if (app.isNetworkAvailable(c)) {
                    this.cancel();
                    t_ok.onFinish();
                    dismiss();
                }
            }
            @Override
            public void onFinish() {
            }
        }.start();


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }
}
