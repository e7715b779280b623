/*
 * Shows the test schedule for the fragment's argument, loading it from a web service when a
 * connection was detected and from the local SQLite copy otherwise. Online, AsyncCallWS fetches a
 * JSON array off the main thread and turns each element into a TestscheduleItems plus one entry in
 * each of eight parallel string lists. Then, on the UI thread, it saves those lists through
 * sqlite() and binds a new RecyclerAdapter. Offline, Select_Rows reads the saved rows back through
 * DisplayTestschedule. Both paths append to testscheduleList, so it is cleared or replaced before
 * each load, and an empty result opens a dialog that leaves the screen.
 */
package info.norvolor.orbitschool.testschedule;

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

public class TestScheduleFragment extends Fragment {
    private CoordinatorLayout coordinatorLayout;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    public static final String MyPREFERENCES="MyPrefs";
    /**
     * Filled from shared preferences in onCreateView and sent with mParam1 to the web service;
     * jsonStr holds the last raw response.
     */
    String Head,Subhead,Std,Batch,jsonStr,GK_ID;
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    ProgressDialog progressDialog;
    SQLiteDB sqlite_obj;
    ConnectionDetector cd;
    Boolean isInternetPresent=false;
    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    /**
     * One-element array wrapping mParam1, built in onCreate and passed to both TestSchedule_Delete
     * and TestSchedule_Get, so saving and reading act on the same argument.
     */
    String[] param;
    /**
     * Parallel column lists filled in doInBackground. Index i of every list belongs to the i-th
     * JSON element, and sqlite() relies on that alignment when it inserts one row per index of
     * list1.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;
    List<String> list4;
    List<String> list5;
    List<String> list6;
    List<String> list7;
    List<String> list8;

    private List<TestscheduleItems> testscheduleList = new ArrayList<TestscheduleItems>();//holds the test schedule items
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the argument in the Bundle so it survives the framework recreating the fragment
     * through the empty constructor; onCreate reads it back.
     */
    public static TestScheduleFragment newInstance(String param1) {
        TestScheduleFragment fragment = new TestScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public TestScheduleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and param stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            param=new String[]{mParam1};
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_examtimetable,container,false);
        //swipe refreshlayout
        swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.refresh_layout_examtimetable);
        //Coordinator Layout
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        registrationPreferences =getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor =   registrationPreferences.edit();
        registerationPrefsEditor.putInt("Testschedulecount", 0);//reset the count to 0
        // commit() writes synchronously, so the reset count is stored before any loading starts.
        registerationPrefsEditor.commit();
        sqlite_obj=new  SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here. The refresh listener below reuses this value, so a
        // swipe follows the state found when the view was created.
        isInternetPresent = cd.isConnectingToInternet();
        Head= registrationPreferences.getString("Head_ID","");
        Subhead= registrationPreferences.getString("Subhead_ID","");
        Std= registrationPreferences.getString("Std_ID","");
        Batch= registrationPreferences.getString("Batch_ID","");
        GK_ID= registrationPreferences.getString("GK_ID","");
        Log.i("Head",Head);
        Log.i("Subhead", Subhead);
        Log.i("Std", Std);
        Log.i("Batch",Batch);
        Log.i("MonthName",mParam1);
        recyclerView = (RecyclerView) v.findViewById(R.id.examtime_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//set the layout
        // Emptied because both loading paths append to this list, and the fragment instance can
        // outlive its view.
        testscheduleList.clear();
        if(isInternetPresent)
        {
            AsyncCallWS task = new AsyncCallWS();//use to execute the webservice
            task.execute();
        }
        else {
            // The offline path reads the saved rows synchronously on the main thread, before
            // showing the snackbar.
            Select_Rows();
            // Showing snackbar to user when no internet connection
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

            // Changing the color of snackbar button close
            snackbar.setActionTextColor(Color.RED);

            // Changing message text color
            View sbView = snackbar.getView();
            // Looks up the support library's message TextView so its text colour can be changed.
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new list before reloading, because both the web parse and DisplayTestschedule
                // append to this list; the adapter on screen keeps its list until it is replaced.
                testscheduleList = new ArrayList<TestscheduleItems>();
                if(isInternetPresent)
                {

                    AsyncCallWS task = new AsyncCallWS();//use to execute the webservice
                    task.execute();
                }
                else
                {
                    // Select_Rows stops the swipe spinner only when it finds rows; with none, the
                    // No Data dialog is shown instead.
                    Select_Rows();
                    // Showing snackbar to user when no internet connection
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                            .setAction("CLOSE", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });

                    // Changing the color of snackbar button close
                    snackbar.setActionTextColor(Color.RED);

                    // Changing message text color
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.YELLOW);

                    snackbar.show();
                }
            }
        });
        return v;
    }

    //show alert dialog
    public void showAlertDialog(Context context, String title, String message,Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The icon reflects status, and OK only dismisses the dialog.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    public void NoDataFound(Context context, String title, String message,Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike showAlertDialog, OK here calls the activity's onBackPressed, so an empty
                // schedule sends the user back from this screen.
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }

    /**
     * Executed only after a connection was detected. doInBackground does the request and parsing,
     * then hands all view updates to the main thread through runOnUiThread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure=false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(isInternetPresent)
            {

                // A swipe refresh already shows its own spinner, so the modal progress dialog is
                // shown only for a load not started by swiping.
                if(!swipeRefreshLayout.isRefreshing()){

                    progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                    Log.i("TIMETABLE", "Registration: pre-execute completed");
                }

            }
            else
            {
                Select_Rows();
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try
            {
                ServiceSetPara serv = new ServiceSetPara();
                // Blocking network call, made here because doInBackground runs off the main
                // thread.
                jsonStr = serv.JSONGETTESTSCHEDULE(Head,GK_ID,Std,Batch,mParam1,"TestSchedule");
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                list4 = new ArrayList<String>();
                list5 = new ArrayList<String>();
                list6 = new ArrayList<String>();
                list7 = new ArrayList<String>();
                list8 = new ArrayList<String>();
                Log.i("RESULT",jsonStr);
                // A response that is not a JSON array throws here and goes to the catch, which
                // reports through LoadFailure.
                JSONArray arr = new JSONArray(jsonStr);
                if (testscheduleList == null) {
                    testscheduleList = new ArrayList<TestscheduleItems>();
                } else {
                    for (int i1 = 0; i1 < arr.length(); i1++) {
                        // optJSONObject returns null for an element that is not an object, and the
                        // optString call after it then throws, ending the whole parse in the
                        // catch.
                        JSONObject obj = arr.optJSONObject(i1);
                        TestscheduleItems test = new TestscheduleItems();
                        testscheduleList.add(test);
                        test.setDate(obj.optString("Date_Text"));
                        // Only the first three characters are kept, so "Monday" becomes "Mon",
                        // which RecyclerAdapter matches to pick the card colour. A value shorter
                        // than three characters throws and aborts the parse.
                        test.setDay(obj.optString("Test_Day").substring(0,3));
                        test.setSubject(obj.optString("Test_Subject"));
                        test.setTiming(obj.optString("Timing"));
                        test.setDuration(obj.optString("Duration"));
                        test.setTotalmarks(obj.optString("Total_Marks"));
                        // getString throws if Syllabus or Topic_Name is missing, whereas the
                        // optString fields above fall back to an empty string. For example,
                        // Topic_Name "Algebra" with Syllabus "Ch 3" gives "Topic/Syllabus:
                        // Algebra(Ch 3)", and an empty Syllabus drops the parentheses.
                        if(obj.getString("Syllabus").equals(""))
                        {
                            test.setSyllabus("Topic/Syllabus: "+obj.getString("Topic_Name"));
                        }
                        else
                        {
                            test.setSyllabus("Topic/Syllabus: "+obj.getString("Topic_Name")+"("+obj.optString("Syllabus")+")");
                        }


                        // The same values are collected again for storage, in the order of
                        // TestSchedule_Insert's arguments. list6 carries mParam1 for every row,
                        // and list7 repeats the syllabus text built above.
                        list1.add(obj.getString("Date_Text"));
                        list2.add(obj.getString("Test_Day").substring(0,3));
                        list3.add(obj.getString("Test_Subject"));
                        list4.add(obj.getString("Timing"));
                        list5.add(obj.getString("Duration"));
                        list6.add(mParam1);
                        if(obj.getString("Syllabus").equals(""))
                        {
                            list7.add("Topic/Syllabus: "+obj.getString("Topic_Name"));
                        }
                        else
                        {
                            list7.add("Topic/Syllabus: "+obj.getString("Topic_Name")+"("+obj.optString("Syllabus")+")");
                        }
                        list8.add(obj.getString("Total_Marks"));
                    }

                }
                // Views may only be changed on the main thread, so the result is handed over here;
                // getActivity() returns null if the fragment was detached in the meantime.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        //check if testschedule is empty
                        if(testscheduleList.isEmpty()){
                            Log.i("EMPTY","SHOW TOAST");
                            progressDialog.dismiss();
                            NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes", false);
                        }
                        else {
                            //store in local database
                            sqlite();
                            Log.i("SUCESS", "STORED IN LOCAL");
                            //binds the data
                            adapter = new RecyclerAdapter(getActivity(), testscheduleList);
                            adapter.notifyDataSetChanged();
                            // During a swipe refresh the spinner is stopped; otherwise the modal
                            // dialog from onPreExecute is dismissed.
                            if(swipeRefreshLayout.isRefreshing()){
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            else {
                                progressDialog.dismiss();
                            }

                            recyclerView.setAdapter(adapter);
                            // The String parameter means onPostExecute does not override
                            // AsyncTask's onPostExecute(Void), so this explicit call on the main
                            // thread is the only way it runs.
                            onPostExecute("START");
                        }


                    }
                });

            }catch (Exception e)
            {
                e.printStackTrace();
                // Any exception from the request, the parsing or the substring calls lands here
                // and is reported through LoadFailure with the current dialog and refresh layout.
                LoadFailure.show(getActivity(), progressDialog, swipeRefreshLayout);
            }

            return null;
        }


        protected void onPostExecute(String message) {

            adapter.notifyDataSetChanged();
            Log.i("POST", "START");
            // The runnable has already stopped the spinner before calling this, so this branch
            // acts only if a refresh is still showing.
            if(swipeRefreshLayout.isRefreshing()){
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            if(jsonStr.equals(null))
            {
                showAlertDialog(getActivity(), "No Data","No Data Found..",false);
            }
            else
            {
                Log.i("ADAPTER", "BINDING AGAIN");
            }

        }
    }

    /**
     * Replaces the saved rows for param by deleting them and then inserting one row per index of
     * the parallel lists. It must run after doInBackground has filled list1 to list8, and the
     * database is opened and closed around the whole batch.
     */
    private void sqlite()
    {
        sqlite_obj.open();
        sqlite_obj.TestSchedule_Delete(param);

        // Each JSON element added one entry to every list, so three elements give three inserts
        // with matching indices.
        for (int i=0;i<list1.size();i++)
        {
            sqlite_obj.TestSchedule_Insert(list1.get(i),list2.get(i),list3.get(i),list4.get(i),list5.get(i),list6.get(i),list7.get(i),list8.get(i));
        }

        sqlite_obj.close();
    }
    /**
     * Reads the saved rows for param into testscheduleList and binds them. Because it appends,
     * callers clear or replace the list first.
     */
    private void Select_Rows(){
        sqlite_obj.open();
        Cursor c =  sqlite_obj.TestSchedule_Get(param);
        // moveToFirst returns false for an empty cursor, so no rows are added and the empty branch
        // below runs.
        if (c.moveToFirst())
        {
            do {
                //call function to display data
                DisplayTestschedule(c);
            } while (c.moveToNext());
        }
        sqlite_obj.close();

        if(testscheduleList.isEmpty()){
            Log.i("EMPTY","SHOW TOAST");
            // Offline with nothing saved, the dialog asks for a connection, and OK leaves the
            // screen.
            NoDataFound(getActivity(), "No Data Found", "Please Turn On Your Internet Connection..",false);
        }
        else {

            adapter = new RecyclerAdapter(getActivity(), testscheduleList);
            recyclerView.setAdapter(adapter);
            // Also stops the swipe spinner when this was called from onRefresh.
            if(swipeRefreshLayout.isRefreshing()){
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    private void DisplayTestschedule(Cursor c)
    {
        Log.i("OFFLINE MODE","GETTING DATA START");
        // Builds one item from the current cursor row, reading columns by position: 0 to 4, then 6
        // and 7. sqlite() passes mParam1 as the sixth insert argument, and index 5 is the position
        // left unread. The item is added to the list before its setters run; the fields still show
        // because the list holds the same reference.
        TestscheduleItems test = new TestscheduleItems();
        testscheduleList.add(test);
        test.setDate(c.getString(0));
        test.setDay(c.getString(1));
        test.setSubject(c.getString(2));
        test.setTiming(c.getString(3));
        test.setDuration(c.getString(4));
        test.setSyllabus(c.getString(6));
        test.setTotalmarks(c.getString(7));
        Log.i("OFFLINE MODE","GETTING DATA END");
    }

}
