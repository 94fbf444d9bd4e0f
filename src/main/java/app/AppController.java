package app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zennetia.gamebox.Data.AdsDialogClass;
import com.zennetia.gamebox.Data.CoinsDialogClass;
import com.zennetia.gamebox.Data.DiscordDialogClass;
import com.zennetia.gamebox.Data.DonateDialogClass;
import com.zennetia.gamebox.Data.FreeGameDialogClass;
import com.zennetia.gamebox.Data.GameDialogClass;
import com.zennetia.gamebox.Item;
import com.zennetia.gamebox.LandGame;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.PortGame;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.StoreActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.sp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The application: sounds, ads, purchases and the helpers every screen reaches through
 * getApplication().
 */
public class AppController extends Application {
    /** "fa" or "en": the layouts and texts the screens pick, and the locale of LocaleHelper. */
    public static String languageToLoad = "en";
    /** The chat server (ChatPage): a websocket on this machine. */
    public static String urlchat = "ws://127.0.0.1:8887";
    public static String placementIdVideoAdivery = "YOUR_ADIVERY_PLACEMENT_ID";
    /** What an Adivery video pays, to which screen, and of which type (set before Adivery.showAd). */
    public static Activity c_adivery;
    public static int type_reward_adivery;
    public static int app_Coin;
    /** The ready Tapsell video. No Tapsell SDK is part of the app, so none is ever ready: "". */
    public static String rewardedvideo = "";

    static final String AD_UNIT_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
    static final String AD_UNIT_REWARDED = "ca-app-pub-0000000000000000/0000000000";
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    static final String MORE_GAMES_LINK = "https://play.google.com/store/apps/developer?id=Zennetia";

    public MediaPlayer music, click_ok, click_fail, click_tab, M_rewarded, win;
    public RewardedAd admob_rewardedAd;
    InterstitialAd interstitial;
    BillingClient billingClient;
    int purchaseKey = -1;
    String purchaseSku;

    @Override
    public void onCreate() {
        super.onCreate();
        languageToLoad = "fa".equals(Locale.getDefault().getLanguage()) ? "fa" : "en";
        music = MediaPlayer.create(this, R.raw.musicmain);
        music.setLooping(true);
        click_ok = MediaPlayer.create(this, R.raw.click1);
        click_fail = MediaPlayer.create(this, R.raw.cancle);
        click_tab = MediaPlayer.create(this, R.raw.tap);
        M_rewarded = MediaPlayer.create(this, R.raw.coinwin);
        win = MediaPlayer.create(this, R.raw.trophy);
        // The choices of the settings dialog (1 = off), with the volumes it sets.
        boolean sound = sp.spRead_int(this, "sound_play") == 0;
        click_ok.setVolume(sound ? 0.05f : 0, sound ? 0.05f : 0);
        M_rewarded.setVolume(sound ? 0.5f : 0, sound ? 0.5f : 0);
        click_fail.setVolume(sound ? 0.7f : 0, sound ? 0.7f : 0);
        click_tab.setVolume(sound ? 0.9f : 0, sound ? 0.9f : 0);
        win.setVolume(sound ? 0.5f : 0, sound ? 0.5f : 0);
        float volume = sp.spRead_int(this, "music_play") == 0 ? 0.1f : 0;
        music.setVolume(volume, volume);
        InternetAvailabilityChecker.init(this);
        init_video_ads();
    }

    //region ads
    /** Loads the next rewarded video into admob_rewardedAd. */
    public void init_video_ads() {
        RewardedAd.load(this, AD_UNIT_REWARDED, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                admob_rewardedAd = rewardedAd;
            }
        });
    }

    public void init_Interstitial_ads(Activity activity) {
        InterstitialAd.load(activity, AD_UNIT_INTERSTITIAL, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
            }
        });
    }

    /**
     * Shows the loaded interstitial, unless ads are removed or one was shown since a caller last
     * reset MainActivity.show_ads to 0. Safe from any thread (the games call it from JavaScript).
     */
    public void show_ads(Activity activity) {
        activity.runOnUiThread(() -> {
            if (sp.spRead_int(activity, "ads") == 1 || MainActivity.show_ads != 0 || interstitial == null)
                return;
            MainActivity.show_ads = 1;
            InterstitialAd ad = interstitial;
            interstitial = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    init_Interstitial_ads(activity);
                }
            });
            ad.show(activity);
        });
    }

    /** No Tapsell SDK is part of the app: there is no Tapsell video to ask for or to show. */
    public void requestReward_tapsell(Activity activity) {
    }

    public void showReward_tapsell(int type, Activity activity) {
    }
    //endregion

    //region dialogs and games
    public void show_di_game(Context context, Activity activity, Item item) {
        show(new GameDialogClass(context, activity, item));
    }

    public void show_di_free_game(Context context, Activity activity, Item item) {
        show(new FreeGameDialogClass(context, activity, item));
    }

    public void show_di_coin(String text, Activity activity, int coin, boolean ads, int type) {
        show(new CoinsDialogClass(activity, text, coin, ads, type));
    }

    static void show(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Opens the game on the screen of its orientation, and counts the play. */
    public void play_game(Context context, Activity activity, Item item) {
        MainActivity.list = item;
        sp.spAdd_int(context, "count_play" + item.getid(), sp.spRead_int(context, "count_play" + item.getid()) + 1);
        set_firebase_game(item.getuName(), "play");
        Class<?> screen = "land".equals(item.getOrientation()) ? LandGame.class : PortGame.class;
        activity.startActivity(new Intent(activity, screen));
    }

    /** After a rewarded video in GameDialogClass: opens the game the video paid for. */
    public void game_reward(Activity activity, Item item) {
        play_game(activity, activity, item);
    }

    /**
     * The prompt chain after a game that paid nothing: the first of the remove-ads, Discord and
     * donate prompts not yet shown since Splash last cleared their flags, else an interstitial.
     */
    public void check_all(boolean ads, Activity activity) {
        if (sp.spRead_int(activity, "ads") != 1 && sp.spRead_int(activity, "start_ads") == 0) {
            sp.spAdd_int(activity, "start_ads", 1);
            show(new AdsDialogClass(activity));
        } else if (sp.spRead_int(activity, "discord") == 0) {
            sp.spAdd_int(activity, "discord", 1);
            show(new DiscordDialogClass(activity, ads));
        } else if (sp.spRead_int(activity, "start_donate") == 0) {
            sp.spAdd_int(activity, "start_donate", 1);
            show(new DonateDialogClass(activity, ads));
        } else if (ads) {
            show_ads(activity);
        }
    }
    //endregion

    //region purchases
    /** Connects to the billing service; purchases go through click_purchase. */
    public void initPurchase(Activity activity) {
        if (billingClient != null) return;
        billingClient = new BillingClient(this, this::onPurchasesUpdated);
        billingClient.startConnection(responseCode -> {
        });
    }

    /** Buys sku; what key stands for is granted only when billing answers that sku was paid. */
    public void click_purchase(Activity activity, int key, String sku) {
        initPurchase(activity);
        purchaseKey = key;
        purchaseSku = sku;
        if (billingClient.launchBillingFlow(activity, sku) != BillingClient.BillingResponseCode.OK)
            toast(activity, getString(R.string.core_purchase_failed));
    }

    void onPurchasesUpdated(int responseCode, String sku) {
        if (responseCode != BillingClient.BillingResponseCode.OK || !sku.equals(purchaseSku)) {
            toast(this, getString(R.string.core_purchase_failed));
            return;
        }
        purchaseSku = null;
        grant(purchaseKey);
    }

    /** What each product of the store (the keys of StoreActivity) gives. */
    void grant(int key) {
        int coins = 0, days = 0;
        boolean removeAds = false;
        switch (key) {
            case 1: removeAds = true; break;                      // Ad_remove
            case 2: coins = 1000; break;                          // 1000_coin
            case 3: case 5: sp.spAdd_int(this, "vip", 1); break;  // vip_1, vip_2
            case 4: days = 7; removeAds = true; break;            // open_games_7_days_remove_ads
            case 6: coins = 2000; break;                          // 2000_coin
            case 7: coins = 3500; break;                          // 3500_coin
            case 8: coins = 1000; removeAds = true; break;        // 1000_coin_remove_ad
            case 9: coins = 2500; removeAds = true; break;        // 2500_coin_remove_ad
            case 10: coins = 4000; removeAds = true; break;       // 4000_coin_remove_ad
            case 11: days = 3; break;                             // games_open_3_days
            case 12: days = 7; break;                             // games_open_7_days
            case 13: days = 30; break;                            // games_open_30_days
            default: break;                                       // 0, donate: a gift
        }
        sp.spAdd_int(this, "coin", sp.spRead_int(this, "coin") + coins);
        if (removeAds) sp.spAdd_int(this, "ads", 1);
        if (days > 0) {
            // every game is open for that many days from now (the adapters read count_vip/time_vip)
            sp.spAdd_int(this, "count_vip", days);
            sp.spAdd_string(this, "time_vip", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        }
        String coin = "" + sp.spRead_int(this, "coin");
        if (MainActivity.navcoin != null) MainActivity.navcoin.setText(coin);
        if (StoreActivity.store_txt_coin != null) StoreActivity.store_txt_coin.setText(coin);
        toast(this, getString(R.string.core_purchase_done));
    }
    //endregion

    //region helpers
    public void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An analytics event; no analytics service is part of the app, so it is logged. */
    public void set_firebase_game(String event, String screen) {
        Log.i("analytics", event + " / " + screen);
    }

    public void share_app(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": " + STORE_LINK + getPackageName());
        activity.startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }

    public void more_app(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_LINK)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
    //endregion
}
