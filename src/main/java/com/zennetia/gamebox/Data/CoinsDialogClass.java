/*
 * Offers a coin reward for watching a rewarded video. The constructor takes the message, the coin
 * amount, an ads flag and a reward type. The pulsing collect button tries ad sources in a fixed
 * order: Adivery, then the tapsell path when AppController.rewardedvideo is set, then a loaded
 * AdMob rewarded ad. When none of these is ready, it shows a toast and requests new loads. The
 * back button instead dismisses the dialog and hands the ads flag to app.check_all.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.AppController;

import com.adivery.sdk.Adivery;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zennetia.gamebox.LuckyWheelactivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

public class CoinsDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
    public Button di_game_back;
    public RelativeLayout di_coin_collect;
    public TextView txt_dia;
    public String ms;
    /**
     * Coins granted once the reward is earned.
     */
    int Coin;
    boolean ads;
    /**
     * Passed on to the reward handlers; in the AdMob branch, 0 also refreshes LuckyWheelactivity's
     * coin label.
     */
    int type;
    AppController app;
    ValueAnimator anim;

    public CoinsDialogClass(Activity a,String txt,int coin,boolean ads,int type) {
        super(a);
        this.c = a;
        this.ms = txt;
        this.Coin = coin;
        this.ads = ads;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coins_dialog);

        di_coin_collect= (RelativeLayout)findViewById(R.id.di_coin_collect);
        di_game_back= (Button)findViewById(R.id.di_game_back);
        txt_dia= (TextView)findViewById(R.id.txt_dia);
        di_game_back.setOnClickListener(this);
        di_coin_collect.setOnClickListener(this);
        txt_dia.setText(ms);
        app = (AppController)c. getApplication();
        anim = ValueAnimator.ofFloat(1, 1.08f);
        anim.setDuration(1000);
        anim.addUpdateListener(animation -> {
            di_coin_collect.setScaleX((float)animation.getAnimatedValue());
            di_coin_collect.setScaleY((float)animation.getAnimatedValue());
        });
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back:
                dismiss();
                app.check_all(ads,c);
                break;
            case R.id.di_coin_collect:

                if (Adivery.isLoaded(AppController.placementIdVideoAdivery)) {
                    dismiss();
                    // In this branch and the tapsell one, ach_ads is bumped when the ad is shown,
                    // not when the reward is earned.
                    sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads")+1);
                    // Adivery reports the reward through a callback elsewhere, so the amount,
                    // activity and type are parked in AppController statics for that callback to
                    // read.
                    AppController.app_Coin=Coin;
                    AppController.c_adivery=c;
                    AppController.type_reward_adivery=type;
                    Adivery.showAd(AppController.placementIdVideoAdivery);

                }
                else if(AppController.rewardedvideo!=""){
                    dismiss();
                    sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads")+1);
                    AppController.app_Coin=Coin;
                    app.showReward_tapsell(type,c);
                    app.init_video_ads();

                }
                else if (app.admob_rewardedAd!=null){
                        // The listener runs only when the user earns the reward. It adds Coin to
                        // the stored balance (120 plus 30 gives 150), refreshes the lucky wheel
                        // label when type is 0, and only then counts the view in ach_ads.
                        app.admob_rewardedAd.show(c, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            sp.spAdd_int(c,"coin",sp.spRead_int(c,"coin")+Coin);
                            if (type==0){LuckyWheelactivity.lucky_txt_coin.setText(""+sp.spRead_int(c,"coin"));}
                            sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads")+1);
                        }
                    });

                    // A rewarded ad object is shown once, so the reference is cleared and
                    // init_video_ads is asked to load the next one.
                    app.admob_rewardedAd=null;

                    app.init_video_ads();
                    dismiss();
                }
                else{
                    // Nothing was ready, so the user is told, and both loaders are started so that
                    // a later tap may succeed.
                    Toast.makeText(c,c.getResources().getString(R.string.rewarded),Toast.LENGTH_LONG).show();
                    app.init_video_ads();
                    app.requestReward_tapsell(c);

                }


                break;
            default:
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless pulse once the dialog is off screen.
        anim.cancel();
    }
}
