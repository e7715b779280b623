/*
 * Lets an admin or faculty user compose and publish a circular. It reads session values from
 * shared preferences, loads standards from the web service, and reloads the batch list whenever a
 * standard is picked. Three AsyncTasks do the network calls off the UI thread and post results
 * back with runOnUiThread: AsyncCallSTD fills the standard and audience spinners, AsyncCallBATCH
 * refills the batch spinner, and AsyncCallWS sends the circular once validation passes. The
 * spinner listeners write the Selected_* fields that later tasks read, so batch loading and
 * publishing depend on those pickers having reported a selection first.
 */
package info.norvolor.orbitschool.emergencycircular;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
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
import info.norvolor.orbitschool.notice.RecyclerAdapter;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmerCircularNewFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Session values read from shared preferences in onCreateView; B_Code, Admin_name and Admin_ID
     * are later sent with the standard, batch and insert requests.
     */
    String UID, B_Code, B_Name, Org_name, Admin_name, Admin_ID, Type;
    ConnectionDetector cd;
    String Title, Description;
    public static final String MyPREFERENCES = "MyPrefs";
    Boolean isInternetPresent = false;
    private SharedPreferences.Editor registerationPrefsEditor;
    private SharedPreferences registrationPreferences;
    EditText edttitle, edtdesc;
    Spinner dropstd, dropbatch, dropdiv, dropmedium, dropcircularfor;
    /**
     * Std_Name/Std_ID and Batch_Name/Batch_ID are parallel lists: a spinner position selects the
     * name from one list and the id at the same index from the other, so entries must always be
     * added to both together.
     */
    private ArrayList<String> Std_Name, Std_ID, Batch_ID, Batch_Name;
    /**
     * Audience labels shown in the circular-for spinner; AsyncCallWS compares the selection
     * against "Students/Parents" and the visibility listener against "Faculty", so renaming a
     * label changes what is sent.
     */
    String[] spcircularforValue = {"Students/Parents", "Faculty"};
    private RecyclerAdapter adapter;
    private List<NoticeItems> noticeList = new ArrayList<>();
    private Button Publish;
    /**
     * Written by the spinner listeners on the UI thread and read by AsyncCallBATCH and AsyncCallWS
     * in the background.
     */
    String Selected_Std_Name, Selected_Std_ID, Selected_Batch_ID, Selected_Batch_Name, selectedmedium,
            selectedstd, selecteddiv, selectedbatch, selectedcircularfor;
    /**
     * One dialog field shared by all three tasks; each onPreExecute replaces it, so a later task's
     * dismiss calls act only on the newest dialog.
     */
    ProgressDialog progressDialog;
    String jsonstrstd, jsonstrbatch, jsonstrdiv, jsonStrmedium, jsonStr;
    String Medium, Std, Div, Batch;
    TextInputLayout input_noticetitle, input_noticedescription;
    TextView standard, batches;


    public EmerCircularNewFragment() {

    }

    /**
     * Stores param1 in the arguments bundle, from which onCreate restores it into mParam1.
     */
    public static EmerCircularNewFragment newInstance(String param1) {
        EmerCircularNewFragment fragment = new EmerCircularNewFragment();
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
    /**
     * Resets the activity title each time the fragment becomes visible again.
     */
    public void onResume() {
        super.onResume();
        String Title =getActivity().getResources().getString(R.string.Announcements);
        getActivity().setTitle(Title);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_emergency_circular_new, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here; the standard listener reuses this value, while the
        // Publish click samples it again.
        isInternetPresent = cd.isConnectingToInternet();

        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        B_Name = registrationPreferences.getString("BName", "");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        // A faculty member has no Admin_ID: their own id is sent.
        if (Admin_ID.equals("")) {
            Admin_ID = registrationPreferences.getString("Faculty ID", "");
        }
        Org_name=getActivity().getResources().getString(R.string.org_name);


        standard = (TextView) v.findViewById(R.id.standard);
        batches = (TextView) v.findViewById(R.id.batch);

        dropmedium = (Spinner) v.findViewById(R.id.spmedium);
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropdiv = (Spinner) v.findViewById(R.id.spdiv);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        dropcircularfor = (Spinner) v.findViewById(R.id.spcircularfor);


        // Fresh lists per created view, so the placeholder that AsyncCallSTD inserts at index 0
        // appears only once.
        Std_Name = new ArrayList<>();
        Std_ID = new ArrayList<>();
        Batch_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>();


        // Without a connection the standard list is not loaded and the dialog's OK leaves the
        // screen.
        if (isInternetPresent) {

            AsyncCallSTD task = new AsyncCallSTD();
            task.execute();

        } else {
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);

        }

        Publish = (Button) v.findViewById(R.id.btn_submit);
        edttitle = (EditText) v.findViewById(R.id.noticetitle);
        edtdesc = (EditText) v.findViewById(R.id.noticedescription);

        Publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rechecked at click time because the connection may have changed since the view
                // was built.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {

                    Title = edttitle.getText().toString();
                    Description = edtdesc.getText().toString();

                    // Title and Description are read into fields first because validation and
                    // AsyncCallWS both use those fields, not the EditTexts.
                    validation();

                } else {
                    NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);

                }

            }
        });

        return v;

    }

    /**
     * Both checks always run, so both fields can show their errors at once. A title needs at least
     * 10 characters: "Exam today" (10) passes, "Holiday" (7) fails.
     */
    private void validation() {
        boolean failFlag = false;
        if (Title.isEmpty() || Title.length() < 10){
            failFlag = true;
            edttitle.setError("Enter Title More than 10 Characters");
        }
        if (Description.isEmpty() || Description.length() < 10) {
            failFlag= true;
            edtdesc.setError("Enter Description More than 10 Characters");
        }
        if(!failFlag){
            onSuccess();
        }
        else{
            onFailed();
        }
    }
    /**
     * Shows a generic toast; the per-field messages come from setError in validation.
     */
    public void onFailed() {
        Toast.makeText(getActivity(),"Error",Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);
    }

    // On Validation Success
    public void onSuccess() {
        Publish.setEnabled(true);
        // The insert request runs in AsyncCallWS, which reads Title and Description as captured at
        // click time.
        AsyncCallWS task = new AsyncCallWS();
        task.execute();
    }




    /**
     * status picks the success or fail icon; the OK listener is empty, so the button only closes
     * the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Unlike showAlertDialog, OK here calls onBackPressed, leaving the screen, since nothing on it
     * works without a connection.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Loads the standard list for B_Code, then builds the standard and audience spinners; it is
     * started once per created view.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot touch the form while standards load.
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
                // The reply must be a JSON array of objects with "Std" and "Std_Id" keys; a
                // missing key or non-array reply throws and lands in the catch.
                jsonstrstd = serv.JSONGETSTD("", B_Code, "GetStd");
                JSONArray arrStd = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                // The placeholder sits at index 0 of both lists, so position 0 maps to id "All".
                // With two standards returned, Std_Name is ["All Std", s1, s2] and Std_ID is
                // ["All", id1, id2]; picking position 2 gives id2.
                Std_Name.add(0, "All Std");
                Std_ID.add(0, "All");
                for (int i = 0; i < arrStd.length(); i++) {
                    JSONObject obj = arrStd.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));

                }
                Log.i("STD NAME", Std_Name.toString());
                Log.i("STD ID", Std_ID.toString());


                // Adapters and listeners touch views, so they are set on the UI thread rather than
                // in doInBackground.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayAdapter<String> stdAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name);

                        dropstd.setAdapter(stdAdapter);

                        // A Spinner also reports its initial selection, so the batch list is first
                        // loaded for "All" without any user action.
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name = parent.getItemAtPosition(position).toString();
                                // Works only while Std_ID stays index-aligned with the Std_Name
                                // list backing the adapter.
                                Selected_Std_ID = Std_ID.get(position);

                                Log.i("SELECTED STD", Selected_Std_Name);
                                Log.i("SELEC STD ID", Selected_Std_ID);

                                if (isInternetPresent) {

                                    // The batch lists are emptied and re-seeded with the "All"
                                    // placeholder before each load, because AsyncCallBATCH only
                                    // appends.
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    Batch_ID.add(0, "All");
                                    Batch_Name.add(0, "All Batches");
                                    AsyncCallBATCH task1 = new AsyncCallBATCH();
                                    task1.execute();

                                } else {
                                    NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        // The audience spinner is set up here, after standards load, so
                        // selectedcircularfor stays unset until this task succeeds.
                        ArrayAdapter<String> circularAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, spcircularforValue);


                        dropcircularfor.setAdapter(circularAdapter);

                        dropcircularfor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                selectedcircularfor = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED Circular For", selectedcircularfor);

                                // Faculty circulars are not tied to a standard or batch, so those
                                // pickers and their labels are hidden; AsyncCallWS sends blank
                                // values for them.
                                if (selectedcircularfor.equals("Faculty")) {
                                    dropstd.setVisibility(View.GONE);
                                    dropbatch.setVisibility(View.GONE);
                                    standard.setVisibility(View.GONE);
                                    batches.setVisibility(View.GONE);
                                } else {
                                    dropstd.setVisibility(View.VISIBLE);
                                    dropbatch.setVisibility(View.VISIBLE);
                                    standard.setVisibility(View.VISIBLE);
                                    batches.setVisibility(View.VISIBLE);

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {


                            }
                        });

                    }
                });

                // Reached only on success; on failure onPostExecute still dismisses the dialog.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), null, null);
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, whether or not it failed.
         */
        @Override
        protected void onPostExecute(Void result) {
            Log.i("EDUCARE", "STD: Post Request Closed");
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches the batches of the currently selected standard and rebuilds the batch spinner;
     * started from the standard listener after it has cleared and re-seeded the batch lists.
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
                // Selected_Std_ID is "All" when the placeholder standard is chosen, so that id is
                // sent as is.
                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
                JSONArray arrBatch = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);

                // Appends after the "All Batches" placeholder, so index 0 stays "All" and server
                // batches start at index 1.
                for (int i = 0; i < arrBatch.length(); i++) {
                    JSONObject obj = arrBatch.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));

                }
                Log.i("Batch_Name", Batch_Name.toString());
                Log.i("Batch_ID", Batch_ID.toString());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new adapter per load; it shows the lists as they are when it is built.
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(batchAdapter);

                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Batch_Name = parent.getItemAtPosition(position).toString();
                                // Relies on Batch_ID being index-aligned with the Batch_Name list
                                // backing the adapter.
                                Selected_Batch_ID = Batch_ID.get(position);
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
            // Runs on the UI thread after the background work, whether or not it failed.
            progressDialog.dismiss();

        }
    }

    /*
        ASYNCHRONOUS TASK USED TO INSERT NOTICE INTO DATABASE
     */


    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so Publish cannot be pressed again while the insert runs.
            progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "NOTICE: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {

            ServiceSetAdmin serv = new ServiceSetAdmin();


            // When the placeholder entries added by the loaders are selected, their display labels
            // are rewritten to the "All" value sent to the server.
            if (Selected_Std_Name == "All Std") {
                Selected_Std_Name = "All";
                Selected_Std_ID = "All";
            }

            if (Selected_Batch_Name == "All Batches") {
                Selected_Batch_Name = "All";
                Selected_Batch_ID = "All";
            }
            // The circular-for labels decide the audience. Any choice other than
            // "Students/Parents" is sent as "Teacher", with blank standard and batch values; the
            // pickers keep their selection for a later circular.
            String circularfor = "Student";
            // Local copies are sent, so blanking them for a faculty circular leaves the Selected_*
            // fields untouched.
            String stdname = Selected_Std_Name, stdid = Selected_Std_ID, batchname = Selected_Batch_Name, batchid = Selected_Batch_ID;
            if (!selectedcircularfor.equals("Students/Parents")) {
                circularfor = "Teacher";
                stdname = "";
                stdid = "";
                batchname = "";
                batchid = "";
            }
            // When no admin name is stored, the faculty name is used instead.
            if(Admin_name.equals("")){
                Admin_name =registrationPreferences.getString("Faculty Name", "");
            }

            // Sends the branch code, audience, target standard and batch, the text, and the
            // sender's name and id, with a fixed "Admin" value.
            jsonStr = serv.JSONINSERTNOTICE(B_Code,stdid, stdname, batchid, batchname, circularfor, Title, Description, Admin_name, Admin_ID, "Admin", "InsertCircularNew");


            Log.i("Response Login", jsonStr);

            System.out.println(jsonStr.length());
            // A screen left while the request ran has no activity to report to; onPostExecute
            // still closes the dialog.
            if (getActivity() == null) {
                return null;
            }
            // The reply is compared with its quote characters included, i.e. a JSON string
            // literal; for example "Success" without quotes would fall to the ERROR branch.
            if (jsonStr.equals("\"Success\"")) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The form is cleared only on success, so after a failure the user can
                        // retry without retyping.
                        edttitle.setText("");
                        edtdesc.setText("");
                        showAlertDialog(getActivity(), "SUCCESS", "Circular Published Sucessfully", true);

                    }
                });

            } else if (jsonStr.equals("\"Unsucessful\"")) {
                // This exact reply gives a retry prompt with the fail icon.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(getActivity(), "UNSUCCESSFULL", "Please Try Again", false);
                    }
                });

            } else {
                // Any other reply, including an empty one, gives the same retry prompt under an
                // ERROR title.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });


            }
            // Skipped on the early return above; onPostExecute covers that case.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread, including after the early return when no activity was
            // attached.
            progressDialog.dismiss();
        }
    }

}
