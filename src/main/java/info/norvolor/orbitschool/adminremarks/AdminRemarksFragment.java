/*
 * Runs a student search form. It reads the admin's stored session values from shared preferences
 * and fetches the list of standards from a web service. Picking a standard fetches that standard's
 * batches into a second spinner. The filter and standard spinners only get adapters and listeners
 * once the standards call returns, and their listeners store the current picks in fields that the
 * submit handler reads later. Submitting checks the network, validates the typed value and the
 * filter, then replaces the frame container with AdminSearchStudentList, passing the code,
 * standard ID, batch ID, filter and value.
 */
package info.norvolor.orbitschool.adminremarks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.notice.NoticeItems;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Spinner picks, fetched lists and session values all live in fields, which the background tasks,
 * the spinner listeners and the submit handler share.
 */
public class AdminRemarksFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Filled in onCreateView from shared preferences; any key that is missing comes back as an
     * empty string.
     */
    String UID, B_Code,Type,B_Name,Admin_name,Org_name,Admin_ID;
    EditText edtremarks,edtvalue;
    Spinner dropmedium,dropstd,dropdiv,dropbatch,dropfilter;
    private info.norvolor.orbitschool.notice.RecyclerAdapter adapter;
    private List<NoticeItems> noticeList = new ArrayList<>();
    String selectedmedium,selectedstd,selecteddiv,selectedbatch,selectedfilter;
    private ArrayList<String> medium;
    private ArrayList<String> std;
    private ArrayList<String> div;
    private ArrayList<String> batch;
    /**
     * Starts as "Name" and "Student ID". After AsyncCallSTD inserts "Search By" through its
     * adapter it holds three entries, because ArrayAdapter.insert changes the list it was given.
     */
    private ArrayList<String> filter;
    String Selected_Std_Name,Selected_Batch_Name;
    String Selected_Std_ID,Selected_Batch_ID;
    String STDNAME,Batch;
    /**
     * Each name list runs parallel to its ID list: index i of a name list and index i of its ID
     * list describe the same item, so a spinner position can look up both.
     */
    private ArrayList<String> Std_Name;
    private ArrayList<String> Std_ID;
    private ArrayList<String> Batch_ID;
    private ArrayList<String> Batch_Name;
    String jsonstrstd, jsonstrdiv,jsonstrbatch, jsonStrmedium, jsonStr,Std,Div,Medium;
    /**
     * The two tasks share this dialog. Each task's onPreExecute replaces it, and a later dismiss
     * closes whichever dialog the field holds at that moment.
     */
    ProgressDialog progressDialog;
    private Button Publish;
    /**
     * Stores param1 in the arguments bundle so that it survives re-creation; onCreate reads it
     * back into mParam1.
     */
    public static AdminRemarksFragment newInstance(String param1) {
        AdminRemarksFragment fragment = new AdminRemarksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one has
     * to exist.
     */
    public AdminRemarksFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when this screen returns to the front.
        String Title = getActivity().getResources().getString(R.string.send_message);
        getActivity().setTitle(Title);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_fragment_remarks, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getActivity());
        // Checked once here. The submit handler checks again on each click, but the standard
        // spinner listener relies on this cached value.
        isInternetPresent = cd.isConnectingToInternet();
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        B_Name= registrationPreferences.getString("BName", "");
        Admin_name= registrationPreferences.getString("Admin Name", "");
        Org_name     =    getActivity().getResources().getString(R.string.org_name);
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        dropmedium= (Spinner)v.findViewById(R.id.spmedium);
        dropstd=(Spinner)v.findViewById(R.id.spstd);
        dropdiv=(Spinner)v.findViewById(R.id.spdiv);
        dropbatch=(Spinner)v.findViewById(R.id.spbatch);
        dropfilter=(Spinner)v.findViewById(R.id.spfilter);
        Std_Name = new ArrayList<>();
        Std_ID = new ArrayList<>();
        Batch_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>();
        // Search-by options. The "Search By" prompt is added later, when the filter adapter is
        // built.
        filter = new ArrayList<>();
        filter.add("Name");
        filter.add("Student ID");

        // The standards are only fetched when a connection exists. Otherwise the dialog's OK
        // button navigates back.
        if (isInternetPresent) {
            AsyncCallSTD task = new AsyncCallSTD();
            task.execute();
        } else {
            NoInternet(getActivity(),
                    "No Internet Connection",
                    "You don't have internet connection.", false);
        }
        Publish=(Button)v.findViewById(R.id.btn_submit);
        edtvalue = (EditText)v.findViewById(R.id.value);
        Publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent)
                {
                    // STDNAME is read again in validate and in onSuccess, so all three reads see
                    // the same current text.
                    STDNAME = edtvalue.getText().toString();
                // validate runs both of its checks before it returns, so the text field and the
                // filter can both show an error at once.
                if (!validate())
                {
                    onFailed();
                } else
                {
                    onSuccess();
                }
                }
                else
                {
                    NoInternet(getActivity(),
                    "No Internet Connection",
                    "You don't have internet connection.", false);
                }

            }
        });
        return v;
    }
    /**
     * Returns true only when the search text is non-empty and a filter other than "Search By" is
     * chosen. For example, text "" with filter "Name" returns false and sets an error on the text
     * field.
     */
    public boolean validate() {
       boolean valid = true;



        STDNAME = edtvalue.getText().toString();
        // isEmpty counts only zero-length text, so a value of a single space passes this check.
        if (STDNAME.isEmpty())
        {
            edtvalue.setError("Enter Search Value");
            valid = false;
        }
        else
        {

            edtvalue.setError(null);
        }
        // selectedfilter is set only by the filter spinner listener, which AsyncCallSTD attaches
        // after the standards load. Until then it is null, the spinner shows nothing and the
        // search cannot go on.
        if (selectedfilter == null) {
            valid = false;
        }
        else if (selectedfilter.equals("Search By")) {
            ((TextView)dropfilter.getSelectedView()).setError("Select Search By");
            valid = false;

        }
        else
        {
            ((TextView)dropfilter.getSelectedView()).setError(null);
        }



        return valid;
    }
    /**
     * Shows a generic error toast and turns the submit button back on.
     */
    public void onFailed() {


        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);


    }
    /**
     * Selected_Std_ID and Selected_Batch_ID come from the spinner listeners. Since a spinner
     * normally reports its first item when it gets an adapter, they default to "All" once both
     * lists have loaded.
     */
    public void onSuccess() {
        Publish.setEnabled(true);
        STDNAME = edtvalue.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("Bcode",B_Code);
        bundle.putString("Std_ID",Selected_Std_ID);
        bundle.putString("Batch_ID",Selected_Batch_ID);
        bundle.putString("Filter",selectedfilter);
        bundle.putString("Value",STDNAME);
        AdminSearchStudentList result = new AdminSearchStudentList();
        result.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The transaction is not added to the back stack, so pressing back does not undo this
        // replacement.
        fragmentTransaction.replace(R.id.frame, result);

        fragmentTransaction.commit();

    }
    /**
     * The icon depends on status. The OK button has an empty handler, so pressing it only closes
     * the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
    /**
     * Same as showAlertDialog, except that OK calls the activity's onBackPressed and so leaves
     * this screen.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
    /**
     * Fetches the batches for Selected_Std_ID and appends them to Batch_Name and Batch_ID. The
     * standard listener clears both lists and seeds them with the "All" entry before starting this
     * task.
     */
    private class AsyncCallBATCH extends AsyncTask<String, Void, Void> {
        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "GETTING STD: pre-execute completed");
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("UID", UID);
            Log.i("BCODE", B_Code);
            Log.i("Selected_Std_ID", Selected_Std_ID);

            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // Asks the service for batches of the chosen standard under this code.
                // Selected_Std_ID may be "All" when the first standard entry is picked.
                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID,B_Code, "GetBatch");
                // Expects a JSON array of objects that each have "Batch" and "Batch_Id". A missing
                // key or non-array text throws and jumps to the catch.
                JSONArray batchArray = new JSONArray(jsonstrbatch);
                Log.i("Response Batch",jsonstrbatch);
                // For example, the response [{"Batch":"A","Batch_Id":"7"}] added after the seed
                // gives Batch_Name ["All Batches","A"] and Batch_ID ["All","7"].
                for (int i = 0; i < batchArray.length(); i++) {
                    JSONObject obj = batchArray.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name",Batch_Name.toString());
                Log.i("Batch_ID",Batch_ID.toString());
                // Views may only be touched on the UI thread, so the adapter and listener are
                // posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(batchAdapter);
                            dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Log.i("Event ","Fired");
                                    Selected_Batch_Name=parent.getItemAtPosition(position).toString();
                                    // The position maps straight to Batch_ID because both lists
                                    // were filled together.
                                    Selected_Batch_ID=Batch_ID.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                    }
                });
                // If parsing throws, this line is skipped and the catch says so. onPostExecute
                // dismisses the dialog again, so it still closes.
                progressDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether in the network call or in parsing, is reported through
                // LoadFailure with the current activity.
                LoadFailure.show(getActivity(), null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("EDUCARE", "STD: Post Request Closed");
            // Runs on the UI thread after doInBackground, whether or not it succeeded.
            progressDialog.dismiss();
        }
    }
    /**
     * Fetches the standards once, then builds the filter and standard spinners. Standard
     * selections in turn start AsyncCallBATCH.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "GETTING STD: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("BCODE", B_Code);

            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The first argument is empty because this call fetches every standard for the
                // code.
                jsonstrstd = serv.JSONGETSTD("", B_Code, "GetStd");
                JSONArray stdArray = new JSONArray(jsonstrstd);
                Log.i("Response Std",jsonstrstd);
                    // These are placed at index 0 before the parsed entries, so spinner position 0
                    // always means every standard and maps to ID "All".
                    Std_Name.add(0,"All Std");
                    Std_ID.add(0,"All");
                for (int i = 0; i < stdArray.length(); i++) {
                    JSONObject obj = stdArray.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME",Std_Name.toString());
                Log.i("STD ID",Std_ID.toString());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, filter);
                        filterAdapter.setDropDownViewResource(R.layout.spinnertextcolor);
                        // "Search By" becomes the first and default filter choice, and validate
                        // rejects it until the user picks a real option.
                        filterAdapter.insert("Search By", 0);
                        dropfilter.setAdapter(filterAdapter);
                        dropfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                selectedfilter = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED Filter", selectedfilter);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // The filter listener is attached before this point, so selectedfilter is
                        // set by the time a standard pick can trigger anything.
                        ArrayAdapter<String> stdAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, Std_Name);
                        dropstd.setAdapter(stdAdapter);
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ","Fired");
                                Selected_Std_Name=parent.getItemAtPosition(position).toString();
                                // Both lists had their "All" entries inserted at index 0 together,
                                // so this position picks the matching ID.
                                Selected_Std_ID=Std_ID.get(position);
                                Log.i("SELECTED STD",Selected_Std_Name);
                                Log.i("SELEC STD ID",Selected_Std_ID);
                                if(isInternetPresent)
                                {
                                    // Clearing first means each standard pick rebuilds the batch
                                    // lists from scratch. Without it, batches from earlier picks
                                    // would pile up and the positions would stop matching.
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    Batch_ID.add(0,"All");
                                    Batch_Name.add(0,"All Batches");
                                    // An AsyncTask instance can only be executed once, so every
                                    // pick creates a new one.
                                    AsyncCallBATCH task1 = new AsyncCallBATCH();
                                    task1.execute();
                                }
                                else
                                {
                                    NoInternet(getActivity(),
                                    "No Internet Connection",
                                    "You don't have internet connection.", false);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    }
                });
                progressDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("EDUCARE", "STD: Post Request Closed");
            // Dismisses the shared dialog on the UI thread, which also covers the case where the
            // background work threw.
            progressDialog.dismiss();
        }
    }

}
