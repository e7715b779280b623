/*
 * Each row has text views for both sides. For every position, onBindViewHolder compares the sender
 * id with myId and fills one side while blanking the other.
 */
package info.norvolor.orbitschool.adminchatdisplay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds ChatItems to admin_chat_card rows: the signed-in user's messages on the right, the other
 * side's on the left.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<ChatItems> chatList;
    private String myId;

    public RecyclerAdapter(Context context, List<ChatItems> chatList, String myId) {
        this.context = context;
        this.chatList = chatList;
        this.myId = myId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.admin_chat_card, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ChatItems item = chatList.get(position);
        // Plain string equality decides the side. An item whose id differs from myId only in case
        // or spacing shows on the left.
        boolean mine = item.getSender_ID().equals(myId);
        // Both sides are written on every bind, the unused one with "", so a recycled row never
        // keeps the text of the message it showed before.
        holder.tv1.setText(mine ? "" : item.getMessage());
        holder.tv2.setText(mine ? "" : item.getSent_On());
        holder.tv6.setText(mine ? item.getMessage() : "");
        holder.tv7.setText(mine ? item.getSent_On() : "");
        holder.tv4.setText(item.getSender_Name());
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }
}
