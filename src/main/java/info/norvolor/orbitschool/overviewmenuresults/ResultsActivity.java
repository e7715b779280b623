/*
 * Loads result publications for the category passed in the Category intent extra and lists them as
 * ModelClass items. onCreate reads the extra, checks connectivity and starts AsyncCall, and each
 * pull-to-refresh swaps in a new featuresList and starts another task. The task fetches JSON off
 * the main thread and turns each element into a title plus an image address made from a fixed
 * publication base and the attachment name. It then binds a fresh adapter on the UI thread or
 * shows a no-data dialog. The progress dialog only appears for loads that a swipe did not begin.
 */
package info.norvolor.orbitschool.overviewmenuresults;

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

/**
 * Shows result publications for one category as titled images. Tapping an image opens it full
 * screen through ResultsAdapter.
 */
public class ResultsActivity extends AppCompatActivity {
    private static final String ARG_PARAM1 = "param1";

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;

    /**
     * UID is read from the uid string resource and sent with every request. jsonStr keeps the last
     * raw response. Category stays null when the intent has no extras, and is passed to the
     * service as it is.
     */
    String UID, jsonStr,Category;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Name of the private preferences file opened in onCreate.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private ResultsAdapter adapter;
    /**
     * Shared between the UI thread and the background task: onRefresh replaces it and
     * doInBackground appends to it.
     */
    private List<ModelClass> featuresList = new ArrayList<>();
    SQLiteDB sqlite_obj;
    /**
     * Rebuilt on each fetch: titles and full image addresses, in JSON order.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;

    /**
     * Holds the result of the last connectivity check, which onPreExecute reads before deciding
     * whether to show the progress dialog.
     */
    Boolean isInternetPresent = false;

    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features);

        setToolbar();

        // Extras may be absent; Category is then left unset.
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Category = extras.getString("Category");
        }

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_meal);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        UID = getApplicationContext().getResources().getString(R.string.uid);

        registrationPreferences=getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor=registrationPreferences.edit();


        sqlite_obj = new SQLiteDB(getApplicationContext());

        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked here for the first load; each swipe refresh checks again.
        isInternetPresent =  ConnectionDetector.isConnectingToInternet();


        recyclerView = (RecyclerView) findViewById(R.id.meal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        featuresList.clear();

        // With no connection nothing is fetched, and the list stays empty until a refresh
        // succeeds.
        if (isInternetPresent) {
            AsyncCall task = new AsyncCall();
            task.execute();

        } else {
            Toast.makeText(getApplicationContext(),"Internet Connecion Required!!",Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A new list before refetching, because doInBackground appends to it.
                        // Without this, each refresh would repeat every row.
                        featuresList = new ArrayList<>();

                        // Connectivity is checked again on every refresh.
                        isInternetPresent = ConnectionDetector.isConnectingToInternet();
                        if (isInternetPresent) {
                            AsyncCall task = new AsyncCall();
                            task.execute();

                        } else {
                            Toast.makeText(getApplicationContext(),"Internet Connecion Required!!",Toast.LENGTH_SHORT).show();
                            // The swipe started the spinner and no task will run to stop it, so it
                            // is stopped here.
                            swipeRefreshLayout.setRefreshing(false);
                        }


                    }
                }
        );
    }

    private void setToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The up arrow is only set up when the layout has a toolbar; onOptionsItemSelected turns
        // that arrow's home id into finish().
        if (toolbar != null) {
            Log.i("Toolbar Set","Start");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set","End");
        }
    }

    public void onResume(){
        super.onResume();
        // The title is set on every resume, so it is restored whenever the screen returns to the
        // front.
        String Title = "Our Results";
        setTitle(Title);

    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating a menu, so the action bar shows no option items.
        return true;
    }

    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home id comes from the toolbar's up arrow, and the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dark-themed dialog on this activity. status picks the icon (true for success, false
     * for fail), and OK only closes the dialog.
     */
    private void showAlertDialog(Context context, String title, String message,
                                 Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(ResultsActivity.this,R.style.AppTheme_Dark_Dialog).create();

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
     * A new instance is created for each load, because an AsyncTask can only be executed once.
     */
    private class AsyncCall extends AsyncTask<String, Void, Void> {

        boolean failure = false;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(isInternetPresent)
            {
                // A swipe refresh already shows its own spinner, so the modal progress dialog only
                // appears for a load that the user did not pull.
                if(!swipeRefreshLayout.isRefreshing()) {
                    progressDialog =new ProgressDialog(ResultsActivity.this,R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                }
            }

        }
        @Override
        protected Void doInBackground(String... params) {

            try {
                ServiceSetPara serv = new ServiceSetPara();
                // A blocking network call, run here off the main thread; the Category from the
                // intent is sent as the third argument.
                jsonStr = serv.JSONGETPUBLICATIONS(UID,"Results",Category,"AppPublication");

                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();

                Log.i("RESULT",jsonStr);

                // Throws if the response is not a JSON array; control then goes to the catch block
                // and the UI update is skipped.
                JSONArray arr = new JSONArray(jsonStr);
                if (featuresList== null) {
                    featuresList = new ArrayList<ModelClass>();
                } else {
                    // Each array element becomes one ModelClass row appended to whatever
                    // featuresList holds. For example, a four-element array adds four rows, and
                    // onRefresh swaps in a new list first so rows are not doubled.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.optJSONObject(i);
                        ModelClass result = new ModelClass();
                        // The row is added before its fields are set. If a later getString throws,
                        // the rows already added stay in the list.
                        featuresList.add(result);
                        result.setTitle(obj.optString("Title"));
                        // The image field is the fixed publication base followed by the attachment
                        // name, so an Attachment of a.jpg becomes that base plus a.jpg.
                        result.setImage("http://app.results-host.example/Publication/"+obj.optString("Attachment"));

                        // getString throws on a missing key and sends the whole load to the catch
                        // block, while the optString calls above would give an empty string.
                        list1.add(obj.getString("Title"));
                        list2.add("http://app.results-host.example/Publication/"+obj.getString("Attachment"));
                    }
                }
                // Views may only be touched on the main thread, so binding and dialogs are posted
                // there from this background method.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // An empty array reaches this point with no rows, so the user gets the
                        // no-data dialog, whose OK leaves the screen.
                        if (featuresList.isEmpty()) {
                            Log.i("EMPTY", "SHOW TOAST");
                            progressDialog.dismiss();
                            NoDataFound(ResultsActivity.this,"No Data Found","The Data Has Not Been Published By School/Classes",false);

                        }else {
                            Log.i("SUCESS", "STORED IN LOCAL");

                            // A new ResultsAdapter over the current list. Per the class comment,
                            // tapping an image in it opens the image full screen.
                            adapter = new ResultsAdapter(ResultsActivity.this, featuresList);
                            adapter.notifyDataSetChanged();

                            // The indicator to stop depends on how the load began: the swipe
                            // spinner for a refresh, the progress dialog for the first load.
                            if (swipeRefreshLayout.isRefreshing()) {
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            }else {
                                progressDialog.dismiss();

                            }
                            recyclerView.setAdapter(adapter);
                            // This is called directly here on the UI thread, after the new adapter
                            // has been set on the list.
                            onPostExecute("START");
                        }
                    }
                });

            }catch (Exception e) {
                // Any failure in fetching or parsing ends here. LoadFailure.show receives the
                // dialog and refresh layout, and no adapter is bound for this load.
                e.printStackTrace();
                LoadFailure.show(ResultsActivity.this, progressDialog, swipeRefreshLayout);
            }
            return null;
        }

        /**
         * Its parameter is a String, so AsyncTask does not call it after doInBackground; it only
         * runs from the UI runnable above.
         */
        protected void onPostExecute(String message) {
            adapter.notifyDataSetChanged();
            Log.i("POST","START");

            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            if (jsonStr.equals(null)) {
                showAlertDialog(getApplicationContext(), "No Data", "No Data Found..", false);
            } else {
                Log.i("ADAPTER", "BINDING AGAIN");

            }
        }

    }

    /**
     * Unlike showAlertDialog, OK here calls onBackPressed, so acknowledging that there is no data
     * closes the screen.
     */
    public void NoDataFound(Context context, String title, String message,
                            Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(ResultsActivity.this).create();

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

}
