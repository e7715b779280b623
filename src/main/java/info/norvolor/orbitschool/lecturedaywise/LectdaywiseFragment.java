/*
 * Shows a month calendar in which each date that has a stored lecture is colored as past, today or
 * future, and opens a dialog listing that date's lectures when a date is tapped. When the device
 * is online, onCreateView starts AsyncCallWS. It fetches the day-wise lecture JSON for the IDs
 * saved in shared preferences and flattens it into seven parallel lists. Then, on the UI thread,
 * it replaces the local SQLite table through sqlite() and colors the calendar through
 * Select_Rows(). When offline, only Select_Rows() runs, over rows stored by an earlier fetch, and
 * a snackbar reports the missing connection. Select_Rows() uses caldroidFragment, so the calendar
 * is created before either path starts.
 */
package info.norvolor.orbitschool.lecturedaywise;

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

import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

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

public class LectdaywiseFragment extends Fragment {
    /**
     * Name of the shared preferences file that holds the selection IDs and the Lecturecount value.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private static final String ARG_PARAM1 = "param1";
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Seven parallel columns filled by AsyncCallWS, where index i of every list belongs to the
     * same lecture: serial number, lecture, date text, day, timing, topic with remarks, and
     * faculty.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;
    List<String> list4;
    List<String> list5;
    List<String> list6;
    List<String> list7;
    ProgressDialog progressDialog;
    String jsonStr;
    String Head;
    String Subhead;
    String Std;
    String Batch;
    String GK_ID;
    FragmentTransaction fragmentTransaction;
    /**
     * Backgrounds for past, future and today's lecture dates, built from color resources in
     * onCreateView before Select_Rows uses them.
     */
    ColorDrawable Lectcolor;
    ColorDrawable FutureLect;
    ColorDrawable Todays;
    SQLiteDB sqlite_obj;
    private CoordinatorLayout coordinatorLayout;
    private boolean undo = false;
    private List<LectureDayItems> lectdayList = new ArrayList<>();
    private String mParam1;
    private CaldroidFragment caldroidFragment;
    /**
     * Distinct lecture dates read from SQLite as dd/MM/yyyy strings; Select_Rows only appends to
     * it, and a new list is created in each onCreateView.
     */
    private ArrayList<String> lectdates;
    private FragmentActivity myContext;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    public LectdaywiseFragment() {
        // Required empty public constructor
    }

    public static LectdaywiseFragment newInstance(String param1) {
        LectdaywiseFragment fragment = new LectdaywiseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be a FragmentActivity; onCreateView also casts it to
        // MainActivity to reach its support fragment manager, and the listener uses it for toasts.
        myContext = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so the activity title is restored whenever this fragment returns to
        // the foreground.
        String Title = getActivity().getResources().getString(R.string.lect);
        getActivity().setTitle(Title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_lectdaywise, container, false);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);

        lectdates = new ArrayList<String>();
        Lectcolor = new ColorDrawable(getResources().getColor(R.color.past));
        FutureLect = new ColorDrawable(getResources().getColor(R.color.futurelect));
        Todays = new ColorDrawable(getResources().getColor(R.color.todays));
        sqlite_obj = new SQLiteDB(getActivity());
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Resets Lecturecount to zero each time the view is built; commit writes it synchronously.
        registerationPrefsEditor.putInt("Lecturecount", 0);
        registerationPrefsEditor.commit();
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here, and the result picks between fetching from the web
        // service and showing cached rows.
        isInternetPresent = cd.isConnectingToInternet();

        // Selection IDs saved in preferences; a missing key yields an empty string, which is
        // passed on to the web service as is.
        Head = registrationPreferences.getString("Head_ID", "");
        Subhead = registrationPreferences.getString("Subhead_ID", "");
        Std = registrationPreferences.getString("Std_ID", "");
        Batch = registrationPreferences.getString("Batch_ID", "");
        GK_ID = registrationPreferences.getString("GK_ID", "");
        Log.i("Head", Head);
        Log.i("Subhead", Subhead);
        Log.i("Std", Std);
        Log.i("Batch", Batch);

        // formatter is used only for the long-click toast; formatter1 produces the dd/MM/yyyy text
        // that the lecture dialog queries by.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        final SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
        // Setup caldroid fragment
        caldroidFragment = new CaldroidFragment();

        // If activity is recreated (such as from screen rotate), restore
        // the previous caldroid fragment
        if (savedInstanceState != null) {
            // Restores Caldroid's own state saved under this key instead of starting from the
            // current month.
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from zero, so one is added to give the month number passed to
            // Caldroid; swiping and six-week rows are also enabled.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }
        // Attach to the activity
        final FragmentTransaction t = ((MainActivity) myContext).getSupportFragmentManager().beginTransaction();
        // Places the calendar in the calendar1 container through the host activity's support
        // fragment manager.
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        if (isInternetPresent) {
            // The task shows a progress dialog, fetches and stores the lectures, and then colors
            // the calendar.
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        } else {
            // Offline path: colors the calendar from rows saved by an earlier fetch; if none are
            // stored, no date is colored.
            Select_Rows();
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
            // The CLOSE action has an empty handler, so tapping it only dismisses the snackbar;
            // the action text is red and the message text yellow.
            snackbar.setActionTextColor(Color.RED);
            View sbv = snackbar.getView();
            TextView textView = (TextView) sbv.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {
                try {
                    Log.i("DATE", date.toString());
                    Bundle args = new Bundle();
                    // Passes the tapped date as dd/MM/yyyy under DateLect, the key
                    // LecturelistFragment reads to query that day's lectures.
                    args.putString("DateLect", formatter1.format(date));
                    LecturelistFragment dialogFragment = new LecturelistFragment();
                    dialogFragment.setArguments(args);
                    // LecturelistFragment extends the framework DialogFragment, so it is shown
                    // with the activity's framework fragment manager rather than the support one.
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
                // A long press only shows a toast with the date in dd MMM yyyy form; it opens no
                // dialog.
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
        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);

        return v;
    }

    /**
     * Replaces the whole day-wise table with the fetched lectures. Old rows are deleted first,
     * then row i is built from index i of the seven lists. Every JSON object adds exactly one
     * entry to each list, so the lists have equal length and bounding the loop by list1 covers all
     * of them. This must run only after doInBackground has filled the lists.
     */
    private void sqlite() {
        int i;
        sqlite_obj.open();
        sqlite_obj.LectureDaywise_Delete();
        for (i = 0; i < list1.size(); i++) {
            sqlite_obj.LectureDaywise_Insert(list1.get(i), list2.get(i), list3.get(i),
                    list4.get(i), list5.get(i), list6.get(i),
                    list7.get(i));
        }
        sqlite_obj.close();
    }

    /**
     * Reads each distinct stored lecture date and colors its calendar cell. A date whose midnight
     * is not after now counts as past, unless its dd/MM/yyyy text equals today's, in which case it
     * counts as today; any later date counts as future. For example, a lecture dated today parses
     * to today's midnight, which is at or before the current time, and its text matches today's
     * text, so it gets Todays. One dated tomorrow parses to a midnight after now, so it gets
     * FutureLect.
     */
    private void Select_Rows() {
        Cursor c;
        sqlite_obj.open();
        c = sqlite_obj.LectureDaywise_GetDistinct();

        if (c.moveToFirst()) {
            do {
                lectdates.add(c.getString(0));
                Log.i("Dates", c.getString(0));
            } while (c.moveToNext());
        }
        sqlite_obj.close();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        for (int i = 0; i < (lectdates.size()); i++) {
            Calendar cal = Calendar.getInstance();
            try {
                // A stored date that does not parse as dd/MM/yyyy throws ParseException; that date
                // is logged and skipped, and the loop goes on with the rest.
                Date AbsDate = simpleDateFormat.parse(lectdates.get(i));
                if (caldroidFragment != null) {
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    Date today = new Date();
                    final String tod = df.format(today);
                    String valid_until = lectdates.get(i);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = sdf.parse(valid_until);

                    // Compares the current time with the midnight that starts the lecture date, so
                    // a lecture today is never treated as future.
                    if (System.currentTimeMillis() >= strDate.getTime()) {
                        Log.i("tod", tod);
                        Log.i("lect date", lectdates.get(i));
                        // Today and earlier dates are told apart by comparing text, because the
                        // millisecond check alone puts both in the same branch.
                        if (tod.equals(lectdates.get(i))) {
                            caldroidFragment.setBackgroundDrawableForDate(Todays, AbsDate);
                            // Each colored date gets white text, so it stays readable on all three
                            // backgrounds.
                            caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                        } else {
                            caldroidFragment.setBackgroundDrawableForDate(Lectcolor, AbsDate);
                            caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                        }
                    } else {
                        caldroidFragment.setBackgroundDrawableForDate(FutureLect, AbsDate);
                        caldroidFragment.setTextColorForDate(R.color.white, AbsDate);
                    }
                }
                // Redraws the grid after each date, so the new colors appear.
                caldroidFragment.refreshView();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Web-service fetch started from onCreateView when online. doInBackground downloads and parses
     * the JSON off the UI thread, then posts a runnable that stores the rows, recolors the
     * calendar, dismisses the progress dialog and calls the String overload of onPostExecute. If
     * any exception is thrown, the progress dialog is handed to LoadFailure.show instead.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task is started only when online, so this dialog is created whenever it runs
            // from onCreateView, and the UI runnable dismisses it.
            if (isInternetPresent) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("Saving Schedule Locally", "pre-execute completed");
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                // The request sends Head, GK_ID, Std and Batch from preferences along with the
                // LectureDaywise method name; the returned text must parse as a JSON array.
                jsonStr = serv.JSONGETLECTUREDAYWISE(Head, GK_ID, Std, Batch, "LectureDaywise");
                // The lists are recreated on each run, so a new fetch never appends to the results
                // of an old one.
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                list4 = new ArrayList<String>();
                list5 = new ArrayList<String>();
                list6 = new ArrayList<String>();
                list7 = new ArrayList<String>();

                Log.i("RESULT", jsonStr);
                JSONArray arr = new JSONArray(jsonStr);

                // lectdayList is initialized at declaration, so the parsing loop in the else
                // branch runs whenever it is non-null.
                if (lectdayList == null) {
                    lectdayList = new ArrayList<>();
                } else {

                    for (int i1 = 0; i1 < arr.length(); i1++) {
                        JSONObject obj = arr.optJSONObject(i1);
                        // getString throws JSONException when a key is missing. That aborts the
                        // whole parse into the catch block before the runnable is posted, so
                        // nothing is stored from a partial response.
                        list1.add(obj.getString("Sr_No"));
                        list2.add(obj.getString("Lecture"));
                        list3.add(obj.getString("Date_Text"));
                        list4.add(obj.getString("Lect_Day"));
                        list5.add(obj.getString("Lect_Timing"));

                        // Non-empty remarks are appended in parentheses: topic Algebra with
                        // remarks Revision is stored as Algebra(Revision), and with empty remarks
                        // only Algebra is stored.
                        if (obj.getString("Remarks").equals("")) {
                            list6.add(obj.getString("Topic_Name"));
                        } else {
                            list6.add(obj.getString("Topic_Name") + "(" + obj.getString("Remarks") + ")");
                        }

                        // Both the placeholder --Select Faculty-- and an empty name are stored as
                        // a dash.
                        if (!(obj.getString("Faculty_Name").equals("--Select Faculty--") || obj.getString("Faculty_Name").equals(""))) {
                            list7.add(obj.getString("Faculty_Name"));
                        } else {
                            list7.add("-");
                        }
                    }
                }
                // Storing and recoloring run on the UI thread because refreshView redraws
                // Caldroid's views, and they start only after all the lists are complete.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sqlite();
                        Select_Rows();
                        Log.i("SUCESS", "STORED IN LOCAL");
                        progressDialog.dismiss();
                        onPostExecute("START");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), progressDialog, null);
            }
            return null;
        }

        /**
         * Called with a String from the UI runnable, it only logs; it is not the override that
         * receives the task's Void result.
         */
        protected void onPostExecute(String message) {
            Log.i("POST", "START");
            if (!jsonStr.equals(null)) {
                Log.i("ADAPTER", "BINDING AGAIN");
            }
        }
    }
}
