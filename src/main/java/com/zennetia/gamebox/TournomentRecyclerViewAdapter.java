/*
 * Fills reused card_leaderboard rows from nameList by position. Rank, name and score are written
 * as text, and the avatar address is loaded into the icon with Picasso.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The scoreboard rows of a duel (TurnoamentPage): rank, avatar, name and best score, one
 * card_leaderboard row per Item_scoreboard. TurnoamentRecyclerViewAdapter is the duel cards.
 */
public class TournomentRecyclerViewAdapter extends RecyclerView.Adapter<TournomentRecyclerViewAdapter.ViewHolder> {
    /**
     * Kept by reference, and getItemCount reads its current size, so list changes show once the
     * adapter is notified.
     */
    List<Item_scoreboard> nameList;
    Context context;

    public TournomentRecyclerViewAdapter(Context context, List<Item_scoreboard> nameList) {
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies the XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every path below sets the icon, either through Picasso's placeholder or directly, so a
        // reused holder never shows the previous row's avatar.
        Item_scoreboard item = nameList.get(position);
        // Concatenation with an empty string turns the int into text, because a bare int passed to
        // setText would be read as a string resource id.
        holder.rank.setText("" + item.getRanked());
        // A null name shows as the text "null", since string concatenation converts a null that
        // way.
        holder.name.setText("" + item.getProfileName());
        holder.score.setText("" + item.getMaxScore());
        // Picasso refuses an empty address; such a row keeps the default icon.
        if (item.getavatar() != null && !item.getavatar().trim().isEmpty())
            Picasso.get().load(item.getavatar())
                    .placeholder(android.R.drawable.sym_def_app_icon)
                    .error(android.R.drawable.sym_def_app_icon).into(holder.icon);
        else
            holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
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
