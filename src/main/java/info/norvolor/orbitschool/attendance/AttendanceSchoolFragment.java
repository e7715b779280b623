/*
 * Shows a student's attendance and the school holidays on a month calendar, and opens a dialog
 * with the details when a marked day is tapped. When a connection is present when the view is
 * built, a background task fetches attendance by GK_ID and holidays by head, subhead, standard and
 * batch. On the UI thread it then replaces the SQLite cache with the fetched rows and paints the
 * calendar. Without a connection, the same index-aligned lists are filled from that cache and
 * painted at once. The date-tap listener reads the same lists to find the entries behind a tapped
 * cell.
 */
package info.norvolor.orbitschool.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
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

import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceSchoolFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores its argument and onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the private SharedPreferences file that supplies the IDs and receives the
     * Attendancecount reset.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    private String mParam1;

    /**
     * Three lists kept index-aligned: entry i of absentdates, absentlecture and absentremarks is
     * one record's dd/MM/yyyy date, status and remark.
     */
    private ArrayList<String> absentdates;
    private ArrayList<String> absentlecture;
    private ArrayList<String> absentremarks;
    /**
     * Index-aligned pair: holidaydates[i] is a dd/MM/yyyy date and holiday[i] is its description.
     */
    private ArrayList<String> holidaydates;
    private ArrayList<String> holiday;
    /**
     * Scratch lists rebuilt on each tap to gather the statuses and remarks of every record on the
     * tapped date.
     */
    private ArrayList<String> lectures;
    private ArrayList<String> remarks;

    TextView heading;

    private CaldroidFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;

    // CoordinatorLayout
    private CoordinatorLayout coordinatorLayout;
    private boolean undo = false;

    // Define Color For State
    ColorDrawable Presentcolor;
    ColorDrawable Absentcolor;
    ColorDrawable Holidaycolor;

    //Initialize Shared Prefs
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    SQLiteDB sqlite_obj;

    /**
     * Raw JSON text of the attendance and holiday responses.
     */
    String jsonStr, jsonStr1;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * GK_ID selects the attendance records; Head, Subhead, Std and Batch select the holidays. Each
     * is empty when its preference was never stored.
     */
    String GK_ID, Head, Subhead, Std, Batch;
    String Y,M;

    /**
     * Rows destined for the attendance cache, in the order date, remark, status, built in the
     * background task from the server response.
     */
    List<String> list1, list2, list3;
    List<String> listdateholiday;
    List<String> listholiday;

    public AttendanceSchoolFragment() {
        // Required empty public constructor
    }

    /**
     * Puts param1 in the arguments bundle so it is restored along with the fragment.
     */
    public static AttendanceSchoolFragment newInstance(String param1) {
        AttendanceSchoolFragment fragment = new AttendanceSchoolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentActivity myContext;
    /**
     * Keeps the host as a FragmentActivity; it is later used for the assets, for the toast and,
     * cast to MainActivity, for the fragment manager.
     */
    @Override
    public void onAttach(Activity activity) {
        myContext=(FragmentActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Resets the activity title every time this fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        String Title = getActivity().getResources().getString(R.string.attendance);
        getActivity().setTitle(Title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Builds the view, embeds the calendar, then loads data from the network or the cache and
     * attaches the tap listener.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_attendanceschool, container, false);

        coordinatorLayout = (CoordinatorLayout) v
                .findViewById(R.id.coordinatorLayout);

        // Fresh lists on every view creation, so each load starts empty and the background task or
        // the cache reads only append to them.
        absentdates = new ArrayList<>();
        absentlecture = new ArrayList<>();
        lectures = new ArrayList<>();
        absentremarks = new ArrayList<>();
        remarks = new ArrayList<>();
        holidaydates = new ArrayList<>();
        holiday = new ArrayList<>();


        // These three colors mark absent, present and holiday days; onSelectDate recognises a
        // tapped day by comparing its cell color against the same resources.
        Absentcolor = new ColorDrawable(getResources().getColor(R.color.absentcolor));
        Presentcolor = new ColorDrawable(getResources().getColor(R.color.presentcolor));
        Holidaycolor = new ColorDrawable(getResources().getColor(R.color.half_black));

        heading = (TextView)v.findViewById(R.id.tvhead);
        // createFromAsset throws if head.ttf is missing from the assets folder.
        Typeface mytypeface=Typeface.createFromAsset(myContext.getAssets(), "head.ttf");
        heading.setTypeface(mytypeface);

        // Initialize Shared Preference
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        // commit writes synchronously, so the zero is stored before anything below runs.
        registerationPrefsEditor.putInt("Attendancecount",0);
        registerationPrefsEditor.commit();

        sqlite_obj = new SQLiteDB(getActivity());

        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked once, here; it alone picks the online or offline path below.
        isInternetPresent = cd.isConnectingToInternet();

        // Retriving User ID
        GK_ID = registrationPreferences.getString("GK_ID", "");
        Head = registrationPreferences.getString("Head_ID", "");
        Subhead = registrationPreferences.getString("Subhead_ID", "");
        Std = registrationPreferences.getString("Std_ID", "");
        Batch = registrationPreferences.getString("Batch_ID", "");

        Log.i("GK_ID",GK_ID);

        // Display format for dialog titles, e.g. 5 March 2021 becomes "05 Mar 2021" in the
        // device's default locale.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

        // Setup caldroid fragment
        caldroidFragment = new CaldroidFragment();

        // Setup arguments
        if (savedInstanceState != null) {
            // Restores the calendar state that was saved under this key, instead of starting at
            // the current month.
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {

            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar months count from 0 but Caldroid's MONTH argument counts from 1, so March
            // (2) is passed as 3.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);

            caldroidFragment.setArguments(args);
        }
        // The calendar fragment goes into the R.id.calendar1 container through the activity's
        // manager, not this fragment's child manager.
        FragmentTransaction t = ((MainActivity)myContext).getSupportFragmentManager()
                .beginTransaction();

        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        // Online: the task fetches, caches and paints. Offline: the cached rows are loaded and
        // painted right here, and a snackbar tells the user there is no connection.
        if (isInternetPresent) {
            AsyncCallWS task = new AsyncCallWS();
            task.execute();

        } else {
            // Fills the attendance and holiday lists from the tables written by the last
            // successful online load; empty tables leave the calendar unmarked.
            Select_Rows();
            Select_Rowsholiday();
            // Customize the Caldroid view
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault());
            Date AbseDate;
            Date HolidayDate;

            // A date that fails to parse is skipped by the catch and the rest are still painted;
            // the grid is redrawn after each painted entry.
            for (int i = 0; i < absentdates.size(); i++) {
                try {
                    AbseDate = simpleDateFormat.parse(absentdates.get(i));
                    if (caldroidFragment != null) {
                        // Only the exact status "Absent" gets the absent color; any other status
                        // is painted as present.
                        caldroidFragment.setBackgroundDrawableForDate(
                                absentlecture.get(i).equals("Absent") ? Absentcolor : Presentcolor, AbseDate);
                        caldroidFragment.setTextColorForDate(R.color.white,
                                AbseDate);
                    }
                    caldroidFragment.refreshView();

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

            }

            // Holidays are painted after the attendance records, using one shared color whatever
            // the description.
            for (int i = 0; i < holidaydates.size(); i++) {
                try {
                    HolidayDate = simpleDateFormat.parse(holidaydates.get(i));
                    if (caldroidFragment != null) {
                        caldroidFragment.setBackgroundDrawableForDate(
                                Holidaycolor, HolidayDate);
                        caldroidFragment.setTextColorForDate(R.color.white,
                                HolidayDate);
                    }
                    caldroidFragment.refreshView();

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

            }

            // The CLOSE action has an empty handler; tapping an action dismisses the snackbar.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!",
                            Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);

            // Changing message text color
            View sbView = snackbar.getView();
            // Looks up the snackbar's message view by the design library's id so its text can be
            // recolored.
            TextView textView = (TextView) sbView
                    .findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();

        }

        // Starts the scratch lists empty before any tap arrives.
        lectures.clear();
        remarks.clear();

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                lectures.clear();
                remarks.clear();
                try {
                    // The tapped cell's background tells which kind of day it is. A cell whose
                    // background is not a ColorDrawable throws on the cast, and the outer catch
                    // swallows it, so the tap shows nothing.
                    ColorDrawable buttonColor = (ColorDrawable) view.getBackground();
                    int color = buttonColor.getColor();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Log.i("DATE", date.toString());

                    // Holiday cell: every holiday whose parsed date equals the tapped date opens
                    // its own dialog with the description.
                    if (color == getResources().getColor(R.color.half_black)) {
                        for (int i = 0; i < holidaydates.size(); i++) {
                            Log.i("Holiday Date", holidaydates.get(i));

                            try {
                                Date orangeDate = simpleDateFormat.parse(holidaydates.get(i));
                                Log.i("After Parse", orangeDate.toString());
                                // Date equality is exact to the millisecond. A parsed dd/MM/yyyy
                                // date is local midnight, so only a tapped Date at that same
                                // instant matches.
                                if (date.equals(orangeDate)) {
                                    showAlertHoliday(getActivity(), "Date: "
                                                    + formatter.format((date)),
                                            holiday.get(i), true);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // Attendance cell: absent and present share one branch; the status text in the
                    // dialog tells them apart.
                    if (color == getResources().getColor(R.color.absentcolor) || color == getResources().getColor(R.color.presentcolor)) {
                        for (int i = 0; i < absentdates.size(); i++) {
                            Log.i("Absent Date", absentdates.get(i));
                            try {
                                Date absDate = simpleDateFormat.parse(absentdates.get(i));

                                if (date.equals(absDate)) {
                                    // Several records can share a date. Two on 05/03/2021 give a
                                    // message like "Status  : [Absent, Present]" with their
                                    // remarks listed in the same order.
                                    lectures.add(absentlecture.get(i));
                                    remarks.add(absentremarks.get(i));

                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // No matching record means no dialog.
                        if (lectures.isEmpty()) {

                        } else {
                            showAlertDialog(getActivity(), "Date: " + formatter.format((date)),
                                    "Status  : " + lectures.toString() + "\nRemarks: " + remarks.toString(),
                                    false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onChangeMonth(int month, int year) {
            }

            @Override
            public void onLongClickDate(Date date, View view) {
                // Long press only shows a toast with the formatted date.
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


        // The listener is set after the transaction was committed; until it is set, taps do
        // nothing.
        caldroidFragment.setCaldroidListener(listener);

        return v;
    }

    /**
     * Parses a "dd MMM yyyy" string such as "05 Mar 2021"; on a parse failure it logs the error
     * and returns null.
     */
    public Date ParseDate(String date_str) {

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        Date dateStr = null;

        try {
            dateStr = (Date) formatter.parse(date_str);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        // Attendance dialog with the dark dialog theme; status picks the success or the fail icon,
        // and the date-tap listener passes false.
        AlertDialog alertDialog = new AlertDialog.Builder(
                context,R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Icon to Dialog
        alertDialog
                .setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // Empty handler; the button closes the dialog through AlertDialog's default behavior.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    public void showAlertHoliday(Context context, String title, String message,
                                 Boolean status) {
        // Holiday dialog with the default theme; status true shows the holiday icon.
        AlertDialog alertDialog = new AlertDialog.Builder(
                context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Icon to Dialog
        alertDialog
                .setIcon((status) ? R.drawable.holiday : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Replaces the cached attendance: every row is deleted, then one row is inserted per fetched
     * record, so an empty fetch leaves the table empty.
     */
    private void sqlite() {
        sqlite_obj.open();
        sqlite_obj.Attendance_Delete();

        // list2 and list3 are filled alongside list1, one element each per record, so all three
        // have the same length.
        for (int i = 0; i < list1.size(); i++) {

            sqlite_obj.Attendance_Insert(list1.get(i),
                    list2.get(i), list3.get(i));
        }
        sqlite_obj.close();
    }

    /**
     * Appends every cached attendance row to the in-memory lists, in cursor order.
     */
    private void Select_Rows() {

        sqlite_obj.open();
        Cursor c = sqlite_obj.Attendance_Get();
        if (c.moveToFirst()) {
            do {
                DisplayAttendance(c);
            } while (c.moveToNext());
        }
        sqlite_obj.close();
    }

    /**
     * Columns are read as date, remark, status, the order in which sqlite() passed them to
     * Attendance_Insert.
     */
    private void DisplayAttendance(Cursor c) {
        Log.i("OFFLINE MODE", "GETTING DATA START");

        absentdates.add(c.getString(0));
        absentremarks.add(c.getString(1));
        absentlecture.add(c.getString(2));

        Log.i("OFFLINE MODE", "GETTING DATA END");

    }


    /**
     * Same delete-then-insert replacement for holidays, pairing each date with its description.
     */
    private void sqliteholiday() {
        sqlite_obj.open();
        sqlite_obj.Holiday_Delete();

        for (int i = 0; i < listdateholiday.size();i++) {

            sqlite_obj.Holiday_Insert(listdateholiday.get(i), listholiday.get(i));
        }
        sqlite_obj.close();
    }

    /**
     * Appends every cached holiday row to holidaydates and holiday.
     */
    private void Select_Rowsholiday() {

        sqlite_obj.open();
        Cursor c = sqlite_obj.Holiday_Get();
        if (c.moveToFirst()) {
            do {
                DisplayHoliday(c);
            } while (c.moveToNext());
        }
        sqlite_obj.close();
    }

    private void DisplayHoliday(Cursor c) {
        Log.i("OFFLINE MODE", "GETTING DATA START");

        holidaydates.add(c.getString(0));
        holiday.add(c.getString(1));

        Log.i("OFFLINE MODE", "GETTING DATA END");

    }

    /**
     * Fetches both data sets off the UI thread, then posts caching and painting back to the UI
     * thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            if (isInternetPresent) {
                // The dialog is stored in the fragment field so that both the success path and the
                // failure handler can close it.
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("SMG", "Registration: pre-execute completed");
            }
        }

        @Override
        protected Void doInBackground(final String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();

                // Requests the attendance records for this GK_ID.
                jsonStr = serv.JSONGETATTENDANCESCHOOL(GK_ID, "Absent", "Attendance_School");
                Log.i("ID",GK_ID);
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();

                Log.i("RESULT", jsonStr);
                // Throws if the response is not a JSON array, which leads to the failure handling
                // below.
                JSONArray arr = new JSONArray(jsonStr);
                HashMap<String, String> form_data = new HashMap<String, String>();

                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        // An element that is not an object gives null, and the next line then
                        // throws into the outer catch.
                        JSONObject obj = arr.optJSONObject(i);
                        absentdates.add(obj.optString("Date_On"));
                        absentlecture.add(obj.optString("Status"));

                        // optString gives "" for a missing or empty Remark, and that is shown as
                        // "NA".
                        if (obj.optString("Remark").equals("") || obj.optString("Remark").equals(null)) {
                            absentremarks.add("NA");
                        } else {
                            absentremarks.add(obj.optString("Remark"));
                        }

                        // Unlike optString, getString throws when the key is missing. That jumps
                        // to the outer catch, so this fetch caches and paints nothing, and the
                        // catch closes the progress dialog and says so.
                        list1.add(obj.getString("Date_On"));
                        // The cache gets the Remark exactly as sent, not the "NA" substitute, so
                        // an offline view shows the stored text.
                        list2.add(obj.getString("Remark"));
                        list3.add(obj.getString("Status"));

                    }
                }

                ServiceSetPara serv1 = new ServiceSetPara();
                // Second request: the holidays for the stored head, subhead, standard and batch.
                jsonStr1 = serv1.JSONGETHOLIDAYNEW(Head, Subhead, Std, Batch, "Holiday_New");
                listdateholiday = new ArrayList<String>();
                listholiday = new ArrayList<String>();

                Log.i("RESULT", jsonStr1);
                JSONArray arr1 = new JSONArray(jsonStr1);
                if (arr1 != null) {
                    for (int j = 0; j < arr1.length(); j++) {
                        JSONObject obj = arr1.optJSONObject(j);
                        // The description field is read under the key "Discription".
                        holidaydates.add(obj.optString("Date_On"));
                        holiday.add(obj.optString("Discription"));

                        listdateholiday.add(obj.getString("Date_On"));
                        listholiday.add(obj.getString("Discription"));
                    }
                }

                // The dialog, the calendar and the cache writes are handled on the UI thread,
                // after both lists are complete.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The cache is written before painting, so an offline launch later sees
                        // exactly these rows.
                        progressDialog.dismiss();
                        sqlite();
                        sqliteholiday();
                        Log.i("SUCESS","STORED IN LOCAL");

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "dd/MM/yyyy", Locale.getDefault());

                        // Customize the Caldroid view

                        Date AbsDate, HoliDate;
                        // Same painting rule as the offline path: "Absent" gets the absent color,
                        // any other status the present color, white text, and a redraw per entry.
                        for (int i = 0; i < absentdates.size(); i++) {
                            Calendar c = Calendar.getInstance();
                            try {
                                AbsDate = simpleDateFormat.parse(absentdates
                                        .get(i));

                                if (caldroidFragment != null) {
                                if (absentlecture.get(i).equals("Absent")) {

                                        caldroidFragment
                                                .setBackgroundDrawableForDate(
                                                        Absentcolor, AbsDate);
                                        caldroidFragment.setTextColorForDate(
                                                R.color.white, AbsDate);

                                } else {
                                    caldroidFragment
                                            .setBackgroundDrawableForDate(
                                                    Presentcolor, AbsDate);
                                    caldroidFragment.setTextColorForDate(
                                            R.color.white, AbsDate);
                                }
                                }
                                caldroidFragment.refreshView();

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // Holiday dates are painted after the attendance dates, again skipping any
                        // that fail to parse.
                        for (int i = 0; i < holidaydates.size(); i++) {

                            try {

                                HoliDate = simpleDateFormat.parse(holidaydates
                                        .get(i));
                                if (caldroidFragment != null) {
                                    caldroidFragment
                                            .setBackgroundDrawableForDate(
                                                    Holidaycolor, HoliDate);

                                    caldroidFragment.setTextColorForDate(
                                            R.color.white, HoliDate);
                                }

                                caldroidFragment.refreshView();

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Runs for a failure in either request, before anything is cached or painted.
                LoadFailure.show(getActivity(), progressDialog, null);
            }
            // The task's result type is Void, so nothing is handed on.
            return null;
        }

        protected void onPostExecute(final String message) {
            if (!jsonStr.equals(null)) {
                Log.i("ADAPTER","BINDING AGAIN");

            }
            Log.i("SMG", "Login: Post Request Closed");
        }
    }

}
