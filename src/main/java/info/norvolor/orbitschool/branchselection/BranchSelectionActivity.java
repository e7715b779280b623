/*
 * Shows a list of branches fetched from a web service and lets the user pick one, or jumps
 * straight to the admin main screen when a branch choice is already stored. onCreate reads
 * "Status" and "BranchSelection" from the "MyPrefs" shared preferences; when Status is "1" and
 * BranchSelection is not "0", it finishes and starts MainActivityAdmin. Otherwise, with a
 * connection present, it runs AsyncCallWS. That task calls the GetMedium service on a background
 * thread, turns each JSON object into a BranchItems in userList, and attaches a RecyclerAdapter on
 * the UI thread. Without a connection only a Snackbar is shown, and the adapter, writing to the
 * same preferences file, records the pick.
 */
package info.norvolor.orbitschool.branchselection;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BranchSelectionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private static final int REQUEST_SIGNUP = 0;
    private static final String TAG = "Educare - Login";
    private Button Enter;
    Boolean isInternetPresent = false;
    ProgressDialog progressDialog;
    /**
     * jsonStr is written by the background task and holds the raw service response.
     */
    String UID, Org_Name, jsonStr, Mobile, Role, SName;
    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    /**
     * Filled by the background task and handed to the adapter by reference, so the adapter reads
     * the same list.
     */
    private List<BranchItems> userList = new ArrayList<>();
    private GridLayoutManager lLayout;
    ConnectionDetector cd;
    private SharedPreferences registrationPreferences;
    public static final String MyPREFERENCES = "MyPrefs";

    private SharedPreferences.Editor registerationPrefsEditor;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userselection);
        Spinner spinner=(Spinner)findViewById(R.id.spinnerusers);

        // The connection check is read once here; both the load decision below and onPreExecute
        // use this stored value.
        cd=new ConnectionDetector(getApplicationContext());
        // Check if Internet present
        isInternetPresent=ConnectionDetector.isConnectingToInternet();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Both values come from string resources, so they are fixed for the build rather than read
        // from preferences.
        UID=getApplicationContext().getResources().getString(R.string.uid);
        Org_Name=getApplicationContext().getResources().getString(R.string.org_name);
        Enter=(Button)findViewById(R.id.btn_enter);


        registrationPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // The default "" means a missing Status key matches neither branch, and the picker is
        // shown.
        if(registrationPreferences.getString("Status","").equals("1")){
            // Only an explicit "0" keeps the picker; any other value, including a missing key read
            // as "", redirects. The adapter writes "1" when a branch is picked.
            if(registrationPreferences.getString("BranchSelection","").equals("0")){
                Log.i("BranchSelection","0");

            }
            else {
                Log.i("BranchSelection","1 Redirect");
                Intent i = new Intent(BranchSelectionActivity.this, MainActivityAdmin.class);
                Log.i(TAG, "Logged in got data from preferences");
                // Finishing before starting the main screen keeps this activity off the back
                // stack, so Back from there does not return here.
                finish();
                startActivity(i);
            }
        }
        else if(registrationPreferences.getString("Status","").equals("2")){

        }

        // setToolbar looks up R.id.toolbar, a different id from toolbar1 above; when found it
        // replaces the action bar set earlier.
        setToolbar();

        recyclerView = (RecyclerView) findViewById(R.id.users_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is emptied before the task appends, so rows are not doubled if onCreate runs
        // again.
        userList.clear();
        if(isInternetPresent){
            AsyncCallWS task = new AsyncCallWS();
            task.execute();

        }
        else {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.RED).show();
        }

    }

    @Override
    public void onBackPressed(){
        // Back sends the whole task to the background instead of finishing, so the app keeps
        // running with this screen kept.
        moveTaskToBack(true);
    }

    /**
     * The OK button only dismisses; the icon is the success or fail drawable depending on status.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        alertDialog.show();
    }
    /**
     * Same dialog as showAlertDialog, but OK also finishes the activity.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        alertDialog.show();
    }


    private void setToolbar() {
        // Turn on the Toolbar to replace ActionBar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Runs onPreExecute on the UI thread, then doInBackground off it; the list and adapter are
     * both built from doInBackground.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(isInternetPresent){


                Log.i("SMG", "Registration: pre-execute completed");
            }
            else {
                showAlertDialog(BranchSelectionActivity.this,"No Internet Connection",
                        "You don't have internet connection.", false);
            }
            Log.i("SMG", "Registration: pre-execute completed");

        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");


            try {

                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The response is expected to be the text of a JSON array of branch objects.
                jsonStr = serv.JSONGETMEDIUM("","GetMedium");
                // A bad response makes this throw. The catch below ends the task with a message,
                // and no adapter is attached.
                JSONArray arr = new JSONArray(jsonStr);
                Log.i("Response Login", jsonStr);
                System.out.println(jsonStr.length());

                // Each object maps Head_Id, Medium and Head_Address to the item; optString yields
                // "" for a missing key. The item is added before its fields are set, but it is the
                // same object, so the list sees the values.
                for (int i = 0; i < arr.length(); i++) {
                    final JSONObject obj = arr.getJSONObject(i);
                    final BranchItems res = new BranchItems();
                    userList.add(res);
                    res.setHead_id(obj.optString("Head_Id"));
                    res.setHead_name(obj.optString("Medium"));
                    res.setHead_address(obj.optString("Head_Address"));
                }

                // RecyclerView may only be touched on the UI thread, so the adapter is attached
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The adapter starts activities, so it needs the activity context
                        adapter = new RecyclerAdapter(BranchSelectionActivity.this, userList);
                        recyclerView.setAdapter(adapter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(BranchSelectionActivity.this, null, null);
            }
            return null;
        }
        protected void onPostExecute(String message) {
            Log.i(TAG, "Login: Post Request Closed");
            if (message != null) {

                Toast.makeText(BranchSelectionActivity.this, message, Toast.LENGTH_LONG).show();


            }


        }
    }
}
