/*
 * Loads a child's attendance and shows it as a list. onCreateView reads GK_ID from MyPrefs, checks
 * the connection and starts AsyncCallWS. The worker thread calls load() for the reply, turns each
 * element into a row with item() and adds it to attendanceList. onPostExecute then either shows
 * the empty message or attaches a RecyclerAdapter over that same list. load() and item() are the
 * two steps a subclass replaces to show another service's reply in this list, as
 * BiometricAttendFragment does.
 */
package info.norvolor.orbitschool.attendance;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The standard attendance view: the days the selected child was absent, as a list. It needs a
 * connection; BiometricAttendFragment shows its own reply through the same list.
 */
public class AttendanceFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs" ;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    TextView Message;
    /**
     * Read from MyPrefs under "GK_ID" in onCreateView, before the task that uses it starts; a
     * missing key gives an empty string.
     */
    String GK_ID;
    /**
     * Filled on the worker thread and read on the main thread only in onPostExecute, after the
     * filling has ended.
     */
    private List<AttendanceItems> attendanceList = new ArrayList<AttendanceItems>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.attendance));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attendance, container, false);
        GK_ID = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString("GK_ID", "");
        Message = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.attendance_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is kept by the activity and its view is rebuilt, so rows of an earlier view
        // are dropped here.
        attendanceList.clear();
        if (new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            // Without a connection no task runs, so the list gets no adapter.
            showAlertDialog(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }
        return v;
    }

    /**
     * Runs on the worker thread and returns the service's JSON array.
     */
    String load() {
        // The reply must be a JSON array; "Absent" and "Attendance" are passed to the service as
        // they stand.
        return new ServiceSetPara().JSONGETATTENDANCE(GK_ID, "Absent", "Attendance");
    }

    /**
     * One element of the reply as a row.
     */
    AttendanceItems item(JSONObject obj) throws JSONException {
        // Reads Date_On, Status and Remark; a missing key makes getString throw, which ends the
        // parse loop in the task.
        AttendanceItems day = new AttendanceItems();
        day.setDate(obj.getString("Date_On"));
        day.setStatus(obj.getString("Status"));
        day.setRemark(obj.getString("Remark"));
        return day;
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // The listener is empty, so the button only dismisses the dialog.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                JSONArray arr = new JSONArray(load());
                for (int i = 0; i < arr.length(); i++) {
                    // optJSONObject returns null for an element that is not an object; item then
                    // throws, and the catch stops the loop while keeping the rows already added.
                    attendanceList.add(item(arr.optJSONObject(i)));
                }
            } catch (Exception e) {
                // A failed call or an unreadable reply leaves the list empty.
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            if (attendanceList.isEmpty()) {
                Message.setVisibility(View.VISIBLE);
            } else {
                // The adapter keeps this list by reference, so it shows exactly the rows parsed in
                // this load.
                recyclerView.setAdapter(new RecyclerAdapter(attendanceList));
            }
        }
    }
}
