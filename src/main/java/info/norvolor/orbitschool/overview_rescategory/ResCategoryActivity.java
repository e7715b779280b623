/*
 * Lists result categories from the web service in a RecyclerView through RecyclerAdapter, and
 * reloads them on a pull-to-refresh gesture. onCreate and each refresh start AsyncCallWS only
 * after a connectivity check passes. The task parses a JSON array of objects with a "Category"
 * field into notesList on a background thread. Then, on the UI thread, it either shows a no-data
 * dialog or installs a new adapter. A progress dialog covers the first load but not a swipe
 * refresh, and whichever indicator is showing is closed when results arrive. A failed fetch or
 * parse goes to LoadFailure.show.
 */
package info.norvolor.orbitschool.overview_rescategory;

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

public class ResCategoryActivity extends AppCompatActivity {
    private final static String ARG_PARAM1 = "param1";

    String jsonStr,UID;
    /**
     * Shared by the UI thread and the background task: onRefresh replaces it, doInBackground
     * appends to it, and the UI-thread runnable hands it to a new adapter.
     */
    private List<ResCatItems> notesList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    SQLiteDB sqlite_obj;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    List<String> list1,list2,list3;
    ProgressDialog progressDialog;
    private Toolbar toolbar;
    private RecyclerAdapter adapter;
    private CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    public static final String MyPREFERENCES = "MyPrefs" ;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);

        setToolbar();

        // Must be found before any task starts, because onPreExecute reads isRefreshing to decide
        // whether to show the progress dialog.
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout_meal);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        UID="";
        registrationPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getApplicationContext());
        // Checked once here for the first load, and checked again by onRefresh.
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = (RecyclerView)findViewById(R.id.meal_recycler_view);
        // The layout manager is set before any adapter, so rows can be laid out as soon as the
        // task sets one.
        recyclerView.setLayoutManager(new LinearLayoutManager((getApplicationContext())));

        // Starts the first load from an empty list.
        notesList.clear();

        if (isInternetPresent) {
            AsyncCallWS task = new AsyncCallWS();
            task.execute();

        } else {

            Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new list, so the current adapter keeps the rows it shows until a new adapter
                // is set.
                notesList = new ArrayList<>();
                // Connectivity is checked again on every refresh.
                isInternetPresent = ConnectionDetector.isConnectingToInternet();
                if (isInternetPresent) {
                    AsyncCallWS task = new AsyncCallWS();
                    task.execute();

                } else {

                    Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
                    // No task runs on this path, so the spinner has to be stopped here or it keeps
                    // turning.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }
    /**
     * Installs the toolbar only when the layout has one, and turns on the up arrow handled in
     * onOptionsItemSelected.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Log.i("Toolbar Set", "Start");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set", "End");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the title applies whenever the screen comes to the foreground.
        String Title="Results Category";
        setTitle(Title);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves an empty options menu.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Loads the category list. execute is only called after isInternetPresent is true, so the
     * connectivity test in onPreExecute only decides between the dialog and the refresh spinner.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void>{
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is only created when no swipe refresh is running. During a refresh,
            // progressDialog keeps whatever it held from an earlier load, or null if there was
            // none.
            if(isInternetPresent && !swipeRefreshLayout.isRefreshing()){
                progressDialog = new ProgressDialog(ResCategoryActivity.this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }


        @Override
        protected Void doInBackground(final String... params) {

            try {
                ServiceSetPara serv = new ServiceSetPara();
                // The reply must parse as a JSON array. Anything else throws JSONException, which
                // the catch below routes to LoadFailure.show.
                jsonStr = serv.JSONGETRESCATEGORY(UID, "ResultCategory");
                        list1 = new ArrayList<String>();

                Log.i("RESULT",jsonStr);

                JSONArray arr = new JSONArray(jsonStr);
                        if (notesList == null) {
                            notesList = new ArrayList<ResCatItems>();

                        } else {
                            for (int i = 0; i < arr.length(); i++) {
                                // optJSONObject returns null for an element that is not an object,
                                // and the optString call then throws. The title uses optString but
                                // list1 uses getString, so an object without "Category" throws
                                // JSONException and the whole load fails.
                                JSONObject obj = arr.optJSONObject(i);
                                ResCatItems category = new ResCatItems();
                                notesList.add(category);
                                category.setTitle(obj.optString("Category"));
                                list1.add(obj.getString("Category"));
                            }
                        }
                        // The adapter and dialogs must be touched on the UI thread, so results are
                        // handed over with runOnUiThread while doInBackground returns at once.
                        ResCategoryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // An empty array such as "[]" leads here: the dialog is closed and
                                // NoDataFound offers an OK that leaves the screen.
                                if (notesList.isEmpty()) {
                                    Log.i("EMPTY", "SHOW TOAST");

                                    progressDialog.dismiss();
                                    NoDataFound(ResCategoryActivity.this, "No Data Found", "The Data Has Not Been Published By School/Classes", false);

                                } else {
                                    Log.i("SUCESS", "STORED IN LOCAL");

                                    // A fresh adapter over notesList replaces the old one. During
                                    // a refresh it is set and the spinner stopped, and otherwise
                                    // the first-load dialog is dismissed.
                                    adapter = new RecyclerAdapter(ResCategoryActivity.this, notesList);
                                    adapter.notifyDataSetChanged();
                                    if (swipeRefreshLayout.isRefreshing()) {

                                        recyclerView.setAdapter(adapter);
                                        swipeRefreshLayout.setRefreshing(false);

                                    } else {
                                        progressDialog.dismiss();
                                    }

                                    recyclerView.setAdapter(adapter);
                                    // AsyncTask invokes onPostExecute(Void), so this String
                                    // overload runs only through this direct call from the
                                    // UI-thread runnable.
                                    onPostExecute("START");

                                }

                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                        // Any failure in fetching, parsing or posting ends here, and both the
                        // dialog and the refresh layout are passed on to LoadFailure.show.
                        LoadFailure.show(ResCategoryActivity.this, progressDialog, swipeRefreshLayout);
                    }
                    return null;
        }


        /**
         * Runs on the UI thread because its only caller is the runOnUiThread runnable. The spinner
         * has already been stopped there, so the isRefreshing branch finds it off.
         */
        protected void onPostExecute(String message) {
            adapter.notifyDataSetChanged();
            Log.i("POST", "START");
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
     * Shows a dark-themed dialog whose OK button only closes it, and status picks the success or
     * fail icon. The dialog is always built on this activity, whatever context is passed.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {

        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(ResCategoryActivity.this, R.style.AppTheme_Dark_Dialog)
                .create();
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
     * Unlike showAlertDialog, the OK button here runs onBackPressed, so dismissing the dialog also
     * leaves this screen.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(ResCategoryActivity.this)
                .create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                ResCategoryActivity.this.onBackPressed();

            }
        });
        alertDialog.show();
    }

}
