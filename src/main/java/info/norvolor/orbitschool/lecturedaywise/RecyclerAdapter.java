/*
 * Binds LectureDayItems to lectdaywise_card rows for the lecture dialog's RecyclerView, fills
 * seven text views through RecyclerViewHolder and plays a scale-up animation on every bind.
 */
package info.norvolor.orbitschool.lecturedaywise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import info.norvolor.orbitschool.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    String jsonStr;
    Context context;
    private List<LectureDayItems> LectureDayItemsItemList;
    private Context mContext;
    /**
     * Highest position already animated by setAnimation; it starts at -1, so position 0 counts as
     * new.
     */
    private int lastPosition = -1;
    LayoutInflater inflater;
    /**
     * Duration in milliseconds shared by the fade and scale animations.
     */
    private static final int FADE_DURATION = 1000;

    /**
     * Keeps the caller's list object itself, so later changes to that list show on the next bind;
     * the context is kept for loading animations.
     */
    public RecyclerAdapter(Context context, List<LectureDayItems> notificationItemList) {
        this.LectureDayItemsItemList = notificationItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lectdaywise_card, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        LectureDayItems item = LectureDayItemsItemList.get(position);
        holder.tv1.setText(item.getSrno());
        holder.tv2.setText(item.getLecture());
        holder.tv3.setText(item.getDate());
        holder.tv4.setText(item.getDay());
        holder.tv5.setText(item.getTiming());
        holder.tv6.setText(item.getRemarks());
        holder.tv7.setText(item.getFaculty());
        Log.i("SETTING ANIMATION", "SETTING ANIMATION");
        // Runs on every bind, including rebinding while scrolling, so recycled rows also grow from
        // nothing to full size over one second.
        setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != LectureDayItemsItemList ? LectureDayItemsItemList.size() : 0);
    }

    /**
     * Slide-in variant in which only positions beyond lastPosition animate, after which
     * lastPosition advances, so scrolling back to earlier rows does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void setFadeAnimation(View view) {
        // Fades from fully transparent to opaque over FADE_DURATION milliseconds.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to 1 around the view's center, with pivots at 0.5 relative to
        // the view itself.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

}
