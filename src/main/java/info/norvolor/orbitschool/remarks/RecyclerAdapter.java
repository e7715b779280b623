/*
 * Turns a list of RemarksItems into remark cards for a RecyclerView. onCreateViewHolder inflates
 * one card and wraps it in a RecyclerViewHolder. onBindViewHolder fills that holder's text views
 * from the item at the given position. setAnimation uses lastPosition to slide in only views at
 * positions not yet reached.
 */
package info.norvolor.orbitschool.remarks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import info.norvolor.orbitschool.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    LayoutInflater inflater;

    /**
     * Starts at -1 so that position 0 counts as new.
     */
    private int lastPosition=-1;
    private List<RemarksItems> RemarksItemsItemList;
    private Context mContext;
    Context context;
    String jsonStr;

    /**
     * Keeps the caller's list reference, so items the caller later adds show up once the adapter
     * is notified.
     */
    public RecyclerAdapter(Context context, List<RemarksItems> notificationItemList) {
        this.RemarksItemsItemList = notificationItemList;
        this.mContext = context;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflater comes from the parent's context, so the card is styled with the
        // RecyclerView's theme.
        View v = inflater.from(parent.getContext()).inflate(R.layout.remarkscard, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        //Setting text view values
        final RemarksItems remarksItems = RemarksItemsItemList.get(i);
        viewHolder.tv2.setText(remarksItems.getDescription());
        // The stored strings get a label in front, so a poster value of "X" is shown as "Posted
        // By: X".
        viewHolder.tv3.setText("Posted By: " + remarksItems.getPosted());
        viewHolder.tv4.setText("Uploaded On: " + remarksItems.getUploaded());


        Log.i("SETTING ANIMATION","SETTING ANIMATION");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return (null != RemarksItemsItemList ? RemarksItemsItemList.size() : 0);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition)
                    ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
