package info.norvolor.orbitschool.remarks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Lists remarks for the stored GK_ID. When online it fetches them from the web service and caches
 * them in SQLite; when offline it shows the cached rows.
 */
public class RemarksFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";

    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private List<RemarksItems> remarksList = new ArrayList<>();

    // Name of Shared Preferences
    public static final String MyPREFERENCES = "MyPrefs";
    // Shared Preferences variable
    private SharedPreferences registrationPreferences;
    // SharedPreferences.Editor to write data into Shared Preference
    private SharedPreferences.Editor registerationPrefsEditor;

    /*
        Connection Detector
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    String GK_ID;
    ProgressDialog progressDialog;

    /*
        LOCAL DATABASE
     */
    List<String> list1,list2,list3;
    SQLiteDB sqlite_obj;

    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The argument goes into the Bundle so it survives fragment recreation. onCreate reads it
     * back.
     */
    public static RemarksFragment newInstance(String param1) {
        RemarksFragment fragment = new RemarksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    String jsonStr;
    TextView Message;
    private String mParam1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //SET TITLE OF ACTIONBAR
        String Title = getActivity().getResources().getString(R.string.remarks);
        // The title is set in onResume so it is restored every time the fragment returns to the
        // foreground.
        getActivity().setTitle(Title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_remarks, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_remarks);
        coordinatorLayout=(CoordinatorLayout)v.findViewById(R.id.coordinatorLayout);

        /*
            Shared Preferences
         */
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        // Get editor to edit in shared Preference
        registerationPrefsEditor = registrationPreferences.edit();

        //TextView
        Message= (TextView) v.findViewById(R.id.tvmsg);

        /*
            Reset remarks count in sharedpref
         */
        registerationPrefsEditor.putInt("Remarkscount",0);
        registerationPrefsEditor.commit();

        sqlite_obj = new SQLiteDB(getActivity());


        /*
            Connection Detector
         */
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked once here. The swipe-refresh listener reuses this value, so a
        // change in connection is only seen when the view is recreated.
        isInternetPresent = cd.isConnectingToInternet();

        GK_ID = registrationPreferences.getString("GK_ID","");
        Log.i("GK_ID",GK_ID);
        recyclerView = (RecyclerView) v.findViewById(R.id.remarks_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // remarksList is a field that outlives the view, and both load paths append to it.
        // Clearing first keeps rows from doubling when the view is rebuilt.
        remarksList.clear();
        if (isInternetPresent)
        {
            //EXECUTE NEXT TASK - GetData
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        }
        else
        {
            Select_Rows();
            // The empty listener still gives the bar a CLOSE button, and tapping it dismisses the
            // indefinite bar.
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

// Changing action button text color
            snackbar.setActionTextColor(Color.RED);

// Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the design library's own id for the message TextView.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new list for the same reason as on first load: every refresh appends a full
                // set of rows. The adapter on screen keeps the list it shows until it is replaced.
                remarksList = new ArrayList<RemarksItems>();

                if (isInternetPresent)
                {
                    //EXECUTE NEXT TASK - GetData
                    AsyncCallWS task = new AsyncCallWS();
                    task.execute();
                }
                else
                {
                    Select_Rows();
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                            .setAction("CLOSE", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

// Changing action button text color
                    snackbar.setActionTextColor(Color.RED);

// Changing message text color
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.YELLOW);
                    snackbar.show();
                }
            }
        });

        return v;
    }

     /*
        LOCAL DATA BASE
     */
    //Store Data In Local Database
    private void sqlite() {
        // Replaces the whole cache, deleting all rows and then inserting the fetched ones, so it
        // mirrors the last stored fetch. list1, list2 and list3 are parallel: one index is one
        // remark.
        sqlite_obj.open();
        sqlite_obj.Remarks_Delete();
        for(int i=0;i<list1.size();i++)
        {
            sqlite_obj.Remarks_Insert(list1.get(i),list2.get(i),list3.get(i));
        }

        sqlite_obj.close();
    }

    //GET DATA FROM LOCAL DATABASE
    private void Select_Rows() {
        sqlite_obj.open();
        // Appends every cached row to remarksList. If there are none, the message view is shown
        // instead of an adapter.
        Cursor c = sqlite_obj.Remarks_Get();
        if(c.moveToFirst()) {
            do {
                DisplayRemarks(c);
            } while (c.moveToNext());
        }
        sqlite_obj.close();


        if (remarksList.isEmpty()) {
            Log.i("EMPTY","SHOW TOAST");
            Message.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
        else
        {

            adapter =new RecyclerAdapter(getActivity(), remarksList);

            //SetAdapter
            recyclerView.setAdapter(adapter);

            // The refresh spinner must be switched off by hand, or it keeps spinning.
            if (swipeRefreshLayout.isRefreshing()) {
                // after the initial loading, if we want to turn off loading indicator, we need to do so manually, so that it will not be stuck in loading stage
                recyclerView.setAdapter(adapter);

                swipeRefreshLayout.setRefreshing(false);
            }

            // lets set the adapter
            recyclerView.setAdapter(adapter);
        }
    }

    //ADD ONE STORED REMARK TO THE LIST
    private  void DisplayRemarks(Cursor c) {
        // Column order must match Remarks_Get: 0 description, 1 posted by, 2 uploaded on. The item
        // is added before it is filled; this works because the list holds the same reference.
        Log.i("OFFLINE MODE","GETTING DATA START");
        RemarksItems cfi = new RemarksItems();

        remarksList.add(cfi);

        cfi.setDescription(c.getString(0));
        cfi.setPosted(c.getString(1));
        cfi.setUploaded(c.getString(2));


        Log.i("OFFLINE MODE","GETTING DATA END");

    }


    /**
     * Fetches remarks on a worker thread. Every view change is posted back to the UI thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //check internet connection
            if (isInternetPresent)
            {
                // The progress dialog appears only on first load, because a swipe refresh already
                // shows its own spinner.
                if (!swipeRefreshLayout.isRefreshing()) {
                    progressDialog = new ProgressDialog(getActivity(),
                            R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                    Log.i("Notice", "Registration: pre-execute completed");
                }
            }
            else
            {
                Select_Rows();

            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try {
                ServiceSetPara serv = new ServiceSetPara();
                // The service is expected to return a JSON array of objects with Remarks,
                // Upload_By and Uploaded_On.
                jsonStr = serv.JSONGETREMARKS(GK_ID,"Remarks");

                // Fresh lists on each run mean the cache write holds only this fetch's rows.
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();

                Log.i("RESULT",jsonStr);
                JSONArray arr = new JSONArray(jsonStr);
                if (remarksList==null) {
                    remarksList=new ArrayList<RemarksItems>();
                }
                else {
                    // optString gives "" for a missing key, but getString throws JSONException.
                    // Any exception ends up in the catch below, which closes the dialog or spinner
                    // and says so, and the cache is left untouched.
                    for (int i=0; i<arr.length(); i++){
                        JSONObject obj = arr.optJSONObject(i);
                        final RemarksItems re = new RemarksItems();
                        remarksList.add(re);
                        re.setDescription(obj.optString("Remarks"));
                        re.setPosted(obj.optString("Upload_By"));
                        re.setUploaded(obj.optString("Uploaded_On"));

                        list1.add(obj.getString("Remarks"));
                        list2.add(obj.getString("Upload_By"));
                        list3.add(obj.getString("Uploaded_On"));
                    }


                }
                // Views may only be touched on the main thread, and doInBackground runs on a
                // worker.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // An empty response skips sqlite(), so the previously cached rows stay
                        // available offline.
                        if (remarksList.isEmpty()) {
                            Log.i("EMPTY","SHOW TOAST");
                            progressDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            Message.setVisibility(View.VISIBLE);

                        }
                        else {
                            sqlite();
                            Log.i("SUCESS","STORED IN LOCAL");
                            adapter = new RecyclerAdapter(getActivity(), remarksList);
                            adapter.notifyDataSetChanged();

                            if (swipeRefreshLayout.isRefreshing()) {
                                // after the initial loading, if we want to turn off loading indicator, we need to do so manually, so that it will not be stuck in loading stage
                                recyclerView.setAdapter(adapter);

                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                progressDialog.dismiss();
                            }

                            // lets set the adapter
                            recyclerView.setAdapter(adapter);

                            // This explicit call is the only way onPostExecute(String) runs.
                            onPostExecute("START");
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), progressDialog, swipeRefreshLayout);
            }
            return null;
        }

        /**
         * The task's result type is Void, so this String overload does not override the framework
         * callback. AsyncTask never calls it on its own.
         */
        protected void onPostExecute(String message) {

            adapter.notifyDataSetChanged();
            Log.i("POST", "START");

            if (swipeRefreshLayout.isRefreshing()) {
                // after the initial loading, if we want to turn off loading indicator, we need to do so manually, so that it will not be stuck in loading stage
                recyclerView.setAdapter(adapter);

                swipeRefreshLayout.setRefreshing(false);

            }

            if (jsonStr.equals(null)) {

                Message.setVisibility(View.VISIBLE);

            }

            else {
                Log.i("ADAPTER","BINDING AGAIN");
            }
        }
    }
}
