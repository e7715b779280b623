/*
 * Shows results for the selected user in a two-column grid. When the view is created, it reads the
 * identifiers saved by the user pick from "MyPrefs" and starts AsyncCallWS, which sends them with
 * the fragment argument to the "Results" web call. The reply's rows become ResultItems with
 * subject, marks obtained and total marks. A Runnable on the UI thread then closes the progress
 * dialog and sets a results adapter. Without a connection, an alert replaces the progress dialog
 * but the request still runs; any exception is passed to LoadFailure.show.
 */
package info.norvolor.orbitschool.userselection;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.results.ResultItems;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserFragment extends Fragment {

    /**
     * Bundle key for the value passed to newInstance; it is sent as the tenth argument of the
     * results request and logged under "Exam".
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    RecyclerView recyclerView;
    private info.norvolor.orbitschool.results.RecyclerAdapter adapter;

    /**
     * Same file name as the adapter's constant, so this screen reads what the user pick saved.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    String jsonStr=null,UID,B_Code,Medium,Std,Div,Batch,Grno,Rollno,
            Type,Exam;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private GridLayoutManager lLayout;
    /**
     * Created with the fragment and cleared before each load, so results from an earlier view are
     * not appended to.
     */
    private List<ResultItems> resultList = new ArrayList<ResultItems>();
    ConnectionDetector cd;

    ProgressDialog progressDialog;
    /**
     * Set once in onCreateView; onPreExecute uses it to choose between the progress dialog and the
     * offline alert.
     */
    Boolean isInternetPresent = false;


    public UserFragment()
    {
        // Required empty public constructor
    }

    /**
     * Stores the parameter in the fragment arguments, which the framework restores when it
     * recreates the fragment; onCreate reads it back.
     */
    public static UserFragment newInstance(String param1) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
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

        View v = inflater.inflate(R.layout.fragment_results_demo, container, false);

        registrationPreferences = getActivity().getSharedPreferences(UserFragment.MyPREFERENCES, getActivity().MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        cd = new ConnectionDetector(getActivity());
        // The connection check happens once, when the view is created, and is not repeated before
        // the request.
        isInternetPresent = cd.isConnectingToInternet();
        // The child pick writes the branch, medium, class, batch and student ID as Head_ID,
        // Subhead_ID, Std_ID, Batch_ID and GK_ID. It writes no Div or Rollno, so those give "".
        Type=registrationPreferences.getString("Type","");
        UID=registrationPreferences.getString("UID","");
        B_Code=registrationPreferences.getString("Head_ID","");
        Medium=registrationPreferences.getString("Subhead_ID","");
        Std=registrationPreferences.getString("Std_ID","");
        Div=registrationPreferences.getString("Div","");
        Batch=registrationPreferences.getString("Batch_ID","");
        Rollno=registrationPreferences.getString("Rollno","");
        Grno=registrationPreferences.getString("GK_ID","");

        Log.i("Type",Type);
        Log.i("UID",UID);
        Log.i("B_Code",B_Code);
        Log.i("Medium",Medium);
        Log.i("Std",Std);
        Log.i("Batch",Batch);
        Log.i("Div",Div);
        Log.i("Exam",mParam1);

        // Two columns per row.
        lLayout = new GridLayoutManager(getActivity(), 2);

        recyclerView = (RecyclerView)v.findViewById(R.id.recycler_view_result);


        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lLayout);

        // Cleared before starting the task because the list field outlives the view, for example
        // when the view is recreated.
        resultList.clear();
        AsyncCallWS task = new AsyncCallWS();
        task.execute();



        return v;

    }

    /**
     * status chooses the success or fail icon; the OK button has an empty handler, so it only
     * closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Offline, no progress dialog is created, so progressDialog may still be null when the
            // UI Runnable and LoadFailure use it.
            if(isInternetPresent) {
                progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("SMG", "Registration: pre-execute completed");
            }

            else
            {
                showAlertDialog(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try {

                //WEBSERVICE CALL
                ServiceSetPara serv = new ServiceSetPara();
                // Argument order matters: the saved identifiers, then mParam1, then the constants
                // "Text" and "Results".
                jsonStr = serv.JSONGETRESULTS(Type,UID,B_Code,Medium,Std,Div,
                        Batch,Grno,Rollno,mParam1,"Text","Results");

                Log.i("RESULT", jsonStr);

                JSONArray arr = new JSONArray(jsonStr);

                // When the list is null, a new empty list is made and the rows of this reply are
                // not added.
                if (resultList==null) {
                    resultList = new ArrayList<ResultItems>();
                }
                else {
                for (int i = 0; i < arr.length(); i++) {

                    // optString returns an empty string for a missing key, so an absent Subject or
                    // mark shows as blank instead of failing.
                    JSONObject obj = arr.optJSONObject(i);

                    ResultItems res = new ResultItems();

                    // The item is added before its setters run; because the list holds the same
                    // reference, the values still appear.
                    resultList.add(res);
                    res.setSubject(obj.optString("Subject"));
                    res.setMarksobtained(obj.optString("Marks_Obtained"));
                    res.setTotalmarks(obj.optString("Total_Marks"));

                }
                }

                // Dismissing the dialog and setting the adapter touch views, so they are sent to
                // the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // There is no dialog when the screen opened offline.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // The adapter comes from the results package, not this package's
                        // RecyclerAdapter, and a new one is built for each load.
                        adapter = new info.norvolor.orbitschool.results.RecyclerAdapter(getActivity(), resultList);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
                // Any failure, from the network call or from parsing, passes the activity and the
                // possibly null dialog to LoadFailure.show.
                LoadFailure.show(getActivity(), progressDialog, null);
            }
            return null;
        }
        protected void onPostExecute(String message) {
            adapter.notifyDataSetChanged();
            if (!jsonStr.equals(null))
            {
                Log.i("ADAPTER","BINDING AGAIN");
            }

            Log.i("SMG", "Login: Post Request Closed");
            if (message != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
