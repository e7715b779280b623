/*
 * Reads the stored Username and Role, asks the GetStudents service for the children of that login
 * and lists them. onCreate sets up the toolbar and the list, then starts AsyncCallWS only when
 * connected; otherwise it shows a snackbar and the list stays empty. The task fetches the raw
 * reply off the UI thread and parses it in onPostExecute on the UI thread. There it rebuilds
 * userList and attaches a new RecyclerAdapter that holds this activity and the list.
 */
package info.norvolor.orbitschool.userselection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the children of the signed-in mobile (GetStudents). A tap on one is handled by
 * RecyclerAdapter, which loads that child's data and opens MainActivity.
 */
public class UserSelectionActivityNew extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView recyclerView;
    private List<UserItems> userList = new ArrayList<>();
    /**
     * Mobile comes from the "Username" key, not a key named after the mobile; both are sent to
     * GetStudents.
     */
    String Mobile, Role;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userselection);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        SharedPreferences registrationPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Mobile = registrationPreferences.getString("Username", "");
        // Missing keys read as empty strings and are sent as they are.
        Role = registrationPreferences.getString("Role", "");

        recyclerView = (RecyclerView) findViewById(R.id.users_recycler_view);
        // The list's own size does not depend on its contents, which lets RecyclerView skip
        // relayout of the whole view when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ConnectionDetector(getApplicationContext());
        if (ConnectionDetector.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.RED).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen, so it is
        // never popped to reveal an earlier activity.
        moveTaskToBack(true);
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Only the network call runs here; parsing waits for onPostExecute so the list and
            // adapter are touched on the UI thread alone.
            return new ServiceSetPara().JSONGETSTUDENTS(Mobile, Role, "GetStudents");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            try {
                // A null or non-array reply throws into the catch below, which logs the raw reply
                // (String.valueOf prints null as "null") and sets no adapter.
                JSONArray arr = new JSONArray(jsonStr);
                // Cleared right before refilling, so running the task again replaces the rows
                // instead of appending to them.
                userList.clear();
                for (int i = 0; i < arr.length(); i++) {
                    // getJSONObject throws on an element that is not an object, which abandons the
                    // whole list, not just that row.
                    JSONObject obj = arr.getJSONObject(i);
                    UserItems item = new UserItems();
                    item.setUser(obj.optString("Student_Name"));
                    item.setId(obj.optString("ID"));
                    item.setStd(obj.optString("Std_Name"));
                    item.setDiv(obj.optString("Batch_Name"));
                    item.setGrno(obj.optString("GR_No"));
                    item.setStudent_id(obj.optString("Student_Id"));
                    userList.add(item);
                }
                // A new adapter is built on each successful load; rows appear only at this point.
                recyclerView.setAdapter(new RecyclerAdapter(UserSelectionActivityNew.this, userList));
            } catch (Exception e) {
                Log.e("GetStudents", String.valueOf(jsonStr));
            }
        }
    }
}
