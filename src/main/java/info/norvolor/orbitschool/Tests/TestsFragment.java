/*
 * Shows the list of test months for the student whose ids are kept in shared preferences, taking
 * them from the web service when a connection is found and from a local SQLite table otherwise.
 * onCreateView reads the ids, checks connectivity once, and either starts AsyncCallWS or calls
 * Select_Rows; pull-to-refresh repeats that same choice using the stored flag. AsyncCallWS fetches
 * and parses JSON in the background, then on the UI thread saves the names through sqlite(),
 * builds a RecyclerAdapter over examList and sets it. The argument given to newInstance,
 * "Schedule" or "Results", sets the title and is handed to the adapter to route taps.
 */
package info.norvolor.orbitschool.Tests;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Lists test months, online from the web service or offline from the local db
 */
public class TestsFragment extends Fragment {
    /**
     * Opened and closed around each use in sqlite() and Select_Rows.
     */
    SQLiteDB sqlite_obj;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Month names from the latest fetch; sqlite() writes exactly these to the local table.
     */
    List<String> list1;
    /**
     * Read from preferences in onCreateView, "" when a key is missing, and sent to the service.
     */
    String Head, Subhead, Std, Batch;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Set only in onCreateView, so a refresh reuses the result of that one check.
     */
    Boolean isInternetPresent = false;
    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    ConnectionDetector cd;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;

    ProgressDialog progressDialog;
    String jsonStr;

    /**
     * Shared by the background task and the UI thread: cleared in onCreateView, replaced on
     * refresh, filled by parsing or by DisplayExams.
     */
    private List<TestsItems> examList = new ArrayList<TestsItems>();
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private String mParam1;

    /**
     * Create the fragment through this method, since onResume calls mParam1.equals and mParam1 is
     * set only from these arguments.
     */
    public static TestsFragment newInstance(String param1) {
        TestsFragment fragment = new TestsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public TestsFragment() {
        // Required empty public constructor
    }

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
        // Any value other than "Schedule" or "Results" gets the plain title "Tests".
        if (mParam1.equals("Schedule")) {
            String Title = getActivity().getResources().getString(R.string.testschedule);
            getActivity().setTitle(Title);
        } else if (mParam1.equals("Results")) {
            String Title = getActivity().getResources().getString(R.string.testresults);
            getActivity().setTitle(Title);
        } else {
            getActivity().setTitle("Tests");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_exam_syllabus, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_exam);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        sqlite_obj = new SQLiteDB(getActivity());


        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here; switching the network later does not change the
        // branch a refresh takes.
        isInternetPresent = cd.isConnectingToInternet();
        Head = registrationPreferences.getString("Head_ID", "");
        Subhead = registrationPreferences.getString("Subhead_ID", "");
        Std = registrationPreferences.getString("Std_ID", "");
        Batch = registrationPreferences.getString("Batch_ID", "");
        Log.i("Head", Head);
        Log.i("Subhead", Subhead);
        Log.i("Std", Std);
        Log.i("Batch", Batch);

        recyclerView = (RecyclerView) v.findViewById(R.id.exam_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The field outlives the view, so clearing keeps rows from doubling when the view is
        // recreated, for example when returning to this fragment.
        examList.clear();

        if (isInternetPresent) {
            AsyncCallWS task = new AsyncCallWS();
            //Call execute
            task.execute();

        } else {
            // Offline: show cached rows, then tell the user why they may be stale.
            Select_Rows();
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);
            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the design library's id for the Snackbar message view.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A new list, so that a refresh replaces the rows instead of appending
                        // to them; the adapter on screen keeps its list until it is replaced.
                        examList = new ArrayList<TestsItems>();
                        // Uses the flag saved in onCreateView, not a fresh check.
                        if (isInternetPresent) {
                            // Calling Async Task
                            AsyncCallWS task = new AsyncCallWS();
                            //Call execute
                            task.execute();
                        } else {
                            // Select_Rows fills the new empty list and stops the spinner only when
                            // it finds rows.
                            Select_Rows();
                            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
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
                }
        );

        return v;
    }

    /**
     * The OK button only closes the dialog; status picks the success or fail icon.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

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
     * Fetches in doInBackground, but the UI work is posted with runOnUiThread from there, not left
     * to AsyncTask's own post-execute step.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            {
                super.onPreExecute();
                if (isInternetPresent) {
                    // A pull-to-refresh already shows its own spinner, so the modal dialog is
                    // shown only for the first load.
                    if (!swipeRefreshLayout.isRefreshing()) {

                        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.show();

                        Log.i("Notice", "Registration: pre-execute completed");
                    }
                } else {
                    Select_Rows();
                }

            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                // The reply must be a JSON array string; anything else throws on the way and lands
                // in the catch below.
                jsonStr = serv.JSONGETTESTMONTH(Head, Subhead, Std, Batch, "TestMonth");
                // Rebuilt per fetch, so the cache write holds only this reply's names.
                list1 = new ArrayList<>();
                Log.i("RESULT", jsonStr);
                JSONArray arr = new JSONArray(jsonStr);
                if (examList == null) {

                    examList = new ArrayList<TestsItems>();
                } else {

                    // Each array element becomes one row; a reply of three objects adds three
                    // TestsItems to examList and three names to list1.
                    for (int i = 0; i < arr.length(); i++) {
                        // optJSONObject gives null for an element that is not an object, and the
                        // next call on obj then throws into the catch.
                        JSONObject obj = arr.optJSONObject(i);
                        TestsItems ex = new TestsItems();
                        examList.add(ex);
                        // optString gives "" for a missing key, but getString on the next line
                        // throws. The catch below then closes the dialog or spinner and says so, and
                        // the rows added so far stay in examList with no UI update.
                        ex.setExam(obj.optString("Month_Name"));
                        list1.add(obj.getString("Month_Name"));

                    }

                }
                // The block touches views and dialogs, so it must run on the main thread rather
                // than this worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // An empty array leads to a dialog whose OK leaves the screen.
                if (examList.isEmpty()) {
                    Log.i("EMPTY","SHOW TOAST");
                    progressDialog.dismiss();
                    NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes", false);
                } else {
                    // Saving before binding means a later offline load shows this same list.
                    sqlite();
                    Log.i("SUCESS","STORED IN LOCAL");
                    // A new adapter over examList is built for each successful load.
                    adapter = new RecyclerAdapter(mParam1,getActivity(), examList);

                    adapter.notifyDataSetChanged();
                    // Stops whichever indicator this load used: the refresh spinner or the modal
                    // dialog.
                    if (swipeRefreshLayout.isRefreshing()) {
                        recyclerView.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {

                        progressDialog.dismiss();

                    }
                    recyclerView.setAdapter(adapter);
                    // Called directly here on the UI thread; AsyncTask itself never calls this
                    // method.
                    onPostExecute("START");
                }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Failures from the fetch, the parse or the posting step all end here, and the
                // dialog and refresh layout are handed to LoadFailure.show.
                LoadFailure.show(getActivity(), progressDialog, swipeRefreshLayout);
            }
            return null;
        }

        /**
         * Its String parameter means this does not override AsyncTask's onPostExecute(Void), so
         * only the runnable in doInBackground invokes it.
         */
        protected void onPostExecute(String message) {
            adapter.notifyDataSetChanged();
            Log.i("POST", "START");
            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            if (jsonStr.equals(null)) {
                showAlertDialog(getActivity(), "No Data", "No Data Found..", false);
            } else {
                Log.i("ADAPTER", "BINDING AGAIN");

            }
            Log.i("SMG", "Login: Post Request Closed");


        }
    }




    /**
     * Unlike showAlertDialog, pressing OK here leaves the screen through onBackPressed, since
     * there is nothing to list.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        // Showing Alert Message
        alertDialog.show();

    }

    /**
     * Add to local db
     */

    private void sqlite() {
        // Opened before and closed after each write.
        sqlite_obj.open();
        // Deleting first makes the table hold only the latest fetch: 5 cached months and a 3-month
        // reply leave 3 rows.
        sqlite_obj.Exams_Delete();

        for (int i = 0; i < list1.size(); i++) {
            sqlite_obj.Exams_Insert(list1.get(i));
        }
        sqlite_obj.close();
    }

    /**
     * Select rows from local db and dynamically bind the content to Recycler and Adapter
     */

    private void Select_Rows() {
        // Each cached row is appended to examList through DisplayExams.
        sqlite_obj.open();
        Cursor c = sqlite_obj.Exams_Get();
        // moveToFirst returns false for an empty cursor, so the loop is skipped and the empty
        // branch below runs.
        if (c.moveToFirst()) {
            do {
                DisplayExams(c);
            } while (c.moveToNext());

        }
        sqlite_obj.close(); // DB Close

        // No cached rows: the dialog asks for a connection, and its OK leaves the screen.
        if (examList.isEmpty()) {
            Log.i("EMPTY","SHOW TOAST");
          NoDataFound(getActivity(), "No Data Found", "Please Turn On Your Internet Connection..", false);
        } else {
            adapter = new RecyclerAdapter(mParam1, getActivity(), examList);
            recyclerView.setAdapter(adapter);


            // On an offline refresh this stops the spinner once rows are bound.
            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Column 0 of each cursor row is taken as the exam name and appended as one TestsItems to
     * examList.
     */
    private void DisplayExams(Cursor c) {

        Log.i("OFFLINE MODE", "GETTING DATA START");
        TestsItems exam = new TestsItems();
        examList.add(exam); // Adding the model component
        exam.setExam(c.getString(0));


        Log.i("OFFLINE MODE", "GETTING DATA END");
    }

}
