/*
 * Builds the admin's student search result list by calling the web service when the view is
 * created and filling a RecyclerView. The search keys come from the fragment arguments in
 * onCreate, and the stored login values are read in onCreateView. Connectivity then decides
 * whether AsyncCallWS runs or a dialog sends the user back. AsyncCallWS blocks the screen with a
 * progress dialog, fetches and parses a JSON array off the main thread, and hands the built
 * StudentItems list to the UI thread. There it either sets an adapter or shows a "no data" dialog.
 */
package info.norvolor.orbitschool.adminsearchstudent;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminSearchResult extends Fragment {

    /**
     * Type is read from preferences and decides which ID label each result row shows; Std, Batch,
     * Filter and Value are sent as the search parameters.
     */
    String jsonStr,UID,B_Code,B_Name,Std,Batch,Filter,Value,Type,Div,Medium;
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    TextView Message;
    public static final String MyPREFERENCES = "MyPrefs";
    ProgressDialog progressDialog;
    String Admin_name,Org_name;
    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Shared between doInBackground, which fills it, and the UI Runnable, which checks it and
     * passes it to the adapter.
     */
    private List<StudentItems> studentsList = new ArrayList<>();
    private ArrayList<String> std,batch,medium,div,filter;
    public AdminSearchResult()
    {

    }
    /**
     * Puts only param1 into the arguments; a caller needs to add the Bcode, Batch_ID, Std_ID,
     * Filter and Value entries that onCreate reads.
     */
    public static AdminSearchResult newInstance(String param1) {
        AdminSearchResult fragment = new AdminSearchResult();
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

            // The B_Code taken here is overwritten in onCreateView, which runs later, by the
            // stored "BCode" value.
            B_Code=getArguments().getString("Bcode");
            Batch=getArguments().getString("Batch_ID");
            Std=getArguments().getString("Std_ID");
            Filter=getArguments().getString("Filter");
            Value=getArguments().getString("Value");
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();

        String Title = "Search Results";
        // Reapplied on each resume so the title is right after returning from another fragment.
        getActivity().setTitle(Title);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_searchresult,container,false);

        // The keys read below default to empty strings when nothing is stored.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        Message = (TextView) v.findViewById(R.id.tvmsg);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = (RecyclerView)v.findViewById(R.id.students_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        // Defaults to "" when nothing is stored, which makes the "School" check in doInBackground
        // false, so rows then get the "Student ID" label.
        Type = registrationPreferences.getString("Type", "");
        B_Name = registrationPreferences.getString("BName", "");
        Admin_name = registrationPreferences.getString("Admin Name", "");


        Org_name = this.getActivity().getResources().getString(R.string.org_name);

        // The search runs only with a connection; otherwise the NoInternet dialog's OK presses
        // back.
        if (isInternetPresent) {
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        }
        else {
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }

        return v;
    }
    /**
     * OK just closes this dialog; status chooses between the success and fail icons.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setIcon((status)? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    /**
     * OK presses back, so a search with no results returns the user to the previous screen.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setIcon((status)? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    /**
     * Like NoDataFound but uses the no-internet icon when status is false.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setIcon((status)? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground does the network call and
     * parsing, and view updates are posted back with runOnUiThread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog=new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so only the dismiss calls below or LoadFailure close it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            Log.i("EDUCARE", "RESULTS: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {

            try {

                ServiceSetAdmin serv = new ServiceSetAdmin();
                // Runs on the background thread because the service call blocks while waiting for
                // the response.
                jsonStr = serv.JSONSEARCHSTUDENT(B_Code,Std,Batch,Filter,Value,"SearchStudent");

                Log.i("RESULT",jsonStr);

                // A response that is not a JSON array throws here and goes to the catch block.
                JSONArray arr = new JSONArray(jsonStr);

                if (studentsList == null) {
                    studentsList = new ArrayList<>();
                }
                else {

                    // Cleared before refilling so a repeated search does not keep old rows.
                    studentsList.clear();
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject obj = arr.optJSONObject(i);

                        StudentItems std = new StudentItems();
                        // Added first and filled afterwards; the list holds the same object, so
                        // the later setters still reach it.
                        studentsList.add(std);

                        std.setSrno(obj.optString("Sr_No"));
                        // Example: First_Name "Asha", Last_Name "Rao" gives "Asha Rao"; missing
                        // keys become "" through optString.
                        std.setName(obj.optString("First_Name")+" "+obj.optString("Last_Name"));
                        // School accounts label rows by GR_No, others by Roll_No; e.g. Type
                        // "School" with GR_No "1024" gives "GR.No : 1024", and any other Type with
                        // Roll_No "17" gives "Student ID : 17".
                        if(Type.equals("School")){
                            std.setStdid("GR.No : "+obj.optString("GR_No"));
                        }
                        else{
                            std.setStdid("Student ID : "+obj.optString("Roll_No"));
                        }
                    }
                }
                // Dialogs and the RecyclerView can only be changed on the UI thread, hence the
                // posted Runnable.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (studentsList.isEmpty()) {
                            Log.i("EMPTY", "SHOW TOAST");
                            progressDialog.dismiss();
                            NoDataFound(getActivity(), "No Data Found", "No Student Found For Your Search Criteria.", false);
                        } else {
                            Log.i("SUCESS", "STORED IN LOCAL");
                            // The adapter wraps studentsList itself, so the rows shown are the
                            // objects built in the loop above.
                            adapter = new RecyclerAdapter(getActivity(), studentsList);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            onPostExecute("START");
                        }
                    }
                });
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the call or parsing is passed to LoadFailure along with the
                // progress dialog.
                LoadFailure.show(getActivity(), progressDialog, null);
            }

            return null;
        }

        /**
         * Its String parameter means it does not override AsyncTask's onPostExecute(Void); it runs
         * only when the posted Runnable calls it directly.
         */
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
        }
    }
}
