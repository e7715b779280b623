/*
 * Binds a list of TestsItems to cards in a RecyclerView and, on a tap, replaces the content of
 * R.id.frame in MainActivity with a schedule or result fragment for the tapped card's text. The
 * Forward string given at construction picks the target: "Schedule" opens TestScheduleFragment,
 * "Results" opens TestResultFragment, and any other value only logs. onCreateViewHolder inflates a
 * card, and onBindViewHolder sets its text, plays a scale animation and attaches one identical
 * handler to the arrow, the whole item, the text and the inner layout. A tap anywhere on the card
 * therefore runs the same transaction. The context must be a MainActivity, because the handlers
 * cast it to one.
 */
package info.norvolor.orbitschool.Tests;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.testresults.TestResultFragment;
import info.norvolor.orbitschool.testschedule.TestScheduleFragment;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    String jsonStr;
    Context context;
    FragmentTransaction fragmentTransaction;
    LayoutInflater inflater;
    /**
     * The constructor stores the caller's list object itself, so this adapter and its caller share
     * it.
     */
    private List<TestsItems> TestsItemsItemList;
    ImageView arrow;
    /**
     * Must not be null, because each click handler calls Forward.equals on it.
     */
    String Forward;


    public RecyclerAdapter(String f,Context context, List<TestsItems> notificationItemList) {

        this.context = context;
        this.Forward =f;
        this.TestsItemsItemList = notificationItemList;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // LayoutInflater.from is static, so calling it through the inflater field does not read
        // that field; with a null parent the card's root layout attributes are not resolved
        // against the RecyclerView.
        View v = inflater.from(parent.getContext()).inflate(R.layout.examcard_copy, null);

        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( final RecyclerViewHolder holder, final int position) {

        // The cast requires context to be an Activity, or binding throws ClassCastException.
        if (!((Activity) context).isFinishing()) {
            //show dialogif you want
        }

        // position stays in range because getItemCount reports this same list's size.
        final TestsItems item = TestsItemsItemList.get(position);
        holder.tv1.setText(item.getExam());
        // Runs on every bind, including when a recycled holder is rebound while scrolling, so
        // cards grow in again each time they reappear.
        setScaleAnimation(holder.itemView);
        // The title passed on is read from holder.tv1 at click time, so it is whatever the holder
        // shows when tapped.
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FORWARD TO",Forward);
                if (Forward.equals("Schedule")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment is in R.id.frame, and without addToBackStack
                // the back button does not return to this list.
                fragmentTransaction.replace(R.id.frame, TestScheduleFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
            else if (Forward.equals("Results")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestResultFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
        }
        });
        // Same routing as the arrow handler, so tapping anywhere on the card behaves alike.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FORWARD TO",Forward);
                if (Forward.equals("Schedule")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestScheduleFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
            else if (Forward.equals("Results")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestResultFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
        }
        });

        // Same routing as the arrow handler, for taps on the text itself.
        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FORWARD TO",Forward);
                if (Forward.equals("Schedule")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestScheduleFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
            else if (Forward.equals("Results")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestResultFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
        }
        });
        // Same routing again, for the inner RelativeLayout.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FORWARD TO",Forward);
                if (Forward.equals("Schedule")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestScheduleFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
            else if (Forward.equals("Results")){
                fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, TestResultFragment.newInstance(holder.tv1.getText().toString()));
                fragmentTransaction.commit();
            }
        }
        });
        Log.i("SETTING ANIMATION","SETTING ANIMATION");

    }




    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing instead of throwing.
        return (null != TestsItemsItemList ? TestsItemsItemList.size() : 0);
    }
    /**
     * Starts at -1 so that position 0 counts as past it and is animated.
     */
    private int lastPosition = -1;

    /**
     * Animates a view only when its position is beyond the highest one animated so far, so
     * scrolling back up does not replay the slide; the ternary is only reached when position >
     * lastPosition, so it picks up_from_bottom.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * One second, in milliseconds, shared by the fade and the scale animation.
     */
    private  static final int FADE_DURATION = 1000;
    private void setFadeAnimation(View view) {
        // Alpha 0 to 1, so the view fades in from fully transparent.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Scales x and y from 0 to 1 around a pivot at 0.5 of the view's own size, so the card
        // grows outward from its centre.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

    }

}
