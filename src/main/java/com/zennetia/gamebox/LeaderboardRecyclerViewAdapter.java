/*
 * RecyclerView asks onCreateViewHolder for a card_leaderboard view only when it has no spare
 * holder, then calls onBindViewHolder with a position to fill that holder from nameList, and
 * getItemCount bounds those positions. Holders are reused across rows, and each bind overwrites
 * all four views, so nothing from an earlier row stays.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.gamebox.Data.Data;

import java.util.List;

/**
 * The leaderboard rows (LeaderboardPage): rank, avatar (Data.set_profile index), user id and
 * score, one card_leaderboard row per Item_leaderboard.
 */
public class LeaderboardRecyclerViewAdapter extends RecyclerView.Adapter<LeaderboardRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference, and getItemCount reads its current size, so list changes appear once the
     * adapter is notified.
     */
    List<Item_leaderboard> nameList;
    Context context;

    public LeaderboardRecyclerViewAdapter(Context context, List<Item_leaderboard> nameList) {
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's XML layout params while leaving
        // the adding of the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item_leaderboard item = nameList.get(position);
        // The empty-string prefix turns the int into text, because setText given a bare int would
        // look it up as a string resource id.
        holder.rank.setText("" + item.getrank());
        holder.name.setText("" + item.getuser_id());
        holder.score.setText("" + item.getscore());
        Data.set_profile(item.getavatar(), holder.icon);
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank, name, score;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.rank);
            name = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
