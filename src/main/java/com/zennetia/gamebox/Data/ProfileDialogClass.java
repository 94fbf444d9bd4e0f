/*
 * Shows a profile dialog where the player picks one of nine avatars, unlocks locked ones with
 * coins, and saves a display name. onCreate binds the views, routes every click to onClick,
 * restores the saved name and avatar from the sp store, and hides the price badge of each avatar
 * already bought. onClick reads and writes the same sp keys ("profile_pic", "coin",
 * "profile_picN_buy", "profile_name") and pushes each change straight into static views on
 * MainActivity, so those statics must be non-null whenever this dialog is used. set_profile
 * redraws the selection ring and the main avatar image. set_animation_ui starts a looping pulse on
 * the submit button, and that animator is cancelled when the dialog leaves its window; when coins
 * run short, store() opens the store dialog on top.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.AppController;

import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

/**
 * Each avatar index N from 1 to 9 ties together an image (img_avatarN), a ring container
 * (color_avatarN), a purchase flag "profile_picN_buy" and, for N of 3 and above, a price badge
 * (avatarN_coin).
 */
public class ProfileDialogClass extends Dialog implements View.OnClickListener {
    /**
     * Host activity, used as the Context for every sp read and write, for the toast, as the owner
     * of the store dialog, and to reach the Application object.
     */
    public Activity c;
    /**
     * Cast from the activity's Application in onCreate; supplies the click_ok, click_tab and
     * M_rewarded sound players, so it is null until onCreate has run.
     */
    AppController app;
    /**
     * Created in set_animation_ui and cancelled in onDetachedFromWindow; the cancel call assumes
     * onCreate ran first.
     */
    ValueAnimator valueAnimator;
    public ImageView di_game_back;
    /**
     * Their backgrounds act as the selection highlight: after set_profile with a value from 1 to
     * 9, exactly one holds circle_green and the other eight have no background.
     */
    RelativeLayout color_avatar1,color_avatar2,color_avatar3,color_avatar4,color_avatar5,color_avatar6,color_avatar7,color_avatar8,color_avatar9;
    public ImageView img_avatar1,img_avatar2,img_avatar3,img_avatar4,img_avatar5,img_avatar6,img_avatar7,img_avatar8,img_avatar9;
    /**
     * Price badges exist only for avatars 3 to 9; avatars 1 and 2 have no badge and no purchase
     * flag, so they are always selectable.
     */
    RelativeLayout avatar3_coin,avatar4_coin,avatar5_coin,avatar6_coin,avatar7_coin,avatar8_coin,avatar9_coin;
    EditText username;
    Button profile_submit;

    public ProfileDialogClass(Activity a) {
        super(a);
        c = a ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_dialog);


        di_game_back = (ImageView) this.findViewById(R.id.di_game_back);

        color_avatar1 = (RelativeLayout) this.findViewById(R.id.color_avatar1);
        color_avatar2 = (RelativeLayout) this.findViewById(R.id.color_avatar2);
        color_avatar3 = (RelativeLayout) this.findViewById(R.id.color_avatar3);
        color_avatar4 = (RelativeLayout) this.findViewById(R.id.color_avatar4);
        color_avatar5 = (RelativeLayout) this.findViewById(R.id.color_avatar5);
        color_avatar6 = (RelativeLayout) this.findViewById(R.id.color_avatar6);
        color_avatar7 = (RelativeLayout) this.findViewById(R.id.color_avatar7);
        color_avatar8 = (RelativeLayout) this.findViewById(R.id.color_avatar8);
        color_avatar9 = (RelativeLayout) this.findViewById(R.id.color_avatar9);

        img_avatar1 = (ImageView) this.findViewById(R.id.img_avatar1);
        img_avatar2 = (ImageView) this.findViewById(R.id.img_avatar2);
        img_avatar3 = (ImageView) this.findViewById(R.id.img_avatar3);
        img_avatar4 = (ImageView) this.findViewById(R.id.img_avatar4);
        img_avatar5 = (ImageView) this.findViewById(R.id.img_avatar5);
        img_avatar6 = (ImageView) this.findViewById(R.id.img_avatar6);
        img_avatar7 = (ImageView) this.findViewById(R.id.img_avatar7);
        img_avatar8 = (ImageView) this.findViewById(R.id.img_avatar8);
        img_avatar9 = (ImageView) this.findViewById(R.id.img_avatar9);

        avatar3_coin= (RelativeLayout) this.findViewById(R.id.avatar3_coin);
        avatar4_coin= (RelativeLayout) this.findViewById(R.id.avatar4_coin);
        avatar5_coin= (RelativeLayout) this.findViewById(R.id.avatar5_coin);
        avatar6_coin= (RelativeLayout) this.findViewById(R.id.avatar6_coin);
        avatar7_coin= (RelativeLayout) this.findViewById(R.id.avatar7_coin);
        avatar8_coin= (RelativeLayout) this.findViewById(R.id.avatar8_coin);
        avatar9_coin= (RelativeLayout) this.findViewById(R.id.avatar9_coin);

        username= (EditText) this.findViewById(R.id.username);

        profile_submit= (Button) this.findViewById(R.id.profile_submit);

        // Every view wired below sends its clicks to onClick, which tells them apart by view id.
        di_game_back.setOnClickListener(this);

        img_avatar1.setOnClickListener(this);
        img_avatar2.setOnClickListener(this);
        img_avatar3.setOnClickListener(this);
        img_avatar4.setOnClickListener(this);
        img_avatar5.setOnClickListener(this);
        img_avatar6.setOnClickListener(this);
        img_avatar7.setOnClickListener(this);
        img_avatar8.setOnClickListener(this);
        img_avatar9.setOnClickListener(this);

        // Badges are clickable so that tapping the price starts the same purchase as tapping a
        // locked avatar image.
        avatar3_coin.setOnClickListener(this);
        avatar4_coin.setOnClickListener(this);
        avatar5_coin.setOnClickListener(this);
        avatar6_coin.setOnClickListener(this);
        avatar7_coin.setOnClickListener(this);
        avatar8_coin.setOnClickListener(this);
        avatar9_coin.setOnClickListener(this);

        profile_submit.setOnClickListener(this);

        // Set here rather than in the constructor; onClick relies on it for every sound it plays.
        app=(AppController)c.getApplication();

        username.setText(sp.spRead_string(c,"profile_name"));
        // If the stored value is outside 1 to 9, no case in set_profile matches, so no ring is
        // highlighted and MainActivity's image keeps its current background.
        set_profile(sp.spRead_int(c,"profile_pic"));

        // A flag above 0 means the avatar is owned, so its badge is hidden at open time to match
        // what the click handler will allow.
        if(sp.spRead_int(c,"profile_pic3_buy")>0){avatar3_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic4_buy")>0){avatar4_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic5_buy")>0){avatar5_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic6_buy")>0){avatar6_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic7_buy")>0){avatar7_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic8_buy")>0){avatar8_coin.setVisibility(View.GONE);}
        if(sp.spRead_int(c,"profile_pic9_buy")>0){avatar9_coin.setVisibility(View.GONE);}

        set_animation_ui();
    }

    @Override
    public void onClick(View v) {
        // Branch order matters: for avatars 3 to 9, the owned-check branches come before the
        // purchase branches. A tap on an owned img_avatarN selects it, while a tap on an unowned
        // one falls through to the purchase branch, which also accepts the badge id.
        if (v.getId() == R.id.di_game_back) {
            app.click_ok.start();
            dismiss();
        } else if (v.getId() == R.id.img_avatar1) {
            app.click_ok.start();
            // Writes the choice and then reads it back from sp, so set_profile draws exactly what
            // was stored.
            sp.spAdd_int(c,"profile_pic",1);
            set_profile(sp.spRead_int(c, "profile_pic"));
        } else if (v.getId() == R.id.img_avatar2) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",2);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar3)&&(sp.spRead_int(c,"profile_pic3_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",3);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar4)&&(sp.spRead_int(c,"profile_pic4_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",4);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar5)&&(sp.spRead_int(c,"profile_pic5_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",5);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar6)&&(sp.spRead_int(c,"profile_pic6_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",6);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar7)&&(sp.spRead_int(c,"profile_pic7_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",7);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar8)&&(sp.spRead_int(c,"profile_pic8_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",8);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if ((v.getId() == R.id.img_avatar9)&&(sp.spRead_int(c,"profile_pic9_buy")>0)) {
            app.click_ok.start();
            sp.spAdd_int(c,"profile_pic",9);
            set_profile(sp.spRead_int(c, "profile_pic"));
        }else if (((v.getId() == R.id.avatar3_coin)||(v.getId() == R.id.img_avatar3))&&(sp.spRead_int(c,"profile_pic3_buy")==0)) {
            if(sp.spRead_int(c,"coin")>=100){
                app.M_rewarded.start();
                // The balance is read again at write time, not cached, and is reduced only after
                // the balance check above, so it cannot go below zero here.
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 100);
                // Setting the flag to 1 is what moves later taps on this avatar into the owned
                // branch and keeps the badge hidden the next time the dialog opens.
                sp.spAdd_int(c, "profile_pic3_buy", 1);
                // Updates the coin label on the main screen directly, because nothing else
                // refreshes it while this dialog is open.
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",3);
                set_profile(sp.spRead_int(c, "profile_pic"));
                // Hides the badge now so the dialog matches the new flag without being reopened.
                avatar3_coin.setVisibility(View.GONE);
            }else{
                // Short of coins: plays a tap sound and opens the store, leaving coins, flags and
                // the selection unchanged.
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar4_coin)||(v.getId() == R.id.img_avatar4))&&(sp.spRead_int(c,"profile_pic4_buy")==0)) {
            if(sp.spRead_int(c,"coin")>=100){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 100);
                sp.spAdd_int(c, "profile_pic4_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",4);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar4_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar5_coin)||(v.getId() == R.id.img_avatar5))&&(sp.spRead_int(c,"profile_pic5_buy")==0)) {
            // Same purchase flow as avatar 3, at a price of 200.
            if(sp.spRead_int(c,"coin")>=200){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 200);
                sp.spAdd_int(c, "profile_pic5_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",5);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar5_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar6_coin)||(v.getId() == R.id.img_avatar6))&&(sp.spRead_int(c,"profile_pic6_buy")==0)) {
            if(sp.spRead_int(c,"coin")>=200){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 200);
                sp.spAdd_int(c, "profile_pic6_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",6);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar6_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar7_coin)||(v.getId() == R.id.img_avatar7))&&(sp.spRead_int(c,"profile_pic7_buy")==0)) {
            // Same purchase flow, at a price of 300.
            if(sp.spRead_int(c,"coin")>=300){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 300);
                sp.spAdd_int(c, "profile_pic7_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",7);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar7_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar8_coin)||(v.getId() == R.id.img_avatar8))&&(sp.spRead_int(c,"profile_pic8_buy")==0)) {
            // Same purchase flow, at a price of 400.
            if(sp.spRead_int(c,"coin")>=400){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 400);
                sp.spAdd_int(c, "profile_pic8_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",8);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar8_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (((v.getId() == R.id.avatar9_coin)||(v.getId() == R.id.img_avatar9))&&(sp.spRead_int(c,"profile_pic9_buy")==0)) {
            // Same purchase flow, at a price of 500, the highest price in the dialog.
            if(sp.spRead_int(c,"coin")>=500){
                app.M_rewarded.start();
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") - 500);
                sp.spAdd_int(c, "profile_pic9_buy", 1);
                MainActivity.navcoin.setText(""+ sp.spRead_int(c, "coin"));
                sp.spAdd_int(c,"profile_pic",9);
                set_profile(sp.spRead_int(c, "profile_pic"));
                avatar9_coin.setVisibility(View.GONE);
            }else{
                app.click_tab.start();store();
            }
        }else if (v.getId() == R.id.profile_submit) {
            // Only an empty field is rejected; the length counts every character, so a name made
            // only of spaces still passes.
            if(username.getText().length()>0){
                // Concatenating with "" turns the Editable into a String before it is stored.
                sp.spAdd_string(c,"profile_name",username.getText()+"");
                // The main screen label is filled from the stored value, so it shows exactly what
                // was saved.
                MainActivity.txt_name_avatar.setText(sp.spRead_string(c,"profile_name"));
                app.click_ok.start();
                // The dialog closes only after a successful save; an empty name keeps it open.
                Toast.makeText(c, c.getResources().getString(R.string.don), Toast.LENGTH_SHORT).show();
                dismiss();
            }else{
                // Shows the field's hint text as the error message on the input.
                app.click_tab.start();username.setError(username.getHint());
            }
        }
    }

    /**
     * Updates both MainActivity.img_profile and the nine rings for one avatar index. Example: pic
     * 4 sets the avatar4 drawable on the main image, gives color_avatar4 the green circle and
     * clears rings 1 to 3 and 5 to 9. Any value outside 1 to 9 changes nothing.
     */
    void set_profile(int pic){
        switch (pic) {
            case 1:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar1);
                color_avatar1.setBackgroundResource(R.drawable.circle_green);
                // Passing 0 as the resource id removes the background, which is how unselected
                // rings are cleared.
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);

                break;
            case 2:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar2);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(R.drawable.circle_green);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 3:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar3);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(R.drawable.circle_green);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 4:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar4);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(R.drawable.circle_green);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 5:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar5);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(R.drawable.circle_green);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 6:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar6);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(R.drawable.circle_green);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 7:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar7);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(R.drawable.circle_green);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(0);
                break;
            case 8:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar8);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(R.drawable.circle_green);
                color_avatar9.setBackgroundResource(0);
                break;
            case 9:
                MainActivity.img_profile.setBackgroundResource(R.drawable.avatar9);
                color_avatar1.setBackgroundResource(0);
                color_avatar2.setBackgroundResource(0);
                color_avatar3.setBackgroundResource(0);
                color_avatar4.setBackgroundResource(0);
                color_avatar5.setBackgroundResource(0);
                color_avatar6.setBackgroundResource(0);
                color_avatar7.setBackgroundResource(0);
                color_avatar8.setBackgroundResource(0);
                color_avatar9.setBackgroundResource(R.drawable.circle_green);
                break;
        }
    }

    /**
     * Starts two animations: an endless pulse on the submit button and a single spin of the back
     * button when the dialog opens.
     */
    void set_animation_ui(){
        // Scales from 1.0 to 1.08 over 1000 ms; with REVERSE and infinite repeats below, it grows
        // and then shrinks, giving a 2-second full cycle that never ends on its own.
        valueAnimator = ValueAnimator.ofFloat(1.0f, 1.08f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            // Both axes get the same value, so the button keeps its proportions while it pulses.
            profile_submit.setScaleX((float)animation.getAnimatedValue());
            profile_submit.setScaleY((float)animation.getAnimatedValue());
        });
        // Animation.INFINITE has the same value as ValueAnimator.INFINITE, so the animator repeats
        // until it is cancelled.
        valueAnimator.setRepeatCount(Animation.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();

        // rotasi home
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Two full turns (720 degrees) in 800 ms at constant speed is 900 degrees per second,
        // about the button's own centre; the animation runs once.
        rotateAnimation.setDuration(800);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // Kecepatan konstan
        di_game_back.startAnimation(rotateAnimation);
    }

    /**
     * Builds a new store dialog on every call, owned by the host activity rather than by this
     * dialog, so both dialogs can be on screen together.
     */
    public void store() {
        StorDialogClass sdc = new StorDialogClass(c);
        // A transparent window background lets only the store layout's own shape show; getWindow
        // is usable right after construction.
        sdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window animation style is set before show() so it applies to the opening transition.
        sdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        sdc.setCancelable(true);
        sdc.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endlessly repeating pulse; without this it would keep running and keep
        // updating a button that is no longer attached to any window.
        valueAnimator.cancel();
    }
}
