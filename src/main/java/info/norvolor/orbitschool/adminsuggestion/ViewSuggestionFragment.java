/*
 * Loads the branch's suggestions on opening and lists them. onCreateView reads UID and BCode and
 * checks connectivity. It then starts AsyncCallWS, which fetches and parses GetSuggestions into
 * suggestionList off the main thread. onPostExecute shows the empty-list message when nothing
 * loaded and attaches a new RecyclerAdapter over that same list. Without a connection only the
 * no-internet dialog appears, and its OK leaves the screen.
 */
package info.norvolor.orbitschool.adminsuggestion;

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
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The suggestions sent by the branch's students (GetSuggestions). A tap on one lets the admin reply,
 * and the reply reaches the student as a remark (see RecyclerAdapter).
 */
public class ViewSuggestionFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Read once in onCreateView and used by the request.
     */
    String UID, B_Code;
    TextView Message;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * One list object shared by the task and the adapter; each load clears and refills it.
     */
    private List<SuggestionItems> suggestionList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Suggestions");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_list, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Message = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cd = new ConnectionDetector(getActivity());
        // Checked only once, so no load is attempted later if the connection returns.
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            new AsyncCallWS().execute();
        } else {
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }
        return v;
    }

    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calls onBackPressed on the activity at click time, leaving the screen.
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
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
            // Cleared first so a repeat load does not add to earlier rows.
            suggestionList.clear();
            try {
                // A null or non-array reply throws into the catch, leaving the list empty; objects
                // parsed before a failure stay in it.
                JSONArray arr = new JSONArray(new ServiceSetAdmin().JSONGETSUGGESTION(UID, B_Code, "GetSuggestions"));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    SuggestionItems item = new SuggestionItems();
                    item.setSrno(obj.optString("Sr_No"));
                    item.setID(obj.optString("ID"));
                    item.setStudent_ID(obj.optString("Student_Id"));
                    item.setName(obj.optString("Name"));
                    item.setStd_ID(obj.optString("Std_Id"));
                    item.setStd(obj.optString("Std_Name"));
                    item.setBatch_ID(obj.optString("Batch_ID"));
                    item.setBatch(obj.optString("Batch_Name"));
                    item.setSubject(obj.optString("Subject"));
                    item.setSuggestion(obj.optString("Suggestion"));
                    suggestionList.add(item);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // tvmsg shows only when no suggestion was loaded, whether from an empty reply or a
            // failure.
            Message.setVisibility(suggestionList.isEmpty() ? View.VISIBLE : View.GONE);
            // A new adapter is attached after every load, so the view reads the refilled list.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), suggestionList));
        }
    }
}
