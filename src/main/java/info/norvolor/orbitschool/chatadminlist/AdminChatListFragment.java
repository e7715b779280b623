/*
 * Loads the admins of the signed-in branch and lists them. onCreateView reads UID and BCode from
 * MyPrefs and always starts AsyncCallWS, with no connection check. The worker thread calls
 * GetAdminList, parses the JSON array into AdminItems and fills adminList. onPostExecute shows
 * tvmsg when nothing was read and attaches a RecyclerAdapter over the list in every case.
 */
package info.norvolor.orbitschool.chatadminlist;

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
import org.json.JSONObject;

/**
 * The admins of the faculty member's branch (GetAdminList); a tap opens the chat with one.
 */
public class AdminChatListFragment extends Fragment {
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    TextView tvmsg;
    /**
     * jsonStr keeps the last raw reply.
     */
    String UID, B_Code, jsonStr;
    private List<AdminItems> adminList = new ArrayList<>();
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public AdminChatListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Messages");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_list, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        tvmsg = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        new AsyncCallWS().execute();
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the user waits for the reply before using the screen.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared on the worker thread before the call, so a reload never doubles the rows.
            adminList.clear();
            try {
                jsonStr = new ServiceSetAdmin().JSONGETADMIN(UID, B_Code, "GetAdminList");
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    AdminItems item = new AdminItems();
                    item.setID(obj.getString("Admin_ID"));
                    // First_Name and Last_Name are joined by one space; a missing key throws and
                    // ends the loop.
                    item.setName(obj.getString("First_Name") + " " + obj.getString("Last_Name"));
                    adminList.add(item);
                }
            } catch (Exception e) {
                // A failed call or unreadable reply is only logged; rows parsed before it stay in
                // the list.
                Log.i("Admins", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            tvmsg.setVisibility(adminList.isEmpty() ? View.VISIBLE : View.GONE);
            // Set even when the list is empty, so the list view always reflects this load.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), adminList));
        }
    }
}
