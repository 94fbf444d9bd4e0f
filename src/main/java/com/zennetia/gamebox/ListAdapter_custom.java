/*
 * Binds a list of Item entries to fixed-size named tiles in a RecyclerView, showing each item's
 * name in an outlined text view with its game image and badges. Rows with id 10000 start a native
 * ad load on bind, and the loaded ad replaces the game image while the holder still shows that
 * position. A tap on any other row passes a one-second lock shared by all rows. After that, the
 * "count_vip" tier, a time difference from "time_vip" and the "vip" value pick the AppController
 * method that opens the game.
 */
package com.zennetia.gamebox;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.AppController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zennetia.gamebox.Data.DateDifferent;
import com.zennetia.gamebox.nativetemplates.NativeTemplateStyle;
import com.zennetia.gamebox.nativetemplates.TemplateView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * getItemViewType is not overridden, so all rows share one view type and a holder can move to
 * another position, which is what the layout-position check in the ad callback guards against.
 */
public class ListAdapter_custom extends RecyclerView.Adapter<ListAdapter_custom.MyViewHolder> {
    private List<Item> GameList;
    private Context cx;
    private final Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextViewOutline txt_name;
        public ImageView img_game,img_vip,img_new,img_multi,img_fire;
        public FrameLayout adContainer,adContainer_applovin;
        public TemplateView template;
        AppController app;
        public MyViewHolder(View view) {
            super(view);
            txt_name = (TextViewOutline) view.findViewById(R.id.txt_namesss);
            img_game = (ImageView) view.findViewById(R.id.img_game);
            img_vip = (ImageView) view.findViewById(R.id.img_vip);
            img_new = (ImageView) view.findViewById(R.id.img_new);
            img_multi = (ImageView) view.findViewById(R.id.img_multi);
            img_fire = (ImageView) view.findViewById(R.id.img_fire);

            adContainer = view.findViewById(R.id.adContainer);
            adContainer_applovin = view.findViewById(R.id.adContainer_applovin);
            template = view.findViewById(R.id.my_template);
            app = (AppController) activity.getApplication();

        }
    }


    public ListAdapter_custom(List<Item> GameList, Context cx) {
        this.GameList = GameList;
        this.cx = cx;
        // The Context must be an Activity, or this cast throws ClassCastException, and each holder
        // reads the application through it.
        activity = (Activity) cx;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_name, parent, false);

        return new MyViewHolder(itemView);


    }
    /**
     * One lock for the whole adapter: while it is 1, taps on every tile are ignored.
     */
    int number_click=0;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Item game = GameList.get(position);
        int pr_w = DisplayMetrics.get_w(cx);

        // The size does not depend on any mode: with pr_w 1080 the tile is 1080*9/30 = 324 px
        // square and the icons are 90 px, so img_multi sits at 324 - 90 = 234.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*9/30,pr_w*9/30);
        holder.img_game.setLayoutParams(params);
        holder.img_vip.setLayoutParams(params);
        holder.adContainer.setLayoutParams(params);
        holder.adContainer_applovin.setLayoutParams(params);

        holder.adContainer.setPadding(pr_w*4/300,pr_w*4/300,pr_w*4/300,pr_w*4/300);
        holder.adContainer_applovin.setPadding(pr_w*4/300,pr_w*4/300,pr_w*4/300,pr_w*4/300);

        // The same params object is given to all three icons, so they always share one size.
        RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
        holder.img_new.setLayoutParams(params_icon);
        holder.img_fire.setLayoutParams(params_icon);
        holder.img_multi.setLayoutParams(params_icon);
        holder.img_multi.setY(pr_w*90/300 -pr_w*25/300);

        holder.txt_name.setText(game.getuName());

        // Recycled holders are reset to no ad and no VIP badge, with the image and name shown,
        // before the row's own state is applied.
        holder.adContainer.setVisibility(View.GONE);
        holder.adContainer_applovin.setVisibility(View.GONE);

        holder.img_vip.setVisibility(View.GONE);
        holder.img_game.setVisibility(View.VISIBLE);
        holder.txt_name.setVisibility(View.VISIBLE);

        // Ad rows remove only the new and multi badges here; img_fire's visibility is not set
        // anywhere in this adapter.
        if(game.getid() == 10000)
        {
            holder.img_new.setVisibility(View.GONE);
            holder.img_multi.setVisibility(View.GONE);
            // Nothing is shown until the asynchronous load succeeds, and the empty failure
            // callback leaves the game image and name in place.
            AdLoader adLoader = new AdLoader.Builder(cx, "ca-app-pub-0000000000000000/0000000000")
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // A late ad for a holder that now shows another row is dropped.
                            if (holder.getLayoutPosition() != position) return;

                            // The template is styled with a solid background, then the ad
                            // container replaces the game image.
                            ColorDrawable colorDrawable
                                    = new ColorDrawable(0xffff6666);

                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                            holder.template.setStyles(styles);
                            holder.template.setNativeAd(nativeAd);
                            holder.adContainer.setVisibility(View.VISIBLE);
                            holder.img_game.setVisibility(View.GONE);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else
        {
            // The VIP badge shows only for a locked game while "vip" is 0; new and multi use
            // INVISIBLE when off, so they keep their space.
            if(sp.spRead_int(cx,"vip") == 0 && game.getlock())
            {
                holder.img_vip.setVisibility(View.VISIBLE);
            }
            if(game.getNew())
            {
                holder.img_new.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.img_new.setVisibility(View.INVISIBLE);
            }
            if(game.getMulti())
            {
                holder.img_multi.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.img_multi.setVisibility(View.INVISIBLE);
            }
        }

        // With disk and memory caching both off, the avatar is fetched again on every bind, ad
        // rows included.
        Glide.with(cx)
                .load(game.getuAvatar())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.img_game);

        holder.img_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(game.getid() == 10000)
                {
                    return;
                }
                // ignore repeated taps for one second
                if(number_click>0){
                    return;
                }
                // The Handler is tied to the thread running onClick, which clears the lock after
                // 1000 ms.
                number_click=1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        number_click=0;
                    }
                }, 1000);

                // Only the text before the first ':' of the DateDifferent result is parsed; if it
                // is not an integer, parseInt throws.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String time_cuu_di = sdf.format(Calendar.getInstance().getTime());
                String time_cu = sp.spRead_string(cx, "time_vip");

                String time_game=new DateDifferent().main(time_cu,time_cuu_di);
                String[] words = time_game.split(":");

                // The 3 and 7 tiers compare the signed value, while the 30 tier uses its absolute
                // value. So with count_vip 7, a first field of -8 passes here, since -8 < 7.
                if(sp.spRead_int(cx,"count_vip") == 3 && Integer.parseInt(words[0]) < 3){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else if(sp.spRead_int(cx,"count_vip") == 7 && Integer.parseInt(words[0]) < 7){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else if(sp.spRead_int(cx,"count_vip") == 30 && Math.abs(Integer.parseInt(words[0])) < 30){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else
                {
                    // Outside an active tier, a "vip" of 0 routes locked games to show_di_game and
                    // open ones to show_di_free_game; any other value opens every game for free.
                    if(sp.spRead_int(cx,"vip") == 0)
                    {
                        if(game.getlock())
                        {
                            holder.app.show_di_game(cx, activity, game);
                        }
                        else
                        {
                            holder.app.show_di_free_game(cx, activity, game);
                        }
                    }
                    else
                    {
                        holder.app.show_di_free_game(cx, activity, game);
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return GameList.size();
    }
}
