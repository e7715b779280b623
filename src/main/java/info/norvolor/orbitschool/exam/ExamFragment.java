/*
 * Loads one of three exam lists from the web service and shows it in a RecyclerView. The arguments
 * choose the call. With no exam (mParam2 null) it fetches the exam names. With an exam, mode
 * "Examination" fetches that exam's timetable and any other mode fetches its syllabus. The ids
 * saved in prefs for the chosen child are sent with each call. An AsyncTask makes the call and
 * parses the reply off the UI thread, then posts back to pick an adapter: testschedule's for
 * timetable rows, this package's for exam names or syllabus lines. An empty reply or no connection
 * shows a dialog.
 */
package info.norvolor.orbitschool.exam;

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
import info.norvolor.orbitschool.Tests.TestsItems;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.testschedule.TestscheduleItems;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Exams, for schools whose tests are not monthly. Without an exam it lists the exams of the branch;
 * a tap opens, by the mode ("Examination", "Results" or "Syllabus"), that exam's timetable, results
 * (userselection.UserFragment) or syllabus, the first and last as this fragment with the exam set.
 */
public class ExamFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * mParam1 is the mode and mParam2 the exam name. Both are read from the arguments in onCreate
     * and decide both the service call and the adapter.
     */
    private String mParam1, mParam2;
    /**
     * These pref values are read in onCreateView before the task starts, so the background call
     * always sees them set.
     */
    String Type, UID, Head, Medium, Std, Batch, jsonStr;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Only one list is filled per load: examList with exam names or syllabus lines, timetableList
     * with timetable rows. Which of them is non-empty tells the UI step what to show.
     */
    private List<TestsItems> examList = new ArrayList<TestsItems>();
    private List<TestscheduleItems> timetableList = new ArrayList<TestscheduleItems>();

    /**
     * Keeps the mode ("Examination", "Results" or "Syllabus") in the arguments bundle.
     */
    public static ExamFragment newInstance(String param1) {
        // The public form always passes a null exam, so it opens the list of exams for the given
        // mode.
        return newInstance(param1, null);
    }

    /**
     * param2 is the exam whose timetable or syllabus is shown; null lists the exams.
     */
    static ExamFragment newInstance(String param1, String param2) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment expects to be made through newInstance, because onResume and doInBackground
        // dereference mParam1.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mode "Examination" is titled "Exam Timetable"; any other mode uses the mode itself as
        // the title, for example "Results".
        getActivity().setTitle(mParam1.equals("Examination") ? "Exam Timetable" : mParam1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_results_demo, container, false);
        // The child pick writes the branch as Head_ID and the medium as Subhead_ID.
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        Head = registrationPreferences.getString("Head_ID", "");
        Medium = registrationPreferences.getString("Subhead_ID", "");
        Std = registrationPreferences.getString("Std_ID", "");
        Batch = registrationPreferences.getString("Batch_ID", "");
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lists are fields, and returning to this fragment from the back stack recreates the
        // view but keeps the instance. Clearing them here stops a reload from appending to the old
        // items.
        examList.clear();
        timetableList.clear();
        // Without a connection no task runs, and the dialog's OK leaves the screen.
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
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara serv = new ServiceSetPara();
                // With no exam, the exam list is fetched whatever the mode; the mode then only
                // decides what a tap on an exam opens.
                if (mParam2 == null) {
                    jsonStr = serv.JSONGETEXAM(UID, Head, "Exams");
                } else if (mParam1.equals("Examination")) {
                    jsonStr = serv.JSONGETEXAMTIMETABLE(Type, UID, Head, Medium, Std, "", Batch, mParam2, "Text", "ExamTimetable");
                } else {
                    jsonStr = serv.JSONGETSYLLABUS(Type, UID, Head, Medium, Std, "", Batch, mParam2, "Text", "Syllabus");
                }
                // An exception from the call or from parsing goes to the catch below and skips the
                // UI step that follows the loop.
                final JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    // Each element adds one item to the list the current mode fills. The branch
                    // tests repeat the ones that chose the service call, so the parsing always
                    // matches the reply.
                    JSONObject obj = arr.optJSONObject(i);
                    if (mParam2 == null) {
                        TestsItems exam = new TestsItems();
                        exam.setExam(obj.getString("Exam_Name"));
                        examList.add(exam);
                    } else if (mParam1.equals("Examination")) {
                        TestscheduleItems row = new TestscheduleItems();
                        // Fields read with optString become empty text when missing. Exam_Day is
                        // read with getString and cut to three characters, so "Monday" becomes
                        // "Mon", while a missing day, or one shorter than three characters, throws
                        // and ends the parse.
                        row.setDate(obj.optString("Date_Text"));
                        // The adapter colours the card by the first three letters of the day.
                        row.setDay(obj.getString("Exam_Day").substring(0, 3));
                        row.setSubject(obj.optString("Subject"));
                        row.setTiming(obj.optString("Timing"));
                        row.setDuration(obj.optString("Duration"));
                        row.setTotalmarks(obj.optString("Total_Marks"));
                        timetableList.add(row);
                    } else {
                        TestsItems line = new TestsItems();
                        // Each syllabus line becomes one card, for example Subject "Maths" and
                        // Syllabus "Ch 1-3" give "Maths: Ch 1-3".
                        line.setExam(obj.optString("Subject") + ": " + obj.optString("Syllabus"));
                        examList.add(line);
                    }
                }
                // Adapters and dialogs must be touched on the UI thread, so the result is posted
                // there. getActivity() is dereferenced, so the fragment must still be attached
                // when the load ends.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // There are three outcomes: an empty array shows the not-published dialog;
                        // no timetable rows means exam names or syllabus lines; otherwise the
                        // timetable is shown.
                        if (arr.length() == 0) {
                            NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes", false);
                        } else if (timetableList.isEmpty()) {
                            // Forward is the mode only while exams are being listed, so those
                            // cards open the next screen, while syllabus cards get null and cannot
                            // be tapped. For example, mode "Results" with no exam lists the exams,
                            // and tapping one opens UserFragment.
                            recyclerView.setAdapter(new RecyclerAdapter(mParam2 == null ? mParam1 : null, getActivity(), examList));
                        } else {
                            // Timetable rows go to testschedule's adapter, which is written with
                            // its full name because this package has its own RecyclerAdapter.
                            recyclerView.setAdapter(new info.norvolor.orbitschool.testschedule.RecyclerAdapter(getActivity(), timetableList));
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
        // Every call in this class passes false, so the fail icon is shown.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // The dialog stays cancelable, so closing it with Back skips this handler and leaves the
        // user on this screen.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
}
