/*
 * Loads the signed-in faculty member's attendance on a background task and shows it as a list of
 * days plus a month-by-month summary. onCreateView reads the identifiers from the MyPrefs
 * preferences, sets up the list and starts AsyncCallWS. That task fills attendanceList and summary
 * on the worker thread, and onPostExecute then sets visibility and attaches a new adapter. load,
 * counts and status are protected, so a subclass can change the service call or the row text and
 * still reuse the same task, parsing and display.
 */
package info.norvolor.orbitschool.facultyattendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in faculty member's attendance: the month-wise present/absent counts
 * (FacAttendanceGraph) and the days absent (FacAttendance). The biometric view is this list with
 * another call.
 */
public class FacultyAttendance extends Fragment {
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    TextView tvmsg, tvsummary;
    /**
     * Keys missing from the preferences come back as empty strings and are still sent to the
     * service.
     */
    protected String UID, B_Code, Medium, FAC_ID;
    String jsonStr;
    String summary = "";
    /**
     * Filled on the worker thread and handed to the adapter by reference; it is cleared at the
     * start of each load.
     */
    private List<AttendanceItems> attendanceList = new ArrayList<>();
    public static final String MyPREFERENCES = "MyPrefs";

    public FacultyAttendance() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("My Attendance");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_list, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        FAC_ID = registrationPreferences.getString("Faculty ID", "");
        tvmsg = (TextView) v.findViewById(R.id.tvmsg);
        tvsummary = (TextView) v.findViewById(R.id.tvsummary);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The task's callbacks touch the views found above, so they are looked up before execute;
        // the task runs once per view creation.
        new AsyncCallWS().execute();
        return v;
    }

    /** Runs on the worker thread: the days to list. */
    protected String load(ServiceSetAdmin serv) {
        return serv.JSONGETFACULTYATTENDANCE(UID, B_Code, Medium, FAC_ID, "Absent", "FacAttendance");
    }

    /** Runs on the worker thread: the month-wise counts. */
    protected String counts(ServiceSetAdmin serv) {
        return serv.JSONFACULTYATTENDANCEGRAPH(UID, B_Code, Medium, FAC_ID, "FacAttendanceGraph");
    }

    /** What a day's row shows under its date. */
    protected String status(JSONObject obj) throws JSONException {
        // optString gives an empty string when Remark is absent, so the second line appears only
        // for a non-empty remark: status Absent with remark Sick gives two lines, and without a
        // remark gives one. getString on Status throws when the key is missing, which ends
        // parsing.
        String remark = obj.optString("Remark");
        return "Status : " + obj.getString("Status") + (remark.isEmpty() ? "" : "\nRemark : " + remark);
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Clearing first keeps a repeated run from appending to the previous rows and summary.
            attendanceList.clear();
            summary = "";
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // Both calls share one ServiceSetAdmin and run in order. If the first reply fails
                // to parse, the counts call is never made and the summary stays empty.
                jsonStr = load(serv);
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    AttendanceItems item = new AttendanceItems();
                    item.setDate(obj.getString("Date_On"));
                    item.setStatus(status(obj));
                    attendanceList.add(item);
                }
                jsonStr = counts(serv);
                arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // Each month adds one line ending in a newline: Month Jan, Present 20, Absent
                    // 2 gives "Jan : Present 20  Absent 2". The trailing newline is trimmed before
                    // display.
                    summary += obj.getString("Month") + " : Present " + obj.getString("Present") + "  Absent " + obj.getString("Absent") + "\n";
                }
            } catch (Exception e) {
                // Any exception, network or JSON, is only logged, and the rows and summary lines
                // parsed before it are kept.
                Log.i("Faculty Attendance", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            tvsummary.setText(summary.trim());
            // The summary view is hidden when no month line was built, and the empty message shows
            // when no day was read.
            tvsummary.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);
            tvmsg.setVisibility(attendanceList.isEmpty() ? View.VISIBLE : View.GONE);
            // Each run attaches a fresh adapter over the same list object.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), attendanceList));
        }
    }
}
