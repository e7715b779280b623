/*
 * Binds BranchItems to branch cards and turns a tap on any part of a card into a stored branch
 * choice. onCreateViewHolder inflates R.layout.branch_card and opens "MyPrefs", the same file
 * BranchSelectionActivity reads, through the constructor's context. onBindViewHolder fills the
 * text views and attaches the same handler to five views; each writes BCode, BName and
 * BranchSelection "1", commits, then starts MainActivityAdmin. Every bind also plays a scale
 * animation.
 */
package info.norvolor.orbitschool.branchselection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Used as the length in milliseconds of both the fade and the scale animation.
     */
    private static final int FADE_DURATION = 1000;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Hold the last clicked values and are shared by all rows, overwritten on each click.
     */
    String Head_ID,Head_Name;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts at -1 so that position 0 counts as not yet shown in setAnimation.
     */
    private int lastPosition = -1;

    private SharedPreferences registrationPreferences;

    private SharedPreferences.Editor registerationPrefsEditor;

    /**
     * The list is stored by reference, not copied, and the context is used to open preferences and
     * start the main screen.
     */
    public RecyclerAdapter(Context context, List<BranchItems> notificationItemList) {
        this.BranchItemsItemList = notificationItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the card root's layout_ attributes are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_card, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);

        // The editor field is replaced for each new holder; click handlers read the field when
        // clicked, so they use the most recent editor.
        registrationPreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        BranchItems item = BranchItemsItemList.get(position);
        holder.tv1.setText(item.getHead_id());
        holder.tv2.setText(item.getHead_name());
        holder.tv3.setText("Address: "+item.getHead_address());

        holder.tv1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Values come from the displayed TextViews rather than the item, so the stored
                // code and name match what the card shows.
                Head_ID=holder.tv1.getText().toString();
                Head_Name=holder.tv2.getText().toString();
                registerationPrefsEditor.putString("BCode", Head_ID);
                registerationPrefsEditor.putString("BName", Head_Name);
                registerationPrefsEditor.putString("BranchSelection", "1");
                // commit writes synchronously, so BCode and BName are saved before
                // MainActivityAdmin starts, and "1" makes the next BranchSelectionActivity launch
                // skip the picker.
                registerationPrefsEditor.commit();
                Log.i("Success", "Saving Complete");
                Intent i = new Intent().setClass(mContext,MainActivityAdmin.class);
                mContext.startActivity(i);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Head_ID=holder.tv1.getText().toString();
                Head_Name=holder.tv2.getText().toString();
                registerationPrefsEditor.putString("BCode", Head_ID);
                registerationPrefsEditor.putString("BName", Head_Name);
                registerationPrefsEditor.putString("BranchSelection", "1");
                registerationPrefsEditor.commit();
                Log.i("Success", "Saving Complete");
                Intent i = new Intent().setClass(mContext,MainActivityAdmin.class);
                mContext.startActivity(i);
            }
        });
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Head_ID=holder.tv1.getText().toString();
                Head_Name=holder.tv2.getText().toString();
                registerationPrefsEditor.putString("BCode", Head_ID);
                registerationPrefsEditor.putString("BName", Head_Name);
                registerationPrefsEditor.putString("BranchSelection", "1");
                registerationPrefsEditor.commit();
                Log.i("Success", "Saving Complete");
                Intent i = new Intent().setClass(mContext,MainActivityAdmin.class);
                mContext.startActivity(i);
            }
        });
        holder.card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Head_ID=holder.tv1.getText().toString();
                Head_Name=holder.tv2.getText().toString();
                registerationPrefsEditor.putString("BCode", Head_ID);
                registerationPrefsEditor.putString("BName", Head_Name);
                registerationPrefsEditor.putString("BranchSelection", "1");
                registerationPrefsEditor.commit();
                Log.i("Success", "Saving Complete");
                Intent i = new Intent().setClass(mContext,MainActivityAdmin.class);
                mContext.startActivity(i);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Head_ID=holder.tv1.getText().toString();
                Head_Name=holder.tv2.getText().toString();
                registerationPrefsEditor.putString("BCode", Head_ID);
                registerationPrefsEditor.putString("BName", Head_Name);
                registerationPrefsEditor.putString("BranchSelection", "1");
                registerationPrefsEditor.commit();
                Log.i("Success", "Saving Complete");
                Intent i = new Intent().setClass(mContext,MainActivityAdmin.class);
                // Only this handler sets NEW_TASK and MULTIPLE_TASK, so a tap on the inner layout
                // starts the main screen in a new task while the other four start it in the
                // current one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                mContext.startActivity(i);
            }
        });
        Log.i("SETTING ANIMATION","SETTING ANIMATION");
        // Runs on every bind, including rows rebound while scrolling back, so each appearance
        // grows the card from nothing.
        setScaleAnimation(holder.itemView);

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return (null != BranchItemsItemList ? BranchItemsItemList.size() : 0);

    }
    /**
     * Animates a row only the first time its position is reached: binding 0, 1, 2 animates each,
     * and scrolling back to 1 does not, since lastPosition is already 2.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Fades the view from fully transparent to opaque over FADE_DURATION.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setScaleAnimation(View view) {
        // Pivot values of 0.5 relative to the view itself scale from its centre, from zero size to
        // full size on both axes.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private List<BranchItems> BranchItemsItemList;
    private Context mContext;

}
