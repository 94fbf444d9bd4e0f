/*
 * Binds a list of Item entries to square tiles in a RecyclerView. Each tile is sized from pr_w and
 * the column mode given to the constructor, and its badges come from the item's flags and the
 * stored "vip" value. A row with id 10000 becomes a native ad slot: an AdLoader starts on bind,
 * and an ad that arrives while the holder still shows that row replaces the game image. A tap on a
 * game image passes a shared one-second lock; then the stored "count_vip" tier and a time
 * difference from "time_vip" choose between the holder's AppController show_di_free_game and
 * show_di_game.
 */
package com.zennetia.gamebox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {
    private List<Item> GameList;
    private Context cx;
    private final Activity activity;
    /**
     * Mode taken from the constructor's width argument. Only 1 to 5 pick a tile size in
     * onBindViewHolder; any other value leaves the layout params of the tile views as they were.
     */
    int colume;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_game,img_new,img_multi,img_vip,img_fire;
        public FrameLayout adContainer,adContainer_applovin;
        public TemplateView template;
        AppController app;
        public MyViewHolder(View view) {
            super(view);
            img_game = (ImageView) view.findViewById(R.id.img_game);
            img_new = (ImageView) view.findViewById(R.id.img_new);
            img_multi = (ImageView) view.findViewById(R.id.img_multi);
            img_vip = (ImageView) view.findViewById(R.id.img_vip);
            img_fire = (ImageView) view.findViewById(R.id.img_fire);

            adContainer = view.findViewById(R.id.adContainer);
            adContainer_applovin = view.findViewById(R.id.adContainer_applovin);
            template = view.findViewById(R.id.my_template);
            // The AppController comes from the adapter's activity, so the constructor must have
            // set activity before any holder is built.
            app = (AppController) activity.getApplication();
        }
    }


    public ListAdapter(List<Item> GameList, Context cx,int width) {
        this.GameList = GameList;
        this.cx = cx;
        // The Context must be an Activity; any other Context fails here with ClassCastException.
        activity = (Activity) cx;
        this.colume = width;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(itemView);


    }
    /**
     * Tap lock shared by every row of this adapter, not kept per holder: while it is 1, a tap on
     * any game tile is ignored.
     */
    int number_click=0;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Item game = GameList.get(position);
        // Every size below is a fraction of pr_w in 300ths, using integer division. With pr_w 1080
        // and colume 1 the tile is 1080*120/300 = 432 px square and the icons are 90 px. img_multi
        // is moved down to 432 - 90 = 342 so its bottom meets the tile's bottom.
        int pr_w = DisplayMetrics.get_w(cx);

        if(colume == 1 )
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*120/300,pr_w*120/300);
            holder.img_game.setLayoutParams(params);
            holder.img_vip.setLayoutParams(params);
            holder.adContainer.setLayoutParams(params);
            holder.adContainer_applovin.setLayoutParams(params);

            RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_fire.setLayoutParams(params_icon);

            RelativeLayout.LayoutParams params_icon2 = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_multi.setLayoutParams(params_icon2);
            holder.img_multi.setY(pr_w*120/300 -pr_w*25/300);
        }
        else if(colume == 2 )
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*105/300,pr_w*105/300);
            holder.img_game.setLayoutParams(params);
            holder.img_vip.setLayoutParams(params);
            holder.adContainer.setLayoutParams(params);
            holder.adContainer_applovin.setLayoutParams(params);

            RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_fire.setLayoutParams(params_icon);

            RelativeLayout.LayoutParams params_icon2 = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_multi.setLayoutParams(params_icon2);
            holder.img_multi.setY(pr_w*105/300 -pr_w*25/300);
        }
        else if(colume == 3 )
        {
            // 9/30 is the same as 90/300, which is why the img_multi offset uses 90. With pr_w
            // 1080 the tile is 324 and the icon sits at 324 - 90 = 234.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*9/30,pr_w*9/30);
            holder.img_game.setLayoutParams(params);
            holder.img_vip.setLayoutParams(params);
            holder.adContainer.setLayoutParams(params);
            holder.adContainer_applovin.setLayoutParams(params);

            RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_fire.setLayoutParams(params_icon);

            RelativeLayout.LayoutParams params_icon2 = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_multi.setLayoutParams(params_icon2);
            holder.img_multi.setY(pr_w*90/300 -pr_w*25/300);
        }
        else if(colume == 4 )
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*130/300,pr_w*130/300);
            holder.img_game.setLayoutParams(params);
            holder.img_vip.setLayoutParams(params);
            holder.adContainer.setLayoutParams(params);
            holder.adContainer_applovin.setLayoutParams(params);


            RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_fire.setLayoutParams(params_icon);
            RelativeLayout.LayoutParams params_icon2 = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
            holder.img_multi.setLayoutParams(params_icon2);
            holder.img_multi.setY(pr_w*130/300 -pr_w*25/300);
        }
        else if(colume == 5 )
        {
            // The smallest tile, 70/300 of pr_w, also shrinks the fire and multi icons to 23/300.
            // With pr_w 1080 that gives 252 and 82, so img_multi sits at 170.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pr_w*7/30,pr_w*7/30);
            holder.img_game.setLayoutParams(params);
            holder.img_vip.setLayoutParams(params);
            holder.adContainer.setLayoutParams(params);
            holder.adContainer_applovin.setLayoutParams(params);

            RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*23/300,pr_w*23/300);
            holder.img_fire.setLayoutParams(params_icon);

            RelativeLayout.LayoutParams params_icon2 = new RelativeLayout.LayoutParams(pr_w*23/300,pr_w*23/300);
            holder.img_multi.setLayoutParams(params_icon2);
            holder.img_multi.setY(pr_w*70/300 -pr_w*23/300);
        }

        // Padding and the img_new size are applied in every mode, so img_new stays at 25/300 even
        // in mode 5.
        holder.adContainer.setPadding(pr_w*4/300,pr_w*4/300,pr_w*4/300,pr_w*4/300);
        holder.adContainer_applovin.setPadding(pr_w*4/300,pr_w*4/300,pr_w*4/300,pr_w*4/300);

        RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(pr_w*25/300,pr_w*25/300);
        holder.img_new.setLayoutParams(params_icon);

        // Holders are reused, so each bind first resets the ad containers and VIP badge to hidden
        // and the game image to shown; the branches below only turn things on.
        holder.adContainer.setVisibility(View.GONE);
        holder.adContainer_applovin.setVisibility(View.GONE);

        holder.img_vip.setVisibility(View.GONE);
        holder.img_game.setVisibility(View.VISIBLE);

        // A fresh native ad request starts on every bind of this row.
        if(game.getid() == 10000)
        {
            holder.img_vip.setVisibility(View.GONE);
            holder.img_new.setVisibility(View.GONE);
            holder.img_multi.setVisibility(View.GONE);
            holder.img_fire.setVisibility(View.GONE);

            // The load is asynchronous and the failure callback does nothing, so a failed load
            // leaves the game image that Glide loads below.
            AdLoader adLoader = new AdLoader.Builder(cx, "ca-app-pub-0000000000000000/0000000000")
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // A late ad for a holder that now shows another row is dropped.
                            if (holder.getLayoutPosition() != position) return;

                            // The template gets a solid background before the ad is attached. Then
                            // the ad container is shown and the game image hidden, so the ad takes
                            // the tile's place.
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
            // The VIP badge shows only for a locked game while the stored "vip" value is 0;
            // otherwise it stays GONE from the reset.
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
            if(game.getFire())
            {
                holder.img_fire.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.img_fire.setVisibility(View.INVISIBLE);
            }
            // In mode 4 the fire badge is hidden whatever getFire returns. The new, multi and fire
            // badges use INVISIBLE, so they keep their layout space.
            if(colume==4)
            {
                holder.img_fire.setVisibility(View.INVISIBLE);
            }

        }
        // The avatar is loaded for every row, ad rows included, with disk and memory caching both
        // off, so each bind fetches it again.
        Glide.with(cx)
                .load(game.getuAvatar())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.img_game);

        holder.img_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a store page through ACTION_VIEW, and does nothing if no app can handle
                // it. This path returns before the tap lock, so it is never debounced.
                if(game.getid() == 1000)
                {
                    try {
                        cx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zennetia.arcade")));
                    } catch (ActivityNotFoundException anfe) {

                    }
                    return;
                }
                if(game.getid() == 10000)
                {
                    return;
                }

                // ignore repeated taps for one second
                if(number_click>0){
                    return;
                }
                // The Handler is bound to the thread running onClick, so the lock is cleared on
                // that same thread after 1000 ms.
                number_click=1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        number_click=0;
                    }
                }, 1000);

                // The current time, in the same dd/MM/yyyy HH:mm:ss pattern, goes with the stored
                // "time_vip" string to DateDifferent. Only the text before the first ':' of the
                // result is used, parsed as an int, and parseInt throws NumberFormatException if
                // that text is not an integer.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String time_cuu_di = sdf.format(Calendar.getInstance().getTime());
                String time_cu = sp.spRead_string(cx, "time_vip");
                String time_game=new DateDifferent().main(time_cu,time_cuu_di);
                String[] words = time_game.split(":");

                // count_vip must equal a tier exactly (3, 7 or 30), and the absolute parsed value
                // must be below that tier. Example: count_vip 7 with a first field of -5 gives 5 <
                // 7, so show_di_free_game runs; a field of 8 falls through to the vip check.
                if(sp.spRead_int(cx,"count_vip") == 3 && Math.abs(Integer.parseInt(words[0])) < 3){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else if(sp.spRead_int(cx,"count_vip") == 7 && Math.abs(Integer.parseInt(words[0])) < 7){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else if(sp.spRead_int(cx,"count_vip") == 30 && Math.abs(Integer.parseInt(words[0])) < 30){
                    holder.app.show_di_free_game(cx, activity, game);
                }
                else
                {
                    // Outside an active tier, a "vip" of 0 sends locked games to show_di_game and
                    // open ones to show_di_free_game. Any other vip value opens every game for
                    // free.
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

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position, while onCreateViewHolder ignores the type and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
