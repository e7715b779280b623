/*
 * Binds a list of result categories into a RecyclerView. Each row shows its item's title, and
 * tapping the title or the surrounding layout starts ResultsActivity with that title as the
 * "Category" extra. Every bind also plays a scale-up animation on the row. The constructor keeps
 * the caller's list reference, so later changes to that list are what getItemCount and
 * onBindViewHolder see. A nested AsyncTask fetches results data from ServiceSetPara and then
 * restarts MainActivity as a fresh task.
 */
package info.norvolor.orbitschool.overview_rescategory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.overviewmenuresults.ResultsActivity;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Custom adapter
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Duration for both the fade and the scale animation, so each lasts one second.
     */
    private static final int FADE_DURATION = 1000; // in milliseconds
    /**
     * Highest position setAnimation has animated so far. Starting at -1 lets position 0 animate on
     * its first bind.
     */
    private int lastPosition = -1;
    private List<ResCatItems> ResCatItemsItemList;
    private Context mContext;
    String UID;
    public static final String MyPREFERENCES = "MyPrefs" ;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    LayoutInflater inflater;
    private Context con;
    String SName;
    String jsonStr,Grno,Mobile,Org_Name,B_Code,Srno,Div,Std,Medium,Batch,Rollno,Role,B_Name,Type;

    public RecyclerAdapter(Context context, List<ResCatItems> notificationItemList) {
        this.ResCatItemsItemList = notificationItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from is static, so Java resolves it through the field's declared type and
        // does not need the field to hold an inflater.
        View v = inflater.from(parent.getContext()).inflate(R.layout.examcard_copy, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        // UID is read from the string resources each time a holder is created, and is later passed
        // to the web service call in AsyncCallWSDATA.
        UID = mContext.getResources().getString(R.string.uid);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount, so get stays inside the list.
        ResCatItems item = ResCatItemsItemList.get(position);
        //set data to viewHolder items

        holder.tv1.setText(item.getTitle());
       holder.tv1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The category is read back from the TextView at click time. It is therefore the
               // title from the latest bind, even after the holder has been reused for another
               // row.
               SName = holder.tv1.getText().toString();
                   Intent i = new Intent(mContext, ResultsActivity.class);
                   i.putExtra("Category",SName);
                   mContext.startActivity(i);
           }
       });
        // The whole row gets the same action as the title, so a tap anywhere in it opens that
        // category.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName = holder.tv1.getText().toString();
                SName = holder.tv1.getText().toString();
                Intent i = new Intent(mContext, ResultsActivity.class);
                i.putExtra("Category",SName);
                mContext.startActivity(i);
            }
        });
        Log.i("SETTING ANIMATION","SETTING ANIMATION");
        // Runs on every bind, including when a scrolled-off row is bound again, so rows scale in
        // each time they reappear.
        setScaleAnimation(holder.itemView);

    }

    /**
     * Fetches published results for UID and Role on a background thread and parses the reply as a
     * JSON array. It then posts to the main thread to start MainActivity with a cleared task. Any
     * exception, including a reply that is not a JSON array, skips the navigation silently.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(mContext, "Please Wait..", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                jsonStr = serv.JSONGETPUBLICATIONS( UID, "Results", Role, "GetData");
                JSONArray arr = new JSONArray(jsonStr);
                Log.i("Response Login", jsonStr);
                System.out.println(jsonStr.length());
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                }
                // doInBackground runs off the UI thread, so startActivity is posted through a
                // main-looper Handler.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.i("Success", "Saving Default User and entering");

                        Intent i = new Intent().setClass(mContext, MainActivity.class);
                        // NEW_TASK is needed when mContext is not an Activity, and CLEAR_TASK
                        // empties the task so Back does not return to the earlier screens.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(i);

                    }
                });
            } catch (Exception e) {

            }

            return null;
        }


        protected void onPostExecute(String message) {
            if (message != null) {

                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return (ResCatItemsItemList != null) ? ResCatItemsItemList.size() : 0;
    }


    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Only positions past the highest one seen are animated, so scrolling back up shows
            // rows without animation. Inside this branch the ternary always picks up_from_bottom.
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition)?R.anim.up_from_bottom:R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Set fade in animation
     */
    private void setFadeAnimation(View view) {
        // Fades alpha from fully transparent to opaque over FADE_DURATION.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Set scale animation
     */
    private void setScaleAnimation(View view){
        // Scales X and Y from 0 to full size around the view's own centre, with the pivot at half
        // its width and height.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

    }

}
