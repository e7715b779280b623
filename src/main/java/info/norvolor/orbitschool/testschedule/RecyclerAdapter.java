/*
 * Binds TestscheduleItems to test-schedule cards in a RecyclerView. onCreateViewHolder inflates a
 * card and wraps it in a RecyclerViewHolder. onBindViewHolder then copies one item's fields into
 * that holder's text views, colours the card by weekday and plays a scale-in animation. The list
 * passed to the constructor is held by reference, so changes to it appear once the adapter is
 * notified.
 */
package info.norvolor.orbitschool.testschedule;

import android.content.Context;
import android.graphics.Color;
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

    private List<TestscheduleItems> TestscheduleItemsItemList;
    Context context;
    String jsonStr;
    LayoutInflater inflater;

    /**
     * Highest position animated so far by setAnimation; starting at -1 lets position 0 qualify.
     */
    private int lastPosition = -1;
    private Context mContext;

    public RecyclerAdapter(Context context, List<TestscheduleItems> notificationItemList) {
        this.TestscheduleItemsItemList = notificationItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Inflated without a parent, one card per holder; RecyclerView reuses holders as rows
        // scroll, so every field below is overwritten on each bind.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.testschedulecard, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        TestscheduleItems item = TestscheduleItemsItemList.get(position);
        holder.tv1.setText(item.getDate());
        holder.tv2.setText(item.getDay());
        holder.tv3.setText(item.getSubject());
        holder.tv4.setText(item.getTiming());
        // The duration is wrapped in parentheses, so "2 hrs" shows as "(2 hrs)".
        holder.tv5.setText("("+item.getDuration()+")");
        holder.tv6.setText(item.getTotalmarks());
        holder.tv7.setText(item.getSyllabus());
         Log.i("SETTING ANIMATION","SETTING ANIMATION");
        // The colour is chosen from the day text just written to tv2, so it relies on the day
        // being exactly "Sun" through "Sat". Any other text, such as a full day name, falls to the
        // final else, which uses the same colour as Mon.
        if (holder.tv2.getText().toString().equals("Sun")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#fc8983"));

        } else if(holder.tv2.getText().toString().equals("Mon")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#82a0f2"));
        }
        else if(holder.tv2.getText().toString().equals("Tue")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#2aba06"));
        }
        else if(holder.tv2.getText().toString().equals("Wed")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#fab96e"));
        }
        else if(holder.tv2.getText().toString().equals("Thu")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#3942e9"));
        }
        else if(holder.tv2.getText().toString().equals("Fri")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#9a4ae6"));
        }
        else if(holder.tv2.getText().toString().equals("Sat")) {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#e940b3"));
        }
        else {
            holder.linear_change_color.setBackgroundColor(Color.parseColor("#82a0f2"));
        }
        // Runs on every bind, including when a recycled holder is rebound while scrolling, so each
        // card grows in again.
        setScaleAnimation(holder.itemView);
       }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (null != TestscheduleItemsItemList ? TestscheduleItemsItemList.size() : 0);
    }

    //animation 1
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition ) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            // Recording the position means that scrolling back to earlier rows does not animate
            // them again.
            lastPosition = position;
        }
    }

    /**
     * Used by both the fade and the scale animation, so each lasts one second.
     */
    private static final int FADE_DURATION = 1000; //FADE_DURATION in milliseconds

    //animation 2

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    //animation3
    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to full size around the view's own centre, a pivot at 0.5 of its
        // width and height.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

}
