/*
 * Lists the school's published notes and lets the user pull to refresh. onCreate wires the list
 * and the refresh gesture. When online it starts AsyncCallWS; when offline it only shows a toast.
 * The task fetches the "Notes" publications off the UI thread. onPostExecute stops the indicators,
 * rebuilds notesList from the JSON array, and then either sets a new adapter or shows a dialog
 * that leaves the screen.
 */
package info.norvolor.orbitschool.overviewmenunotes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.guestusernotes.NotesItems;
import info.norvolor.orbitschool.guestusernotes.RecyclerAdapter;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The school's "Notes" publications (About School): title and description; a tap opens the
 * attachment.
 */
public class MenuNotesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    String UID;
    /**
     * Rebuilt in place on every load, and each adapter receives this same list object.
     */
    private List<NotesItems> notesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        setTitle("Notes");
        // UID comes from the same string resource that IntroActivity sends.
        UID = getResources().getString(R.string.uid);

        recyclerView = (RecyclerView) findViewById(R.id.meal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_meal);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs a new task; its onPreExecute sees the spinner already running and
                // skips the dialog.
                new AsyncCallWS().execute();
            }
        });

        // Constructing the detector sets the static context that the check below uses.
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // A dialog is shown only when the load did not come from pull-to-refresh, which has
            // its own spinner.
            if (!swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(MenuNotesActivity.this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            ServiceSetPara serv = new ServiceSetPara();
            // Asks for publications of type "Notes" with an empty third argument, under the
            // "AppPublication" service name.
            return serv.JSONGETPUBLICATIONS(UID, "Notes", "", "AppPublication");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // Null when no load has shown a dialog yet, for example when the first run came from a
            // refresh.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Stops the spinner whichever indicator this load used.
            swipeRefreshLayout.setRefreshing(false);
            // Parsing into a cleared list on the UI thread means a refresh replaces the rows
            // instead of adding to them.
            notesList.clear();
            try {
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    NotesItems notes = new NotesItems();
                    // getString throws on a missing key, so one incomplete row ends the parse and
                    // keeps only the rows read before it.
                    notes.setTitle(obj.getString("Title"));
                    notes.setDesc(obj.getString("Description"));
                    // setDesc takes the Description text and setDescription takes the Attachment
                    // value.
                    notes.setDescription(obj.getString("Attachment"));
                    notesList.add(notes);
                }
            } catch (Exception e) {
                // A null or non-array reply lands here too; only the raw reply is logged.
                Log.i("NOTES", String.valueOf(jsonStr));
            }
            // An empty list means no rows, a failed call, or a parse error before the first row.
            if (notesList.isEmpty()) {
                // OK leaves the screen, as on the other About School lists.
                new AlertDialog.Builder(MenuNotesActivity.this).setTitle("No Data Found")
                        .setMessage("The Data Has Not Been Published By School/Classes").setIcon(R.drawable.fail)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }).show();
            } else {
                // Each load sets a fresh adapter over the same list object.
                recyclerView.setAdapter(new RecyclerAdapter(MenuNotesActivity.this, notesList));
            }
        }
    }
}
