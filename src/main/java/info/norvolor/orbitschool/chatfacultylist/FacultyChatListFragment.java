/*
 * Lists the branch's faculty with unread counts. onCreateView reads UID, BCode and Admin_ID from
 * MyPrefs and checks the connection. It then starts AsyncCallWS, or shows a dialog that leaves the
 * screen. The worker thread makes two calls in order, first the faculty list and then the counts,
 * merges them by user id into FacultyItems and fills facultyList. onPostExecute shows tvmsg when
 * nothing was read and attaches a RecyclerAdapter over the list.
 */
package info.norvolor.orbitschool.chatfacultylist;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The branch's faculty (GetFacultyList), each with the number of unread messages it sent the admin
 * (MsgCount). A tap opens the chat with that member.
 */
public class FacultyChatListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    ConnectionDetector cd;
    /**
     * Set once from the check in onCreateView; it is not checked again.
     */
    Boolean isInternetPresent = false;
    String UID, B_Code, Admin_ID;
    TextView Message;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    private List<FacultyItems> facultyList = new ArrayList<>();

    /**
     * Puts param1 in the fragment's arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static FacultyChatListFragment newInstance(String param1) {
        FacultyChatListFragment fragment = new FacultyChatListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Chat");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_list, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        // Sent only with the MsgCount call.
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        Message = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cd = new ConnectionDetector(getActivity());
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
        // With status false, as in the only call here, the icon is the no-connection one.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK leaves the screen, since the list cannot load without a connection.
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
            // Cleared on the worker thread before the calls, so a reload never doubles the rows.
            facultyList.clear();
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                JSONArray faculty = new JSONArray(serv.JSONGETFACULTY(UID, B_Code, "GetFacultyList"));
                // Called only after the faculty reply has parsed. If this call or its parse fails,
                // the catch is reached before any row is added, so the list stays empty.
                JSONArray counts = new JSONArray(serv.JSONMSGCOUNT(UID, B_Code, Admin_ID, "MsgCount"));
                // Maps Sender_ID to Count; a repeated Sender_ID keeps its last count.
                Map<String, String> unread = new HashMap<>();
                for (int i = 0; i < counts.length(); i++) {
                    unread.put(counts.getJSONObject(i).getString("Sender_ID"), counts.getJSONObject(i).getString("Count"));
                }
                for (int i = 0; i < faculty.length(); i++) {
                    JSONObject obj = faculty.getJSONObject(i);
                    FacultyItems item = new FacultyItems();
                    item.setID(obj.getString("User_Id"));
                    item.setName(obj.getString("First_Name") + " " + obj.getString("Last_Name"));
                    // E.g. counts [{Sender_ID:"7", Count:"3"}] give user 7 the count "3" and every
                    // other user "0".
                    item.setCount(unread.containsKey(item.getID()) ? unread.get(item.getID()) : "0");
                    facultyList.add(item);
                }
            } catch (Exception e) {
            }
            // Also reached after any failure, which the empty catch swallows; rows added before it
            // stay in the list.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            Message.setVisibility(facultyList.isEmpty() ? View.VISIBLE : View.GONE);
            // The adapter is set even when the list is empty.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), facultyList));
        }
    }
}
