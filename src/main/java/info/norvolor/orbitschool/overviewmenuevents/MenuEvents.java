/*
 * Shows a scrolling list of published events, each with a title and an image address built from
 * its attachment name. onCreate checks connectivity and starts an AsyncCall, and pull-to-refresh
 * does the same with a fresh list. The task fetches a JSON array from ServiceSetPara, turns each
 * element into a ModelClass_Our_Features row and posts the UI work to the main thread. There it
 * either reports no data, with a dialog that leaves the screen, or binds a new FeaturesAdapter and
 * stops whichever busy indicator is showing. featuresList, jsonStr, progressDialog and adapter are
 * shared between the activity, the task and the posted runnable.
 */
package info.norvolor.orbitschool.overviewmenuevents;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.overviewfeatures.FeaturesAdapter;
import info.norvolor.orbitschool.overviewfeatures.ModelClass_Our_Features;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuEvents extends AppCompatActivity {
    private static final String ARG_PARAM1 = "param1";
    /**
     * The rows the adapter shows. The task appends to whatever list this field holds when it runs,
     * which is why onCreate and each refresh start it empty.
     */
    private List<ModelClass_Our_Features> featuresList = new ArrayList<>();
    private CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    private FeaturesAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raw reply from the last request, kept so onPostExecute can read it after the background
     * work.
     */
    String jsonStr;
    ProgressDialog progressDialog;
    /**
     * list1 and list2 are rebuilt on every load as parallel lists of titles and image addresses,
     * so index i in each refers to the same event.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;
    SQLiteDB sqlite_obj;
    ConnectionDetector cd;
    /**
     * Set just before each task is launched, and read by onPreExecute.
     */
    Boolean isInternetPresent = false;
    public static final String MyPREFERENCES = "MyPrefs";
    String UID;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_features);

        setToolbar();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_meal);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // Sent as the first argument of the publication request.
        UID = getApplicationContext().getResources().getString(R.string.uid);
        registrationPreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        sqlite_obj = new SQLiteDB(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked here for the first load; the refresh listener checks again.
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = (RecyclerView) findViewById(R.id.meal_recycler_view);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        featuresList.clear();

        // Without a connection no task runs, so the list stays empty and only a toast is shown.
        if(isInternetPresent){
            AsyncCall task = new AsyncCall();
            task.execute();
        }else{
            Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new list stops a refresh from appending to the previous rows. The adapter
                // keeps showing the old list until the new one is bound.
                featuresList = new ArrayList<>();
                // Connectivity is checked again on every refresh.
                isInternetPresent = ConnectionDetector.isConnectingToInternet();
                if(isInternetPresent){
                    AsyncCall task = new AsyncCall();
                    task.execute();
                }else{
                    Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
                    // No task will run to stop the spinner, so it is stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }


    private void setToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Log.i("Toolbar Set","Start");
            setSupportActionBar(toolbar);
            // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which closes the
            // activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set","End");
        }
    }


    @Override
    public void onResume() {
        String Title="Our Events";
        super.onResume();
        setTitle(Title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so no menu items are added.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAlertDialog(Context context, String title, String message, Boolean status) {
        // The status flag picks the success or the fail icon. The button's listener is empty, so
        // OK just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(MenuEvents.this, R.style.AppTheme_Dark_Dialog).create();


        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Unlike showAlertDialog, pressing OK here also calls onBackPressed, which leaves this screen.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuEvents.this).create();


        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Runs one load: fetch and parse in doInBackground, then UI work through runOnUiThread. It
     * does not override onPostExecute(Void), so the framework adds nothing after the background
     * step.
     */
    private class AsyncCall extends AsyncTask<String, Void, Void> {
          boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A pull-to-refresh already shows its own spinner, so the modal dialog appears only
            // for the first load from onCreate.
            if(isInternetPresent && !swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(MenuEvents.this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                // Requests the "Events" publications of type "AppPublication" for UID, with an
                // empty third argument.
                jsonStr = serv.JSONGETPUBLICATIONS(UID,"Events","","AppPublication");

                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();


                Log.i("RESULT",jsonStr);

                // Any exception from here on, including a reply that is not a JSON array, ends the
                // task in the catch below, which closes the dialog or spinner and says so.
                JSONArray arr = new JSONArray(jsonStr);
                if (featuresList == null) {
                    featuresList = new ArrayList<>();
                } else {
                    // Each element becomes one row. For example, an element with Title "Sports
                    // Day" and Attachment "s.jpg" gives a row titled "Sports Day" whose image is
                    // the publication base address followed by "s.jpg".
                    for (int i = 0; i < arr.length(); i++) {
                        // optJSONObject returns null for an element that is not an object. The
                        // next call then throws, which lands in the catch below.
                        JSONObject obj = arr.optJSONObject(i);
                        ModelClass_Our_Features event = new ModelClass_Our_Features();
                        featuresList.add(event);
                        event.setTitle(obj.optString("Title"));
                        event.setImage("http://app.school.example/Publication/"+obj.optString("Attachment"));

                        // getString throws when the key is absent, whereas optString above returns
                        // an empty string. A record without Title or Attachment therefore stops
                        // the whole load after its row has already been added.
                        list1.add(obj.getString("Title"));
                        list2.add("http://app.school.example/Publication/"+obj.getString("Attachment"));
                    }
                }

                // View and dialog changes must run on the main thread. The runnable is only
                // queued, so doInBackground can return before it runs.
                MenuEvents.this.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {

                        // A reply of "[]" adds no rows, so the dialog is closed and NoDataFound
                        // offers a way back.
                        if (featuresList.isEmpty()) {
                            Log.i("EMPTY","SHOW TOAST");
                            progressDialog.dismiss();
                            NoDataFound(MenuEvents.this, "No Data Found", "The Data Has Not Been Published By Classes", false);
                        } else {
                            Log.i("SUCESS","STORED IN LOCAL");

                            // A new adapter is built over the current list on every successful
                            // load.
                            adapter = new FeaturesAdapter(MenuEvents.this,featuresList);
                            adapter.notifyDataSetChanged();

                            // Whichever indicator this load started is closed: the spinner for a
                            // refresh, otherwise the progress dialog from onPreExecute.
                            if(swipeRefreshLayout.isRefreshing()){
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            }else{
                                progressDialog.dismiss();
                            }

                            recyclerView.setAdapter(adapter);

                            // Calls the String overload directly. By now the adapter is bound and
                            // any refresh spinner has stopped.
                            onPostExecute("START");
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(MenuEvents.this, progressDialog, swipeRefreshLayout);
            }
            return null;
        }

        /**
         * Reached only through the explicit call in the posted runnable, on the main thread, after
         * adapter has been assigned.
         */
        protected void onPostExecute(String message) {

            adapter.notifyDataSetChanged();
            Log.i("POST","START");

            if(swipeRefreshLayout.isRefreshing()){
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            if(jsonStr.equals(null)){
                showAlertDialog(getApplicationContext(),"No Data","No Data Found..",false);
            }
            else{
                Log.i("ADAPTER","BINDING AGAIN");
            }
        }

    }
}
