/*
 * Loads the student's test attendance each time the view is created. onCreateView reads GK_ID from
 * the MyPrefs preferences and, when online, starts AsyncCallWS. That task fetches the
 * TestAttendance reply, builds one TestAttendanceItems per array element and then, on the main
 * thread, either sets a RecyclerAdapter or shows NoDataFound. Both the offline case and the
 * empty-result case end in NoDataFound, whose OK leaves the screen.
 */
package info.norvolor.orbitschool.testattendance;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Test attendance of the selected student: each test's date, subject and status.
 */
public class TestAttendanceFragment extends Fragment {

    /**
     * Preferences file that holds GK_ID and the TestAttendancecount counter.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    String GK_ID, jsonStr;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Outlives the view, so onCreateView clears it before each load to avoid adding a second copy
     * of the rows.
     */
    private List<TestAttendanceItems> attendanceList = new ArrayList<TestAttendanceItems>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Test Attendance");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_results_demo, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // commit writes synchronously, so the zeroed count is stored before the view is returned.
        registrationPreferences.edit().putInt("TestAttendancecount", 0).commit();//reset the count to 0
        GK_ID = registrationPreferences.getString("GK_ID", "");
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        attendanceList.clear();
        // With no network no request is sent; the dialog's OK then backs out of the screen.
        if (new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            NoDataFound(getActivity(), "No Data Found", "Please Turn On Your Internet Connection..", false);
        }
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // Left cancelable, so the back key can dismiss it while the request runs.
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                jsonStr = serv.JSONGETTESTATTENDANCE(GK_ID, "TestAttendance");
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    TestAttendanceItems item = new TestAttendanceItems();
                    // optString returns "" for a missing key, so a row with absent fields still
                    // shows, with those fields blank.
                    item.setDate(obj.optString("Date_Text"));
                    item.setSubject(obj.optString("Test_Subject"));
                    item.setStatus(obj.optString("Status"));
                    // Items are added on the worker thread, but the adapter is set only after the
                    // loop, from the main thread.
                    attendanceList.add(item);
                }
                // doInBackground runs off the main thread, so the dialog and adapter changes are
                // posted to the main thread here.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (attendanceList.isEmpty()) {
                            NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes", false);
                        } else {
                            recyclerView.setAdapter(new RecyclerAdapter(attendanceList));
                        }
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Pressing OK leaves the screen by calling onBackPressed.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // status picks the icon; every call here passes false, so the fail icon shows.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves the screen the same way the back key would.
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
}
