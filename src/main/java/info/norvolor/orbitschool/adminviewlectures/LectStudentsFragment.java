/*
 * Shows a month calendar that marks the days with lectures for the Head, Subhead, Std and Batch
 * passed in the fragment arguments, and opens that day's lecture list when a date is tapped. When
 * a connection is detected at view creation, AsyncCallWS fetches the day-wise schedule as JSON and
 * splits it into seven parallel lists. On the UI thread, sqlite() writes those lists to the local
 * LectureDaywise table and Select_Rows() colours the calendar from it. With no connection,
 * Select_Rows() colours the calendar from whatever the table already holds.
 */
package info.norvolor.orbitschool.adminviewlectures;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.lecturedaywise.LectureDayItems;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LectStudentsFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";

    private CoordinatorLayout coordinatorLayout;

    Boolean isInternetPresent = false;
    ConnectionDetector cd;

    private CaldroidFragment caldroidFragment;

    /**
     * Date strings in dd/MM/yyyy form read from the local table by Select_Rows; the list is
     * created in onCreateView, so that method must run before Select_Rows.
     */
    private ArrayList<String> lectdates;

    private boolean undo = false;

    /**
     * Calendar cell backgrounds: Lectcolor marks earlier lecture days, FutureLect marks later ones
     * and Todays marks the current day.
     */
    ColorDrawable Lectcolor;
    ColorDrawable FutureLect;
    ColorDrawable Todays;

    FragmentTransaction fragmentTransaction;

    private String mParam1;

    ProgressDialog progressDialog;

    private FragmentActivity myContext;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    SQLiteDB sqlite_obj;

    private List<LectureDayItems> lectdayList = new ArrayList<LectureDayItems>();
    String Std,Head,Subhead,Batch;

    String jsonStr;

    private static final String ARG_PARAM1 = "param1";

    public static LectStudentsFragment newInstance(String param1) {
        LectStudentsFragment fragment = new LectStudentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity is stored here because onCreateView later casts it to MainActivityAdmin to
        // reach its support fragment manager, so this fragment only works when hosted by that
        // activity.
        myContext=(FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        String Title = getActivity().getResources().getString(R.string.lect);
        getActivity().setTitle(Title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four keys are read without null checks, and onCreateView passes each to Log.i, so
        // the caller must supply Head, Subhead, Std and Batch.
        Bundle mArgs = getArguments();
        Head = mArgs.getString("Head");
        Subhead = mArgs.getString("Subhead");
        Std = mArgs.getString("Std");
        Batch = mArgs.getString("Batch");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_faclectures, container, false);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);

        lectdates = new ArrayList<String>();

        Lectcolor = new ColorDrawable(getResources().getColor(R.color.past));
        FutureLect = new ColorDrawable(getResources().getColor(R.color.futurelect));
        Todays = new ColorDrawable(getResources().getColor(R.color.todays));

        sqlite_obj = new SQLiteDB(getActivity());

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        cd=new ConnectionDetector(getActivity());
        // Connectivity is checked once, when the view is created; this result picks between a
        // network load and the cached table for the whole life of this view.
        isInternetPresent = cd.isConnectingToInternet();

        Log.i("Head",Head);
        Log.i("Subhead",Subhead);
        Log.i("Std",Std);
        Log.i("Batch",Batch);

        // formatter is used only for the long-click toast, while formatter1 produces the
        // dd/MM/yyyy string that the lecture list dialog receives.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        final SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");

        caldroidFragment = new CaldroidFragment();

        if (savedInstanceState != null) {
            // After a configuration change the calendar's month and settings come from the saved
            // state under this key instead of from the current date.
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so one is added to give the 1 to 12 month number
            // stored under the "month" key.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);

            caldroidFragment.setArguments(args);
        }

        // The calendar is put into the R.id.calendar1 container with replace, so a rebuilt view
        // does not stack a second calendar on the first.
        FragmentTransaction t = ((MainActivityAdmin) myContext).getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        if(isInternetPresent){
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        }else
        {
            // Offline, the calendar is coloured from rows saved by an earlier successful load; if
            // none were saved, no dates are marked.
            Select_Rows();

            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView)sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        final CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                try {
                    Log.i("DATE", date.toString());

                    Bundle args = new Bundle();
                    // The tapped date is formatted as dd/MM/yyyy, the same pattern used for the
                    // stored lecture dates, so the dialog can look up that day's rows.
                    args.putString("DateLect", formatter1.format(date));

                    LecturelistStudentsFragment dialogFragment = new LecturelistStudentsFragment();
                    dialogFragment.setArguments(args);
                    // The dialog goes through the activity's platform fragment manager rather than
                    // the support one used for the calendar.
                    dialogFragment.show(getActivity().getFragmentManager(), "TAG");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                String text = "month: " + month + " year: " + year;
            }

            @Override
            public void onLongClickDate(Date date, View view) {
                Toast.makeText(myContext,
                        "Long click " + formatter.format(date),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCaldroidViewCreated() {
                if (caldroidFragment.getLeftArrowButton() != null) {

                }
            }

        };
        caldroidFragment.setCaldroidListener(listener);
        return v;
    }

    /**
     * Fetches and parses the schedule off the main thread and hands storage and calendar colouring
     * to the UI thread; the failure field is never read in this class.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure=false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog is only created while a connection was detected, and the success
            // path in doInBackground dismisses it.
            if(isInternetPresent) {

                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("Saving Schedule Locally", "pre-execute completed");
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try{
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The service call takes the four values read in onCreate plus a "LectureDaywise"
                // operation name and returns the schedule as a JSON array string.
                jsonStr = serv.JSONGETLECTUREDAYWISE(Head,Subhead,Std,Batch,"LectureDaywise");
                // The seven lists are rebuilt on each run, so sqlite() only ever sees rows from
                // the latest response.
                list1 = new ArrayList<>();
                list2 = new ArrayList<>();
                list3 = new ArrayList<>();
                list4 = new ArrayList<>();
                list5 = new ArrayList<>();
                list6 = new ArrayList<>();
                list7 = new ArrayList<>();
                Log.i("RESULT", jsonStr);
                JSONArray arr = new JSONArray(jsonStr);
                // lectdayList is set when it is declared, so the else branch is the one that
                // parses the response.
                if (lectdayList == null) {
                    lectdayList = new ArrayList<LectureDayItems>();
                } else {
                    // Each array element adds exactly one value to every list, which keeps list1
                    // to list7 the same length and index-aligned for sqlite().
                    for (int i1 = 0; i1 < arr.length(); i1++) {
                        JSONObject obj = arr.optJSONObject(i1);
                        list1.add(obj.getString("Sr_No"));
                        list2.add(obj.getString("Lecture"));
                        list3.add(obj.getString("Date_Text"));
                        list4.add(obj.getString("Lect_Day"));
                        list5.add(obj.getString("Lect_Timing"));
                        // A non-empty remark is appended in brackets to the topic, so a topic T
                        // with remark R is stored as "T(R)", and with an empty remark just as "T".
                        if (obj.getString("Remarks").equals("")) {
                            list6.add(obj.getString("Topic_Name"));
                        } else {
                            list6.add(obj.getString("Topic_Name") + "(" + obj.getString("Remarks") + ")");
                        }
                        // The placeholder "--Select Faculty--" and an empty name are both stored
                        // as "-", so no lecture ends up with a blank faculty.
                        if (obj.getString("Faculty_Name").equals("--Select Faculty--") || obj.getString("Faculty_Name").equals("")) {
                            list7.add("-");
                        } else {
                            list7.add(obj.getString("Faculty_Name"));
                        }
                    }
                }
                // Database writes, calendar colouring and dismissing the dialog are posted to the
                // UI thread because the Caldroid views and the progress dialog must be changed
                // there.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sqlite();
                        Select_Rows();
                        Log.i("SUCESS", "STORED IN LOCAL");
                        progressDialog.dismiss();
                        // onPostExecute(String) is called by hand here with "START"; it does not
                        // take a Void and is not the callback AsyncTask invokes, so this call is
                        // the only one that runs it.
                        onPostExecute("START");
                    }
                });
            }
            catch(Exception e){
                e.printStackTrace();
                // Any failure in the fetch or the parsing ends here, and the progress dialog is
                // handed to LoadFailure.show.
                LoadFailure.show(getActivity(), progressDialog, null);
            }
            return null;
        }

        protected void onPostExecute(String message) {
            Log.i("POST","START");
            if(!jsonStr.equals(null)) {
                Log.i("ADAPTER", "BINDING AGAIN");
            }
        }
    }

    /**
     * Parallel columns filled from one JSON element per index: serial number, lecture, date text,
     * day, timing, topic with remarks, and faculty.
     */
    List<String> list1,list2,list3,list4,list5,list6,list7;

    private void sqlite(){

        // LectureDaywise_Delete runs before the inserts, inside the same open and close, and then
        // one row is inserted per list index, for i from 0 to list1.size() - 1.
        sqlite_obj.open();
        sqlite_obj.LectureDaywise_Delete();
        for (int i = 0; i < list1.size(); i++) {
            sqlite_obj.LectureDaywise_Insert(
                    list1.get(i),
                    list2.get(i),
                    list3.get(i),
                    list4.get(i),
                    list5.get(i),
                    list6.get(i),
                    list7.get(i)
            );
        }
        sqlite_obj.close();
    }

    private void Select_Rows() {
        sqlite_obj.open();
        // Only column 0 of each row is read, as a dd/MM/yyyy date string; the rows are appended to
        // lectdates without clearing it first.
        Cursor c = sqlite_obj.LectureDaywise_GetDistinct();
        if (c.moveToFirst()) {
            do {
                lectdates.add(c.getString(0));
                Log.i("Dates",c.getString(0));
            } while (c.moveToNext());
        }
        sqlite_obj.close();

        Date AbsDate;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        // Each date is sorted into one of three colours. A lecture on the current day parses to
        // midnight, which is not later than the current time, and its dd/MM/yyyy text equals tod,
        // so it gets Todays. An earlier date passes the time check but not the text match, so it
        // gets Lectcolor. A later date fails the time check and gets FutureLect.
        for(int i=0;i<lectdates.size();i++){
            Calendar cal = Calendar.getInstance();
            try {
                AbsDate = simpleDateFormat.parse(lectdates.get(i));

                if(caldroidFragment != null) {
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date();
                    String tod = dateFormat.format(date);
                    String valid_until = lectdates.get(i);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = sdf.parse(valid_until);

                    if (System.currentTimeMillis() >= strDate.getTime())
                    {
                        Log.i("tod",tod);
                        Log.i("lect date",lectdates.get(i));
                        if (tod.equals(lectdates.get(i)))
                        {
                            caldroidFragment.setBackgroundDrawableForDate(Todays, AbsDate);
                            caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                        } else
                        {
                            caldroidFragment.setBackgroundDrawableForDate(Lectcolor, AbsDate);
                            caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                        }
                    } else
                    {
                        caldroidFragment.setBackgroundDrawableForDate(FutureLect, AbsDate);
                        caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                    }
                }
                // The calendar is redrawn after each date so the colour shows at once; a date that
                // will not parse throws ParseException, which skips only that date.
                caldroidFragment.refreshView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
