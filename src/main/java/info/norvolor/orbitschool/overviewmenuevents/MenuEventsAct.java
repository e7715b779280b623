/*
 * Shows published events as a one-column grid of titled images fetched from the publication
 * service. onCreate checks connectivity and starts an AsyncCallWS, and pull-to-refresh repeats
 * this with a fresh notesList. The task parses the JSON array into NotesItems, which decide
 * whether there is any data, and into parallel lists of titles, image addresses and descriptions.
 * On the main thread the titles and addresses are paired into ImageModel entries for a new
 * ImageAdapter, and the busy dialog or spinner is closed. The activity, the task and the posted
 * runnable share notesList, data, jsonStr, progressDialog and adapter.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.guestusernotes.NotesItems;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuEventsAct extends AppCompatActivity {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Parsed records of the current load. Only its emptiness is checked on the UI side, because
     * the grid rows come from data.
     */
    private List<NotesItems> notesList= new ArrayList<>();
    private CoordinatorLayout coordinatorLayout;

    //Creating Views
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    ProgressDialog progressDialog;
    ImageAdapter adapter;

    /**
     * Entries shown by ImageAdapter. It is cleared and refilled on every successful load.
     */
    ArrayList<ImageModel> data = new ArrayList<>();

    /**
     * list1 holds titles, list2 image addresses and list3 descriptions, all filled in the same
     * loop pass, so index i matches across them.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;
    String jsonStr;
    SQLiteDB sqlite_obj;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    public static final String MyPREFERENCES = "MyPrefs";
    String UID;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notes);

        setToolbar();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_meal);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // UID is fixed here rather than read from resources, and is sent as the first request
        // argument.
        UID="";

        registrationPreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        sqlite_obj = new SQLiteDB(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        //Initializing Views
        recyclerView = (RecyclerView) findViewById(R.id.meal_recycler_view);

        // A span count of 1 lays the grid out as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);


        notesList.clear();

        // Without a connection no task runs and only a toast appears.
        if(isInternetPresent){
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        }else{
            Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fresh list keeps a refresh from adding records on top of the previous load.
                notesList = new ArrayList<>();
                // Connectivity is checked again on every refresh.
                isInternetPresent = ConnectionDetector.isConnectingToInternet();
                if(isInternetPresent){
                    AsyncCallWS task = new AsyncCallWS();
                    task.execute();
                }else{
                    Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
                    // No task will stop the spinner, so it is stopped here.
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
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set","End");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The home id comes from the up arrow enabled in setToolbar. finish closes this screen
        // before the superclass handles the item.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        String Title="Events";
        super.onResume();
        setTitle(Title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The status flag picks the success or the fail icon, and OK only closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuEventsAct.this, R.style.AppTheme_Dark_Dialog).create();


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
     * Pressing OK calls onBackPressed, so the user leaves the screen when there is nothing to
     * show.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuEventsAct.this).create();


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
     * One load per instance: fetch and parse in the background, then UI work posted with
     * runOnUiThread. The String onPostExecute below is called by hand, not by the framework.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // For a swipe the refresh spinner is already visible, so the modal dialog is used only
            // for the first load.
            if(isInternetPresent && !swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(MenuEventsAct.this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {

                ServiceSetPara serv = new ServiceSetPara();
                // Same request as the list screen: "Events" publications of type "AppPublication",
                // with an empty third argument.
                jsonStr = serv.JSONGETPUBLICATIONS(UID,"Events","","AppPublication");

                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();

                Log.i("RESULT",jsonStr);

                JSONArray arr = new JSONArray(jsonStr);
                if (notesList == null) {
                    notesList = new ArrayList<>();
                } else {
                    // Each element yields one NotesItems. setDesc gets the Description, and
                    // setDescription gets the raw Attachment name, without the base address that
                    // list2 adds.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.optJSONObject(i);
                        NotesItems notes = new NotesItems();
                        notesList.add(notes);
                        notes.setTitle(obj.optString("Title"));
                        notes.setDesc(obj.optString("Description"));
                        notes.setDescription(obj.optString("Attachment"));
                        // getString throws if Title, Attachment or Description is missing, which
                        // ends the load in the catch below. In that case the runnable is never
                        // posted.
                        list1.add(obj.getString("Title"));
                        list2.add("http://app.school.example/Publication/"+obj.getString("Attachment"));
                        list3.add(obj.getString("Description"));
                    }
                }

                // UI work must run on the main thread. The runnable is queued, and doInBackground
                // returns without waiting for it.
                MenuEventsAct.this.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {

                        // An empty array leaves notesList empty, so the dialog is closed and
                        // NoDataFound is shown instead of the grid.
                        if (notesList.isEmpty()) {
                            Log.i("EMPTY","SHOW TOAST");
                            progressDialog.dismiss();
                            NoDataFound(MenuEventsAct.this, "No Data Found", "The Data Has Not Been Published By Classes", false);
                        } else {
                            Log.i("SUCESS","STORED IN LOCAL");

                            // Without clearing, a refresh would show the earlier entries followed
                            // by the new ones.
                            data.clear();

                            // Pairs list1[i] with list2[i]. Both lists grow together in the parse
                            // loop, so three records give three ImageModel entries.
                            for (int i = 0; i < list1.size(); i++) {
                                ImageModel imageModel = new ImageModel();
                                imageModel.setName(list1.get(i));
                                imageModel.setUrl(list2.get(i));
                                Log.i("Image",list2.get(i));
                                data.add(imageModel);
                            }

                            // The adapter gets the application context rather than the activity.
                            adapter = new ImageAdapter(getApplicationContext(),data);

                            adapter.notifyDataSetChanged();

                            // Closes the spinner if this load came from a refresh, otherwise the
                            // dialog opened in onPreExecute.
                            if(swipeRefreshLayout.isRefreshing()){
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            }else{
                                progressDialog.dismiss();
                            }

                            recyclerView.setAdapter(adapter);

                            // An explicit call to the String overload after the adapter is bound.
                            onPostExecute("START");
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(MenuEventsAct.this, progressDialog, swipeRefreshLayout);
            }
            return null;
        }

        /**
         * Runs on the main thread from the posted runnable, once adapter has been created.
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
