/*
 * Binds a list of Item_turnoament into card_turnoament rows. Each row shows the title, the play
 * and join counts with Persian or English labels, and the expiry split into day, hour and minute.
 * Tapping a row's play button copies that item's fields into static fields of TurnoamentPage and
 * then starts it. The page therefore gets the chosen tournament through those statics, since the
 * intent carries no extras.
 */
package com.zennetia.gamebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppController;

import com.zennetia.gamebox.Page.TurnoamentPage;

import java.util.List;

public class TurnoamentRecyclerViewAdapter extends RecyclerView.Adapter <TurnoamentRecyclerViewAdapter.ViewHolder> {
    List<Item_turnoament> nameList;
    Context context;
    Activity activity;

    public TurnoamentRecyclerViewAdapter(Context context, List<Item_turnoament> nameList) {
        this.nameList = nameList;
        this.context = context;
        // The context must be an Activity or this cast throws ClassCastException; ViewHolder needs
        // it to reach the AppController.
        activity= (Activity) context;
    }


    @Override
    public TurnoamentRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_turnoament, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TurnoamentRecyclerViewAdapter.ViewHolder holder, final int position) {
        // The list is read by reference, so a caller that changes it must notify the adapter.
        final Item_turnoament item_turnoament = nameList.get(position);
      holder.DuelTitle.setText(""+item_turnoament.getDuelTitle());

        // "fa" selects the Persian labels; any other language gets the English ones.
        if(AppController.languageToLoad.equals("fa")){
            holder.GameTotalPlay.setText("بازی شده: "+item_turnoament.getGameTotalPlay());
            holder.TotalJoined.setText("افراد: "+item_turnoament.getTotalJoined());
        }
        else {
            holder.GameTotalPlay.setText("played: "+item_turnoament.getGameTotalPlay());
            holder.TotalJoined.setText("people: "+item_turnoament.getTotalJoined());
        }
        // Indexes 0, 1 and 2 are shown as day, hour and minute, so getDuelExpireTime must return
        // at least three elements.
        holder.txt_day.setText(""+item_turnoament.getDuelExpireTime()[0]);
        holder.txt_hour.setText(""+item_turnoament.getDuelExpireTime()[1]);
        holder.txt_minute.setText(""+item_turnoament.getDuelExpireTime()[2]);

        holder.btn_play.setOnClickListener(view->{
            // Each bind replaces the listener, so a recycled view always launches the row it
            // currently shows.
            TurnoamentPage.DuelID=item_turnoament.getDuelID();
            TurnoamentPage.GameID=item_turnoament.getGameID();
            TurnoamentPage.DuelTitle=item_turnoament.getDuelTitle();
            TurnoamentPage.GameName=item_turnoament.getGameName();
            TurnoamentPage.GameLogo=item_turnoament.getGameLogo();
            TurnoamentPage.GameURL=item_turnoament.getGameURL();
            TurnoamentPage.GameTotalPlay=item_turnoament.getGameTotalPlay();

            TurnoamentPage.Daytime=item_turnoament.getDuelExpireTime()[0];
            TurnoamentPage.Dayhour=item_turnoament.getDuelExpireTime()[1];
            TurnoamentPage.Dayminute=item_turnoament.getDuelExpireTime()[2];

            Intent myIntent = new Intent(context, TurnoamentPage.class);
            // An existing TurnoamentPage in the task is reused rather than stacked again; the
            // statics above are already set either way.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(myIntent);

        });


    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }


    /**
     * Inner and non-static so that it can use the adapter's activity field.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder  {
        TextView TotalJoined,DuelTitle,GameTotalPlay,txt_day,txt_hour,txt_minute;
        Button btn_play;
        AppController app;
        public ViewHolder(View itemView) {
            super(itemView);
            btn_play=(Button)itemView.findViewById(R.id.btn_play);
            DuelTitle=(TextView)itemView.findViewById(R.id.DuelTitle);
            GameTotalPlay=(TextView)itemView.findViewById(R.id.GameTotalPlay);
            TotalJoined=(TextView)itemView.findViewById(R.id.TotalJoined);
            txt_day=(TextView)itemView.findViewById(R.id.txt_day);
            txt_hour=(TextView)itemView.findViewById(R.id.txt_hour);
            txt_minute=(TextView)itemView.findViewById(R.id.txt_minute);
            app = (AppController)activity. getApplication();
        }


    }

}
