/*
 * Lists the bus routes of the student's branch. onCreateView reads UID, Head_ID and Subhead_Name
 * from MyPrefs and starts AsyncCallWS, and a swipe starts it again. The worker thread only calls
 * load(). onPostExecute parses the JSON array into NotesItems and hands them to the shared notes
 * RecyclerAdapter, or shows a dialog when nothing was read. A subclass changes the service by
 * overriding load(), and changes the shown texts and reply keys through the protected fields.
 */
package info.norvolor.orbitschool.bus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The bus routes of the student's branch ("Bus Route" notification). Each row is a route and its
 * bus, driver and stops, in the publications list's rows: a tap opens the route's map.
 */
public class BusFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    /**
     * Head_ID is sent as the branch code and Subhead_Name as the medium; missing keys become empty
     * strings.
     */
    protected String UID, B_Code, Medium;
    private List<NotesItems> routeList = new ArrayList<>();
    // What the list shows: its title, the reply's keys of a row's title and text, and the empty message.
    protected String title = "Bus Route", titleKey = "Route", textKey = "Details",
            empty = "The Bus Routes Have Not Been Published By School";

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_notes, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("Head_ID", "");
        Medium = registrationPreferences.getString("Subhead_Name", "");

        recyclerView = (RecyclerView) v.findViewById(R.id.meal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_meal);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads without a connection check; the refresh spinner then stands in
                // for the progress dialog.
                new AsyncCallWS().execute();
            }
        });

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            // Only a toast is shown: the view stays empty until a swipe starts a load.
            Toast.makeText(getActivity(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }
        return v;
    }

    /**
     * Runs on the worker thread and must return the raw reply text. The service object is passed
     * in so an override can call another of its methods.
     */
    protected String load(ServiceSetPara serv) {
        return serv.JSONGETBUSROUTE(UID, B_Code, Medium, "Bus");
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // During a swipe the layout's own spinner shows progress, so no dialog is made.
            // progressDialog may then still hold an earlier, already closed dialog, or null.
            if (!swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            return load(new ServiceSetPara());
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // Null when the very first load came from a swipe.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            swipeRefreshLayout.setRefreshing(false);
            // Cleared here on the main thread, so each load replaces the rows instead of adding to
            // them.
            routeList.clear();
            try {
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    NotesItems route = new NotesItems();
                    route.setTitle(obj.getString(titleKey));
                    route.setDesc(obj.getString(textKey));
                    // The Attachment value goes into the item's description field, apart from the
                    // row text.
                    route.setDescription(obj.getString("Attachment"));
                    routeList.add(route);
                }
            } catch (Exception e) {
                // Logs the raw reply under the list's title; rows parsed before the failure stay
                // in the list.
                Log.i(title, String.valueOf(jsonStr));
            }
            // An empty result shows the empty message and leaves the current adapter in place.
            if (routeList.isEmpty()) {
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog).setTitle("No Data Found")
                        .setMessage(empty).setIcon(R.drawable.fail)
                        .setPositiveButton("OK", null).show();
            } else {
                recyclerView.setAdapter(new RecyclerAdapter(getActivity(), routeList));
            }
        }
    }
}
