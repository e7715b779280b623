/*
 * Shows a Caldroid month calendar, fetches one faculty member's lectures from the admin service
 * and marks their dates. The faculty id comes from the argument, or from pref "Faculty ID" when
 * the fragment has no arguments. The AsyncTask collects each lecture as a row of eight strings in
 * the background. Back on the UI thread it replaces the LectureFaculty table with those rows and
 * colours each lecture date. Tapping any date opens LecturelistFragment with that date as
 * "DateLect" in dd/MM/yyyy, the same form Date_Text is parsed in here.
 */
package info.norvolor.orbitschool.faclectures;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.adminviewlectures.LecturelistFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Month calendar of one faculty member's lectures (FacultyLectures): the argument's faculty id, or
 * without one the signed-in member's own (pref "Faculty ID"). The lectures are kept in the SQLite
 * LectureFaculty table, which the dialog of a tapped date (adminviewlectures.LecturelistFragment)
 * reads.
 */
public class LectFacultyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    public static final String MyPREFERENCES = "MyPrefs";
    private CoordinatorLayout coordinatorLayout;
    private CaldroidFragment caldroidFragment;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    SQLiteDB sqlite_obj;
    String UID, B_Code, Facid;
    /**
     * Each row holds Sr_No, Std, Batch, Lecture, Date_Text, Lect_Day, Lect_Timing and Remarks in
     * that order; onPostExecute relies on index 4 being the date.
     */
    private List<String[]> lectures = new ArrayList<>();

    public static LectFacultyFragment newInstance(String param1) {
        LectFacultyFragment fragment = new LectFacultyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.lect));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faclectures, container, false);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        SharedPreferences prefs = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = prefs.getString("UID", "");
        B_Code = prefs.getString("BCode", "");
        // getArguments is non-null whenever newInstance was used, even with a null param1, so the
        // pref is read only for a fragment created without arguments.
        Facid = getArguments() != null ? getArguments().getString(ARG_PARAM1) : prefs.getString("Faculty ID", "");
        sqlite_obj = new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());

        caldroidFragment = new CaldroidFragment();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Caldroid takes months counted from one, while Calendar counts from zero, so January is 0
        // here and is passed as 1.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
        caldroidFragment.setArguments(args);
        // The calendar is added through the child fragment manager, so it is tied to this
        // fragment's lifecycle.
        getChildFragmentManager().beginTransaction().replace(R.id.calendar1, caldroidFragment).commit();
        caldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                Bundle args = new Bundle();
                // For example, day 5 of month 3 becomes "05/03/" followed by the four-digit year.
                args.putString("DateLect", new SimpleDateFormat("dd/MM/yyyy").format(date));
                LecturelistFragment dialogFragment = new LecturelistFragment();
                dialogFragment.setArguments(args);
                // The dialog is shown through the activity's platform FragmentManager, not the
                // support one, so LecturelistFragment is a platform dialog fragment.
                dialogFragment.show(getActivity().getFragmentManager(), "TAG");
            }
        });

        // Offline, the calendar still shows, but no dates are marked and the table keeps the rows
        // from the previous load.
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG).show();
        }
        return v;
    }

    /**
     * Fetches the lectures, rewrites the LectureFaculty table and colours their dates: today,
     * past and future as LectStudentsFragment does.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared before parsing, so a rerun starts fresh.
            lectures.clear();
            try {
                JSONArray arr = new JSONArray(new ServiceSetAdmin().JSONFACULTYLECTURES(UID, B_Code, Facid, "FacultyLectures"));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // getString throws on any missing field, which stops the loop at that lecture;
                    // the lectures parsed before it are kept.
                    lectures.add(new String[]{obj.getString("Sr_No"), obj.getString("Std"), obj.getString("Batch"),
                            obj.getString("Lecture"), obj.getString("Date_Text"), obj.getString("Lect_Day"),
                            obj.getString("Lect_Timing"), obj.getString("Remarks")});
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            String today = format.format(new Date());
            // The table is emptied even when the fetch failed and then refilled from lectures, so
            // after each load the dialog reads exactly what this load got.
            sqlite_obj.open();
            sqlite_obj.LectureFaculty_Delete();
            for (String[] l : lectures) {
                sqlite_obj.LectureFaculty_Insert(l[0], l[1], l[2], l[3], l[4], l[5], l[6], l[7]);
                try {
                    // A date that does not parse throws here, so that lecture is only left
                    // uncoloured; its row is already stored.
                    Date date = format.parse(l[4]);
                    // Today is matched as text before the time test, because a parsed date is that
                    // day's midnight and would otherwise count as past. A lecture dated yesterday
                    // is before now, so it is coloured past; tomorrow's midnight is after now, so
                    // it is coloured future.
                    int colour = l[4].equals(today) ? R.color.todays
                            : date.getTime() < System.currentTimeMillis() ? R.color.past : R.color.futurelect;
                    caldroidFragment.setBackgroundDrawableForDate(new ColorDrawable(getResources().getColor(colour)), date);
                    caldroidFragment.setTextColorForDate(R.color.white, date);
                } catch (Exception e) {
                }
            }
            sqlite_obj.close();
            // refreshView redraws the month so the new colours appear.
            caldroidFragment.refreshView();
        }
    }
}
