/*
 * Fetches a list of posts for the selected student's class and shows them as cards. Subclasses
 * change only the title and counter key, through the constructor, and the service call, through
 * load. onCreateView resets the counter to zero, reads the class keys from preferences and starts
 * AsyncCallWS. The task calls load off the UI thread and turns the JSON array into NoticeItems.
 * onPostExecute then either binds the items to the adapter or shows the empty message.
 */
package info.norvolor.orbitschool.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notices for the selected student's class. The circulars, notes and daily-work screens are this
 * list with another title, counter and service call.
 */
public class NoticeFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";

    RecyclerView recyclerView;
    TextView Message;
    ProgressDialog progressDialog;
    private List<NoticeItems> noticeList = new ArrayList<>();
    /**
     * title names the screen; count is the preferences key for this list's counter.
     */
    private final String title, count;

    protected String Head_ID, Subhead_ID, Std_ID, Batch_ID;

    public NoticeFragment() {
        this("Notice", "Noticecount");
    }

    /**
     * Subclasses pass their own title and counter key; for example, NotesFragment passes "Notes"
     * and "Notescount".
     */
    protected NoticeFragment(String title, String count) {
        this.title = title;
        this.count = count;
    }

    /** Runs on the worker thread: the service call whose JSON array this list shows. */
    protected String load(ServiceSetPara serv) {
        // The default sends the four class keys read in onCreateView; they are protected so that
        // subclasses can use them in their own calls.
        return serv.JSONGETNOTICENEW(Head_ID, Subhead_ID, Std_ID, Batch_ID, "NoticeNew");
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notice, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.notice_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Message = (TextView) v.findViewById(R.id.tvmsg);

        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // Opening the list sets its counter to 0, and commit writes it synchronously before the
        // load starts.
        registrationPreferences.edit().putInt(count, 0).commit();
        Head_ID = registrationPreferences.getString("Head_ID", "");
        Subhead_ID = registrationPreferences.getString("Subhead_ID", "");
        Std_ID = registrationPreferences.getString("Std_ID", "");
        Batch_ID = registrationPreferences.getString("Batch_ID", "");

        // There is no connection check here, so a failed call just ends with the empty message.
        new AsyncCallWS().execute();
        return v;
    }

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
            // Clearing first keeps a repeated load from adding to the previous rows.
            noticeList.clear();
            try {
                String jsonStr = load(new ServiceSetPara());
                Log.i("RESULT", jsonStr);
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    // optString gives an empty string for a missing key, so a row with absent
                    // fields still appears. A non-object element makes getJSONObject throw, which
                    // stops the loop.
                    JSONObject obj = arr.getJSONObject(i);
                    NoticeItems ni = new NoticeItems();
                    ni.setTitle(obj.optString("Title"));
                    ni.setDescription(obj.optString("Description"));
                    ni.setPosted(obj.optString("UploadedBy"));
                    ni.setDate(obj.optString("Date"));
                    noticeList.add(ni);
                }
            } catch (Exception e) {
                // Rows parsed before the error stay in the list and are shown.
                Log.i("ERROR", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // An empty list shows the prepared message view instead of setting an adapter.
            if (noticeList.isEmpty()) {
                Message.setVisibility(View.VISIBLE);
            } else {
                // The adapter keeps this same list by reference.
                recyclerView.setAdapter(new RecyclerAdapter(getActivity(), noticeList));
            }
        }
    }
}
