/*
 * Shows a list of users as cards and, when one is tapped, fetches that user's details and opens
 * the main screen with them. A tap on any of five parts of a card copies the card's name and ID
 * text into fields, then starts AsyncCallWSDATA, which sends the ID and the stored role to the
 * "GetData" web call. It parses the returned JSON array, then posts a Runnable to the main thread
 * that writes those values to the "MyPrefs" preferences and starts MainActivity. The click
 * listeners, the background task and the Runnable hand values to each other only through the
 * adapter's instance fields. onCreateViewHolder loads Role and Type, so the request uses whatever
 * it read last.
 */
package info.norvolor.orbitschool.userselection;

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
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    //our user item objects
    private List<UserItems> UserItemsItemList;
    private Context mContext;
    /**
     * Highest position already animated by setAnimation; starting at -1 lets position 0 qualify on
     * the first call.
     */
    private int lastPosition = -1;
    /**
     * Length in milliseconds shared by the fade and scale animations.
     */
    private static final int FADE_DURATION = 1000;

    /**
     * Same file name as UserFragment.MyPREFERENCES, so the values saved here are the ones that
     * screen reads back.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Fields shared between the click listeners, the background task and the main-thread Runnable;
     * each new request overwrites them.
     */
    String jsonStr=null,UID,B_Code,Medium,Std,Div,Batch,Grno,Rollno,
            Type,SName,Srno,Role,Org_Name,Mobile,B_Name,student_id,
            Head_Name,Head_ID,Subhead_Name,Subhead_ID,GK_ID,GK_UID,GK_StdID,
            Std_ID,Std_Name,Batch_ID,Batch_Name;

    /**
     * Opened in onCreateViewHolder and kept so the Runnable in AsyncCallWSDATA can save through
     * it.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    Context context;
    LayoutInflater inflater;
    private Context con;

    public RecyclerAdapter(Context context,List<UserItems> notificationItemList) {
        this.UserItemsItemList = notificationItemList;
        this.mContext = context;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflating and returning our users_card_new view

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_card_new, null);
        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);

          // Re-read on every new holder, so Role holds the value stored at the last holder
          // creation, not at the time of the click.
          registrationPreferences = mContext.getSharedPreferences(RecyclerAdapter.MyPREFERENCES, mContext.MODE_PRIVATE);
          registerationPrefsEditor = registrationPreferences.edit();

          Role = registrationPreferences.getString("Role", "");
          Mobile = registrationPreferences.getString("Username", "");
          // Type comes from a string resource rather than preferences and is saved under "Type"
          // for UserFragment to read.
          Type = mContext.getResources().getString(R.string.type);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        //getting the user of the specified position
        final UserItems UserItems = UserItemsItemList.get(position);

        //binding the data with the viewholder views
        holder.tv1.setText(UserItems.getUser());
        // tv2 holds the item ID; the click listeners read it back as Srno, the key sent to the web
        // call.
        holder.tv2.setText(UserItems.getId());
        holder.tv3.setText("Std: "+UserItems.getStd());
        holder.tv4.setText("Batch: "+UserItems.getDiv());
        holder.tv5.setText("ID: "+UserItems.getGrno());
        holder.student_id.setText("ID: "+UserItems.getStudent_id());

        // Each listener reads the name and ID from the holder at click time, so a recycled holder
        // sends the item it currently shows.
        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName=holder.tv1.getText().toString();
                Srno=holder.tv2.getText().toString();

                // A new task is created per click because an AsyncTask instance can only be
                // executed once.
                AsyncCallWSDATA task = new AsyncCallWSDATA();
                task.execute();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName=holder.tv1.getText().toString();
                Srno=holder.tv2.getText().toString();

                AsyncCallWSDATA task = new AsyncCallWSDATA();
                task.execute();
            }
        });
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName=holder.tv1.getText().toString();
                Srno=holder.tv2.getText().toString();

                AsyncCallWSDATA task = new AsyncCallWSDATA();
                task.execute();
            }
        });
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName=holder.tv1.getText().toString();
                Srno=holder.tv2.getText().toString();

                AsyncCallWSDATA task = new AsyncCallWSDATA();
                task.execute();
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SName=holder.tv1.getText().toString();
                Srno=holder.tv2.getText().toString();

                AsyncCallWSDATA task = new AsyncCallWSDATA();
                task.execute();

            }
        });

        Log.i("SETTING ANIMATION", "SETTING ANIMATION");
        // Runs on every bind, so rows recycled while scrolling also grow from zero size again.
        setScaleAnimation(holder.itemView);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return UserItemsItemList != null ? UserItemsItemList.size() : 0;
    }

    /**
     * Plays only for a position past lastPosition, so rows already seen do not slide in again when
     * scrolled back to.
     */
    private void setAnimation(View viewToAnimate, int position) {
            if(position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to 1 around the view's centre (0.5 of its own width and height).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The toast appears on the main thread before the request begins.
            Toast.makeText(mContext, "Please Wait..", Toast.LENGTH_SHORT).show();
        }
        @Override
        protected Void doInBackground(String... params) {

            try {

                ServiceSetPara serv = new ServiceSetPara();
                // The card's ID text and the stored role identify the user; "GetData" names the
                // operation.
                jsonStr = serv.JSONGETDATA(Srno,Role,"GetData");

                JSONArray arr = new JSONArray(jsonStr);

                Log.i("Response Login", jsonStr);

                System.out.println(jsonStr.length());

                // Every element overwrites the same fields, so only the last object's values are
                // saved; an empty array leaves the fields as they were, null on a first request.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);

                    student_id=obj.getString("Student_Id");
                    Head_Name=obj.getString("Head_Name");
                    Head_ID=obj.getString("Head_Id");
                    Subhead_Name=obj.getString("Subhead_Name");
                    Subhead_ID=obj.getString("Subhead_Id");
                    GK_ID=obj.getString("ID");
                    GK_UID=obj.getString("UUID");
                    // Student_Id is read into both student_id and GK_StdID, so both keys are saved
                    // with the same value.
                    GK_StdID=obj.getString("Student_Id");
                    Std_ID=obj.getString("Std_Id");
                    Std_Name=obj.getString("Std_Name");
                    Batch_ID=obj.getString("Batch_ID");
                    Batch_Name=obj.getString("Batch_Name");

                }

                // Preference writes and startActivity are handed to the main looper instead of
                // running on the background thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.i("Success", "Saving Default User and entering");

                        // "UserSelection" is set to "1" alongside the user's details in the same
                        // commit.
                        registerationPrefsEditor.putString("UserSelection", "1");
                        registerationPrefsEditor.putString("Student Name", SName);
                        registerationPrefsEditor.putString("MatStudent", SName);
                        registerationPrefsEditor.putString("Student_Id",student_id);
                        registerationPrefsEditor.putString("SrNo", Srno);
                        registerationPrefsEditor.putString("Role", Role);
                        registerationPrefsEditor.putString("Head_Name",Head_Name);
                        registerationPrefsEditor.putString("Head_ID",Head_ID);
                        registerationPrefsEditor.putString("Type",Type);
                        registerationPrefsEditor.putString("Subhead_Name",Subhead_Name);
                        registerationPrefsEditor.putString("Subhead_ID",Subhead_ID);
                        registerationPrefsEditor.putString("GK_ID",GK_ID);
                        registerationPrefsEditor.putString("GK_UID",GK_UID);
                        registerationPrefsEditor.putString("GK_StdID",GK_StdID);
                        registerationPrefsEditor.putString("Std_ID",Std_ID);
                        registerationPrefsEditor.putString("Std_Name",Std_Name);
                        registerationPrefsEditor.putString("Batch_ID",Batch_ID);
                        registerationPrefsEditor.putString("Batch_Name",Batch_Name);
                        // commit writes synchronously, so the values are stored before
                        // MainActivity starts and reads them.
                        registerationPrefsEditor.commit();

                        Log.i("Success", "Saving Complete");
                        Intent intent = new Intent().setClass(mContext, MainActivity.class);

                        // Start the main screen in a new task
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        mContext.startActivity(intent);

                    }
                });

            } catch (Exception e) {
            }
            // An exception from the call or from parsing skips the Runnable, so nothing is saved
            // and no screen opens.
            return null;
        }

        protected void onPostExecute(String message) {
            if (message != null) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
