/*
 * Fetches the "Features" publications from a web service, turns each JSON entry into a title and
 * an image URL, and lists them with FeaturesAdapter. onCreate checks connectivity and starts an
 * AsyncCall, and each pull-to-refresh starts another AsyncCall that fills a fresh list. AsyncCall
 * parses in doInBackground, then posts a step to the UI thread. That step either shows a no-data
 * dialog that closes the screen, or installs a new adapter and stops whichever spinner was
 * showing. The progress dialog appears only for loads not started by a pull, so it and the swipe
 * spinner are not shown together.
 */
package info.norvolor.orbitschool.overviewfeatures;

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
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuFeaturesActivity extends AppCompatActivity {

    /***********************************
     * ~~~~~~~~~~~~Variable Declaration~~~~~~~~~~~~~~
     **********************************/
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the SharedPreferences file opened in private mode in onCreate.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SwipeRefreshLayout swipeRefreshLayout;
    private FeaturesAdapter adapter;
    /**
     * jsonStr holds the last raw response; UID is set to empty in onCreate and passed as the first
     * argument of the service call.
     */
    String jsonStr, UID;
    RecyclerView recyclerView;
    SQLiteDB sqlite_obj;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    private CoordinatorLayout coordinatorLayout;
    List<String> list1, list2,list3;
    /**
     * The list the background parse appends to; each refresh swaps in a new instance before the
     * next parse.
     */
    private List<ModelClass_Our_Features> featuresList = new ArrayList<>();
    private Toolbar toolbar;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features);
        setToolbar();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_meal);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        UID = "";

        /***********************************************
         * ~~~~~~~~~~~~Local Storage~~~~~~~~~~~~~~
         **********************************************/
        registrationPreferences = this.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        SQLiteDB sqliteDB = new SQLiteDB(getApplicationContext());
        sqlite_obj = sqliteDB;
        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked here for the first load; each pull-to-refresh checks again.
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = (RecyclerView) findViewById(R.id.meal_recycler_view);
       recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        featuresList.clear();


            // Without connectivity no task runs and the list stays empty; only a toast is shown.
            if (isInternetPresent) {
                AsyncCall task = new AsyncCall();
                task.execute();
                } else {
                Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
            }

        /**********************************************
         * ~~~~~~~~~On Refresh Layout~~~~~~~~~~~~~~
         **********************************************/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The new fetch appends to a new list; the adapter on screen keeps the one it shows
                // until it is replaced.
                featuresList = new ArrayList<>();
                // Connectivity is checked again on every refresh.
                isInternetPresent = ConnectionDetector.isConnectingToInternet();
                if (isInternetPresent) {
                    AsyncCall task = new AsyncCall();
                    task.execute();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
                    // The pull spinner is stopped here because no task will run to stop it.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


        }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar skip the action bar setup.
        if(toolbar!=null) {
            Log.i("Toolbar Set","Start");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set","End");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        String Title = "Our Features";
        // The title is reapplied on each resume.
        setTitle(Title);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items inflated, so the menu has no entries of its own; the up arrow
        // is handled in onOptionsItemSelected.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home: {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private class AsyncCall extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown only when connected and the pull spinner is not already running,
            // so a pull-to-refresh shows just its own spinner.
            if (isInternetPresent) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    progressDialog = new ProgressDialog(MenuFeaturesActivity.this,R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");

                    progressDialog.show();

                }
            }

        }

        protected Void doInBackground(final String... args) {
            try {

                    ServiceSetPara serv = new ServiceSetPara();
                    // Network work runs here, off the UI thread; the reply is parsed as a JSON
                    // array below, and a reply that is not an array throws into the catch.
                    jsonStr = serv.JSONGETPUBLICATIONS(UID,"Features","","AppPublication");
                    list1=new ArrayList<>();
                    list2=new ArrayList<>();

                Log.i("RESULT",jsonStr);

                    JSONArray arr = new JSONArray(jsonStr);

                    if (featuresList != null) //checking whether the array already exist
                    {

                        for (int index = 0; index < arr.length(); index++) {
                            // optJSONObject yields null for an element that is not an object; the
                            // optString call then throws into the catch, which abandons the whole
                            // load.
                            JSONObject obj = arr.optJSONObject(index);

                            ModelClass_Our_Features feature = new ModelClass_Our_Features();
                            // The entry is added before its fields are set; the list holds the
                            // same object, so the setters below still reach it.
                            featuresList.add(feature);
                            feature.setTitle(obj.optString("Title"));
                            // optString gives an empty string for a missing key, so the URL then
                            // ends with the base path alone.
                            feature.setImage("http://app.school-portal.example/Publication/" + obj.optString("Attachment"));

                            // Unlike optString above, getString throws when the key is missing, so
                            // one entry without Title or Attachment sends the whole load to the
                            // catch.
                            list1.add(obj.getString("Title"));
                            list2.add("http://app.school-portal.example/Publication/"+obj.getString("Attachment"));
                        }

                    }

                    else

                    {
                        featuresList = new ArrayList<ModelClass_Our_Features>();
                    }

                    // Views may be touched only from the UI thread, so the result is handed over
                    // with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // An empty reply shows a dialog whose OK button leaves the screen
                            // through onBackPressed.
                            if(featuresList.isEmpty())
                            {
                                Log.i("EMPTY","SHOW TOAST");
                                progressDialog.dismiss();
                                NoDataFound(MenuFeaturesActivity.this, "No Data Found", "The Data Has Not Been Published By Classes", false);


                            }

                            else if (featuresList != null) {

                                Log.i("SUCESS","STORED IN LOCAL");

                                // The new adapter wraps the list filled by this run, so refreshed
                                // rows replace the old ones only once it is set on the
                                // RecyclerView.
                                adapter = new FeaturesAdapter(MenuFeaturesActivity.this,featuresList);
                                adapter.notifyDataSetChanged();

                                // A pull-started load stops the swipe spinner; a first load
                                // dismisses the progress dialog opened in onPreExecute.
                                if (swipeRefreshLayout.isRefreshing()) {
                                    recyclerView.setAdapter(adapter);
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                else {

                                    progressDialog.dismiss();
                                }
                                    recyclerView.setAdapter(adapter);
                                    // onPostExecute(String) does not override AsyncTask's
                                    // onPostExecute(Void), so the framework never calls it; this
                                    // call is its only run.
                                    onPostExecute("START");

                            }
                        }

                    });

                }


            catch (final Exception e) {
                e.printStackTrace();
                // Any exception from the fetch, the parse or the loop lands here; LoadFailure.show
                // is given the progress dialog and the refresh layout.
                LoadFailure.show(MenuFeaturesActivity.this, progressDialog, swipeRefreshLayout);
            }
            return null;
        }


        /**
         * Runs on the UI thread only because it is called from the runnable in doInBackground.
         */
        protected void onPostExecute(final String message) {
            adapter.notifyDataSetChanged();
            Log.i("POST","START");

            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            if (jsonStr.equals(null)) {
                showAlertDialog(getApplicationContext(), "No Data", "No Data Found..", false);
            } else {
                Log.i("ADAPTER","BINDING AGAIN");

            }
        }
    }

    /**
     * Builds a dark-themed dialog whose icon reflects status, the success drawable when true and
     * the fail drawable otherwise.
     */
    @SuppressWarnings("deprecation")
    private void showAlertDialog(Context context, String title, String message,
                                 Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuFeaturesActivity.this, R.style.AppTheme_Dark_Dialog).create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);


        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // The empty listener still gives the dialog an OK button; AlertDialog buttons dismiss the
        // dialog when clicked.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        alertDialog.show();
    }

    /**
     * Unlike showAlertDialog, OK here also triggers the back action, so dismissing the dialog
     * closes the activity.
     */
    public void NoDataFound(Context context, String title, String message,
                            Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuFeaturesActivity.this).create();

        alertDialog.setTitle(title);

        alertDialog.setMessage(message);

        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);


        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves the screen, since an empty list has nothing to show.
                MenuFeaturesActivity.this.onBackPressed();
                }
        });

        alertDialog.show();
    }
}
