/*
 * Binds each Item_chat to one card_chat row. Each row holds both a "me" block and an "another"
 * block, and every bind shows one and hides the other, so a recycled row that last showed the
 * other side is switched back. The visible block's name, message and icon views are then picked
 * once and filled by the same calls for either side. The avatar is loaded by Picasso when the item
 * has a non-blank address; otherwise the platform's default icon is set.
 */
package com.zennetia.gamebox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The chat rows (ChatPage), one card_chat row per Item_chat: the user's own messages on the
 * "me" side, everyone else's on the "another" side.
 */
public class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference. Binds and getItemCount read the caller's list directly, so a change the
     * caller makes shows once it notifies the adapter.
     */
    List<Item_chat> nameList;
    Context context;

    public ChatRecyclerViewAdapter(Context context, List<Item_chat> nameList) {
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params
        // without adding the view; RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item_chat item = nameList.get(position);
        boolean me = item.getisMe();
        holder.linearLayoutHolder_me.setVisibility(me ? View.VISIBLE : View.GONE);
        holder.linearLayoutHolder_another.setVisibility(me ? View.GONE : View.VISIBLE);
        // The views of the shown block are chosen here. The hidden block keeps whatever text it
        // last held, which is never seen.
        TextView user = me ? holder.user_me : holder.user_another;
        TextView msg = me ? holder.msg_me : holder.msg_another;
        ImageView icon = me ? holder.icon_me : holder.icon_another;
        user.setText(item.getuser());
        msg.setText(item.getmessage());
        // Picasso refuses an empty address; such a row keeps the default icon.
        if (item.getavatar() != null && !item.getavatar().trim().isEmpty())
            Picasso.get().load(item.getavatar())
                    .placeholder(android.R.drawable.sym_def_app_icon)
                    .error(android.R.drawable.sym_def_app_icon).into(icon);
        else
            icon.setImageResource(android.R.drawable.sym_def_app_icon);
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutHolder_me, linearLayoutHolder_another;
        TextView user_me, msg_me, user_another, msg_another;
        ImageView icon_me, icon_another;

        /**
         * The eight views are looked up once per inflated row, so later binds do not search the
         * view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            linearLayoutHolder_me = (LinearLayout) itemView.findViewById(R.id.linearLayoutHolder_me);
            linearLayoutHolder_another = (LinearLayout) itemView.findViewById(R.id.linearLayoutHolder_another);
            user_me = (TextView) itemView.findViewById(R.id.user_me);
            msg_me = (TextView) itemView.findViewById(R.id.msg_me);
            icon_me = (ImageView) itemView.findViewById(R.id.icon_me);
            user_another = (TextView) itemView.findViewById(R.id.user_another);
            msg_another = (TextView) itemView.findViewById(R.id.msg_another);
            icon_another = (ImageView) itemView.findViewById(R.id.icon_another);
        }
    }
}
