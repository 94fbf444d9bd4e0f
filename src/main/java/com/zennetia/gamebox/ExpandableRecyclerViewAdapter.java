/*
 * Shows each Item_category as a tile with its drawable and title. A tap reads the tile's current
 * position and maps it through games to one of Data's static lists. It then opens a
 * CategoryDialogClass with that list and the tile's title. The lists are not held by the adapter;
 * they are read from Data at tap time.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.gamebox.Data.CategoryDialogClass;
import com.zennetia.gamebox.Data.Data;

import java.util.List;

/**
 * The category tiles. The tiles come in the order of Data's twelve category lists, so a tile's
 * position picks its list; a tap opens CategoryDialogClass with that category's games.
 */
public class ExpandableRecyclerViewAdapter extends RecyclerView.Adapter<ExpandableRecyclerViewAdapter.ViewHolder> {
    private final Context cx;
    private final List<Item_category> categories;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.categoryTitle);
        }
    }

    public ExpandableRecyclerViewAdapter(Context cx, List<Item_category> categories) {
        this.cx = cx;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item_category category = categories.get(position);
        // The picture is set as the view's background, so it is stretched to the tile's bounds.
        holder.image.setBackgroundResource(category.getDrawable());
        holder.title.setText(category.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, so a moved holder still opens
            // the right list. A holder with no position gives -1, which falls into the default
            // branch of games.
            CategoryDialogClass dialog = new CategoryDialogClass(cx, games(holder.getAdapterPosition()), category.getTitle());
            // No setCancelable(false) here, unlike AppController.show, so this dialog can be
            // closed with back or an outside tap.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Maps a position to a list. For example, 3 returns List_racing, while 11 and any other
     * unmatched value, including negatives, return List_girls. The list itself is returned, so the
     * dialog works on Data's own list.
     */
    static List<Item> games(int position) {
        switch (position) {
            case 0: return Data.List_casual;
            case 1: return Data.List_arcade;
            case 2: return Data.List_action;
            case 3: return Data.List_racing;
            case 4: return Data.List_puzzle;
            case 5: return Data.List_card;
            case 6: return Data.List_board;
            case 7: return Data.List_sport;
            case 8: return Data.List_word;
            case 9: return Data.List_adventure;
            case 10: return Data.List_educational;
            default: return Data.List_girls;
        }
    }
}
