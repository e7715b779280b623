/*
 * Lets an admin publish a homework or classwork entry for a chosen standard, batch and subject.
 * When the view is built, it reads the session values from shared preferences and, if online,
 * loads the standards; picking a standard loads that standard's batches and subjects, and Publish
 * validates the date and description before sending everything in one request. Spinner listeners
 * write the Selected_* fields, UploadType and Allbatch, and AsyncCallWS later reads them. Each of
 * the three tasks assigns the one progressDialog field when it starts and dismisses it when it
 * ends.
 */
package info.norvolor.orbitschool.admin_home_class;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.notice.NoticeItems;
import info.norvolor.orbitschool.notice.RecyclerAdapter;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeworkClasswork extends Fragment {

    /**
     * Key under which newInstance stores its argument and onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the app-private preferences file that supplies UID, BCode, Type, BName and the admin
     * values in onCreateView.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private String mParam1;
    // FLAG for Internet connection status
    Boolean isInternetPresent = false;
    // Connection detector class
    ConnectionDetector cd;
    // Progress Dialog
    ProgressDialog progressDialog;
    /**
     * Parallel lists: index i of each name list matches index i of its ID list, and the spinner
     * listeners rely on this to turn a selected position into an ID.
     */
    private ArrayList<String> Std_Name, Std_ID, Batch_ID, Batch_Name, Sub_ID, Sub_Name;
    EditText edttitle,  edtdesc, edtdate ;
    TextView standard, batches;
    Spinner dropcircularfor, dropstd,dropbatch,dropmedium,spsubjects;
    private Button Publish;
    /**
     * Labels for the task-type spinner; its listener maps "Home Work" to HW and the other label to
     * CW.
     */
    String[] spcircularforValue = {"Home Work", "Class Work" };
    String selectedstd, selectedbatch, selectedmedium, selectedcircularfor, selecteddiv;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private SimpleDateFormat dateFormatter;
    /**
     * The Selected_* values, UploadType and Allbatch stay null until their spinner reports a
     * selection, and AsyncCallWS sends them as they stand at that moment.
     */
    String jsonStr, jsonStra, Description, Lectdate, Type, B_Name,B_Code, jsonstrstd, jsonstrbatch, jsonstrsubjects,Std, Batch, Div,
            Title, UID, Selected_Std_Name, Selected_Std_ID, Selected_Batch_ID, Selected_Batch_Name,UploadType,
            Allbatch, Admin_name, Org_name,Admin_ID, Selected_Sub_Name,Selected_Sub_ID ;
    private DatePickerDialog fromDatePickerDialog;
    private RecyclerAdapter adapter;
    private List<NoticeItems> noticeList = new ArrayList<NoticeItems>();
    LinearLayout date_linear;

    public HomeworkClasswork() {
        // Required empty public constructor
    }


    /**
     * Stores param1 in the arguments bundle so the value survives when the framework recreates the
     * fragment through the empty constructor; onCreate reads it back.
     */
    public static HomeworkClasswork newInstance(String param1) {
        HomeworkClasswork fragment = new HomeworkClasswork();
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

    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, so the title is set again when the fragment comes back to the
        // front.
        String Title = getActivity().getResources().getString(R.string.admin_hwcl);
        getActivity().setTitle(Title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_homework_classwork, container, false);

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        cd = new ConnectionDetector(getActivity());
        // The standard spinner listener reads this stored flag, and only this line and the Publish
        // click ever update it.
        isInternetPresent = cd.isConnectingToInternet();

        // Missing keys default to an empty string, so the requests below receive "" rather than
        // null.
        UID = registrationPreferences.getString("UID","");
        B_Code = registrationPreferences.getString("BCode","");
        Type = registrationPreferences.getString("Type","");
        B_Name = registrationPreferences.getString("BName","");
        Admin_name = registrationPreferences.getString("Admin Name","");
        Admin_ID = registrationPreferences.getString("Admin_ID","");
        Org_name = getActivity().getResources().getString(R.string.org_name);

        // Day and month are zero-padded to two digits, and the US locale keeps the digits Western,
        // so the 5th of March gives "05/03/" followed by the four-digit year.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        dropcircularfor = (Spinner) v.findViewById(R.id.sptask);
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        spsubjects = (Spinner) v.findViewById(R.id.spsubjects);
        Publish = (Button) v.findViewById(R.id.btn_submit);
        edtdate = (EditText) v.findViewById(R.id.lectdate);
        // With TYPE_NULL no soft keyboard opens for this field, so a date normally comes only from
        // the picker.
        edtdate.setInputType(InputType.TYPE_NULL);
        edtdesc = (EditText) v.findViewById(R.id.descriptions);
        date_linear = (LinearLayout) v.findViewById(R.id.date_linear);

        // Created fresh on each view creation so a rebuilt view starts with empty lists before
        // AsyncCallSTD appends to them.
        Std_Name = new ArrayList<String>();
        Std_ID = new ArrayList<String>();
        Batch_ID = new ArrayList<String>();
        Batch_Name = new ArrayList<String>();
        Sub_ID = new ArrayList<String>();
        Sub_Name = new ArrayList<String>();

        // Without a connection the user gets the dialog whose OK button leaves this screen, and no
        // spinner is filled.
        if (isInternetPresent) {
            AsyncCallSTD task = new AsyncCallSTD();
            //Call execute
            task.execute();
        } else {
            NoInternet(getActivity(), "No Internet Connection",
                    "You don't have internet connection.", false);
        }



        date_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FIRED", "DATE EVENT");
                // The picker always opens on today's date, not on a date chosen earlier.
                Calendar newCalendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(getActivity(),R.style.datepicker,  new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // The picker's month is zero-based, like Calendar's month field, so it
                        // passes through unchanged.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        edtdate.setText(dateFormatter.format(newDate.getTime()));
                    }

                },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

                fromDatePickerDialog.show();
            }
        });

        Publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked again on each click because the connection may have changed since the
                // view was built.
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent) {
                    Description = edtdesc.getText().toString();
                    Lectdate = edtdate.getText().toString();
                    // validate marks every failing field; onFailed then only shows a short toast,
                    // while onSuccess starts the upload.
                    if (!validate()) {
                        onFailed();

                    } else {
                        onSuccess();
                    }
                } else {
                    NoInternet(getActivity(), "No Internet Connection",
                            "You don't have internet connection.", false);
                }
            }
        });


        return v;
    }
    /**
     * Checks both fields on every call, so each failing field gets its own error marker, and
     * returns false if either fails. A description shorter than 10 characters fails: 9 characters
     * fail and exactly 10 pass; the empty case is also below 10.
     */
    public boolean validate() {
        boolean valid = true;


        Lectdate = edtdate.getText().toString();
        Description = edtdesc.getText().toString();

        if (Lectdate.isEmpty()) {
            edtdate.setError("Select Valid Date");
            valid = false;
        } else {
            // Clears a marker left by an earlier failed attempt.
            edtdate.setError(null);


        }

        if (Description.isEmpty() || Description.length() < 10) {
            edtdesc.setError("Enter Description More than 10 Characters");
            valid = false;
        } else {
            edtdesc.setError(null);
        }
        return valid;
    }

    /**
     * Only a generic toast; the field errors set by validate carry the details.
     */
    public void onFailed() {
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);
    }
    /**
     * Reads the same two fields validate just checked and launches the upload task.
     */
    public void onSuccess() {

        Lectdate = edtdate.getText().toString();
        Description = edtdesc.getText().toString();

        Publish.setEnabled(true);
        AsyncCallWS task = new AsyncCallWS();
        //Call execute
        task.execute();
    }

    /**
     * Shows a blocking dialog, sends the entry with the action "InsertDaily", and chooses a result
     * dialog on the UI thread from the exact reply text.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot close it with back while the request runs;
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "NOTICE: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {
            ServiceSetAdmin serv = new ServiceSetAdmin();
            // Every selection, the description, the date and the admin values go in one call; any
            // spinner that never reported a selection contributes null here.
            jsonStra = serv.JSONINSERTDAILY(UploadType,B_Code, B_Name, Selected_Std_ID, Selected_Std_Name, Selected_Batch_ID, Allbatch,Selected_Sub_ID, Selected_Sub_Name, Description, Lectdate,Admin_name, Admin_ID, "InsertDaily");
            Log.i("Response Login", jsonStra);
            System.out.println(jsonStra.length());
            // A screen left while the request ran has no activity to report to; onPostExecute
            // still closes the dialog.
            if (getActivity() == null) {
                return null;
            }


            // The comparison includes the quote marks, so only a JSON string literal spelled
            // exactly this way counts as success, and any other reply, including a different case,
            // falls to the ERROR branch.
            if (jsonStra.equals("\"Success\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears only the date and description; the spinner choices stay as they
                        // are for the next entry.
                        edtdate.setText("");
                        edtdesc.setText("");
                        // selectedcircularfor holds the spinner label, so the message reads, for
                        // example, "Home Work" followed by the success text.
                        showAlertDialog(getActivity(), "SUCCESS", selectedcircularfor + " Submited Sucessfully", true);
                    }
                });

            } else if (jsonStra.equals("\"Unsucessful\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(getActivity(), "UNSUCCESSFULL", "Please Try Again", false);
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });
            }

            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread and also closes the dialog when doInBackground returned early.
            progressDialog.dismiss();
        }
    }


    /**
     * status picks the success or fail icon; the OK button only closes the dialog.
     */
    public void showAlertDialog(Context context, String title, final String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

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
     * Same dialog layout, but OK calls onBackPressed and so leaves this screen; every call in this
     * class passes false, so the nointernet icon is shown.
     */
    public void NoInternet(Context context, String title, final String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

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
     * Loads the standards and then, on the UI thread, binds both the standard spinner and the
     * task-type spinner, so if this fetch fails the task-type spinner is never bound and
     * UploadType stays null.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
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
                // The reply is read as a JSON array whose objects carry "Std" and "Std_Id".
                jsonstrstd = serv.JSONGETSTD("", B_Code, "GetStd");

                // A reply that is not a JSON array throws here. The catch below then skips the
                // rest, so no spinner is filled, and says so.
                JSONArray arr1 = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject obj = arr1.getJSONObject(i);
                    // Name and ID are appended in the same iteration, which keeps the two lists
                    // aligned by index.
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME", Std_Name.toString());
                Log.i("STD ID", Std_ID.toString());


                // Spinners may only be changed on the UI thread, and the adapters here wrap the
                // lists just filled.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name);
                        // Setting the adapter makes the spinner select its first row and fire
                        // onItemSelected, so the batch fetch for the first standard starts without
                        // any tap.
                        dropstd.setAdapter(adapter2);
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name = parent.getItemAtPosition(position).toString();
                                // The position indexes straight into the parallel Std_ID list.
                                Selected_Std_ID = Std_ID.get(position);
                                Log.i("SELECTED STD", Selected_Std_Name);
                                Log.i("SELEC STD ID", Selected_Std_ID);
                                if (isInternetPresent) {
                                    // AsyncCallBATCH only appends, so each fetch gets four new
                                    // lists. Without this, picking a second standard would keep
                                    // the first standard's batches and subjects and add a second
                                    // "All Batch" row; and the spinners keep the lists they show
                                    // until the new adapters replace them.
                                    Batch_ID = new ArrayList<String>();
                                    Batch_Name = new ArrayList<String>();
                                    Sub_ID = new ArrayList<String>();
                                    Sub_Name = new ArrayList<String>();
                                    AsyncCallBATCH task1 = new AsyncCallBATCH();
                                    //Call execute
                                    task1.execute();
                                } else {
                                    NoInternet(getActivity(), "No Internet Connection",
                                            "You don't have internet connection.", false);
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

                            }
                        });

                        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, spcircularforValue);
                        dropcircularfor.setAdapter(adapter3);
                        dropcircularfor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                Log.i("Event ", "Fired");
                                selectedcircularfor = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED Circular For", selectedcircularfor);

                                // Matches the label exactly; any other label becomes CW.
                                if(selectedcircularfor.equals("Home Work")){
                                    UploadType = "HW";
                                }else {
                                    UploadType = "CW";
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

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
            // Dismisses the dialog on the UI thread after either success or failure.
            progressDialog.dismiss();
        }
    }

    /**
     * Sends two requests in turn for Selected_Std_ID, batches first and subjects second; if either
     * throws, the catch skips the rest and neither spinner is rebound.
     */
    private class AsyncCallBATCH extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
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

                /* **************************GETTING BATCH NAME AND ID **********************************/

                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");

                JSONArray arr3 = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);
                // The "All Batch" row with ID "All" goes in at index 0 before the server rows, so
                // both lists stay aligned: two batches from the server give names [All Batch, b1,
                // b2] and IDs [All, id1, id2].
                Batch_Name.add(0,"All Batch");
                Batch_ID.add(0,"All");
                for (int i = 0; i < arr3.length(); i++) {
                    JSONObject obj = arr3.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name", Batch_Name.toString());
                Log.i("Batch_ID", Batch_ID.toString());
                /****************************JSON OF SUBJECT HERE
                 * THIS WILL CALL SUBJECT BASED ON STANDARD AND RETRIEVE ABOUT SUBJECT NAME AND SUBJECT ID
                 * ***************************/
                jsonstrsubjects = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetSubjects");

                JSONArray arr4 = new JSONArray(jsonstrsubjects);
                Log.i("Response Batch", jsonstrsubjects);
                for (int i = 0; i < arr4.length(); i++) {
                    JSONObject obj = arr4.getJSONObject(i);
                    Sub_Name.add(obj.getString("Sub_Name"));
                    Sub_ID.add(obj.getString("Sub_Id"));
                }
                Log.i("Sub_Name", Sub_Name.toString());
                Log.i("Sub_ID", Sub_ID.toString());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name);
                        // The new adapter selects row 0, so Allbatch becomes "All" until the user
                        // picks another batch.
                        dropbatch.setAdapter(adapter4);
                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Batch_Name = parent.getItemAtPosition(position).toString();
                                Selected_Batch_ID = Batch_ID.get(position);
                                // Allbatch gets "All" for the first row and otherwise the batch
                                // name, not its ID; Selected_Batch_ID keeps the ID.
                                if(Selected_Batch_Name.equals("All Batch")){
                                    Allbatch = "All";
                                }else {
                                    Allbatch = Selected_Batch_Name;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

                            }
                        });

                        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Sub_Name);
                        // An empty subject list fires no selection, so Selected_Sub_Name and
                        // Selected_Sub_ID keep whatever values they held before.
                        spsubjects.setAdapter(adapter5);
                        spsubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Sub_Name = parent.getItemAtPosition(position).toString();
                                // The position indexes into Sub_ID, which was filled in step with
                                // Sub_Name.
                                Selected_Sub_ID = Sub_ID.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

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
            // Dismisses on the UI thread whether both requests succeeded or the catch ran.
            progressDialog.dismiss();
        }
    }

}
