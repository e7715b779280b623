/*
 * Form for faculty to post homework or classwork for a chosen standard, batch and subject with a
 * date and description. onCreateView reads the head code from the fragment arguments and the
 * faculty identity from shared preferences, then starts AsyncCallSTD, which fills the standard
 * spinner and the task-type spinner. Each standard selection clears the batch and subject lists
 * and starts AsyncCallBATCH to reload them. Publish validates the fields and starts AsyncCallWS,
 * which sends every selection to the service and reports the result in a dialog. The spinner
 * listeners write the Selected_* fields that the insert reads, and all three tasks share one
 * progress dialog field.
 */
package info.norvolor.orbitschool.faculty_hw_cw;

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
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacultyClassworkHomework extends Fragment {
    private DatePickerDialog fromDatePickerDialog;
    Boolean isInternetPresent = false;
    private SimpleDateFormat dateFormatter;
    /**
     * Paired lists: each Name list and the ID list beside it share indexes, so a spinner position
     * picks both the label and its ID. The background tasks fill them, and the spinner adapters
     * and listeners read them.
     */
    private ArrayList<String> Std_Name, Std_ID, Batch_ID, Batch_Name, Sub_ID, Sub_Name;
    String Title, Description, Lectdate, Org_name;
    EditText edttitle, edtdesc, edtdate;
    private static final String ARG_PARAM1 = "param1";
    String UID,Batch,Div,Type,Std,B_Code, B_Name,Admin_ID,Admin_name;
    Spinner dropstd, dropbatch,spsubjects;
    Spinner dropcircularfor;
    private String Head_ID, Head_Name, mParam1;
    String selectedbatch, selecteddiv, selectedmedium, selectedcircularfor, selectedstd;
    TextView batches, standard;
    Spinner dropmedium;
    /**
     * Labels for the task-type spinner; its listener turns "Home Work" into UploadType "HW" and
     * any other entry into "CW".
     */
    String[] spcircularforValue = {"Home Work","Class Work"};
    /**
     * Each task's onPreExecute assigns a new dialog here, so every dismiss call acts on whichever
     * dialog was created last.
     */
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    /**
     * Allbatch holds "All" when the "All Batch" placeholder is picked, otherwise the batch name;
     * the insert sends it in the batch-name position.
     */
    String jsonstrstd, jsonstrbatch,jsonstrsubjects, jsonStr, jsonStra, Selected_Std_Name, Selected_Std_ID, Selected_Batch_Name, Selected_Batch_ID,Selected_Sub_Name, Selected_Sub_ID,Allbatch;
    String UploadType;
    private Button Publish;
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    LinearLayout date_linear;

    public FacultyClassworkHomework() {
    }

    /**
     * Only param1 goes into the bundle, but onCreateView also reads "Head_ID" and "Head_Name" from
     * the same arguments, so callers must add those keys too.
     */
    public static FacultyClassworkHomework newInstance(String param1) {
        FacultyClassworkHomework fragment = new FacultyClassworkHomework();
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
    public void onResume() {
        super.onResume();
        // Set on every resume so the activity title comes back after another screen has changed
        // it.
        String Title = getActivity().getResources().getString(R.string.admin_hwcl);
        getActivity().setTitle(Title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_classwork_homework, container, false);
        // These preferences supply UID, Type and the faculty name and ID; the name and ID are sent
        // as the submitter in the insert call.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        Head_ID = getArguments().getString("Head_ID");
        Head_Name = getArguments().getString("Head_Name");
        // B_Code is the code passed to every standard, batch and subject lookup.
        B_Code = Head_ID;
        B_Name = Head_Name;
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked once here; only the Publish handler refreshes the flag, and the
        // standard listener reuses whatever value it holds.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        UID = registrationPreferences.getString("UID", "");
        Type = registrationPreferences.getString("Type", "");
        Admin_name = registrationPreferences.getString("Faculty Name", "");
        Admin_ID = registrationPreferences.getString("Faculty ID", "");
        Org_name = getActivity().getResources().getString(R.string.org_name);
        // Gives two-digit day and month with a four-digit year; a picked day 5 with month index 2
        // formats as "05/03/" followed by the year.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dropcircularfor = (Spinner) v.findViewById(R.id.sptask);
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        spsubjects = (Spinner) v.findViewById(R.id.spsubjects);
        Publish = (Button) v.findViewById(R.id.btn_submit);
        edtdate = (EditText) v.findViewById(R.id.lectdate);
        // With TYPE_NULL no keyboard opens, so the date can only come from the picker opened by
        // date_linear.
        edtdate.setInputType(InputType.TYPE_NULL);
        edtdesc = (EditText) v.findViewById(R.id.descriptions);
        date_linear = (LinearLayout) v.findViewById(R.id.date_linear);
        // The lists are created empty before the task starts because the background thread appends
        // to them and the adapters wrap these same instances.
        Std_Name = new ArrayList<>();
        Std_ID = new ArrayList<>();
        Batch_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>();
        Sub_ID = new ArrayList<>();
        Sub_Name = new ArrayList<>();
        // Without a connection nothing loads; the NoInternet dialog's OK button sends the activity
        // back and leaves this screen.
        if (isInternetPresent) {
            AsyncCallSTD task = new AsyncCallSTD();
            task.execute();
        } else {
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }

        date_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FIRED", "DATE EVENT");
                // The picker opens on today's date every time, not on the date already in the
                // field.
                Calendar newCalendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker reports a zero-based month, the same base Calendar.set uses,
                        // so the value passes through unchanged.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        edtdate.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

                fromDatePickerDialog.show();
            }
        });

        Publish.setOnClickListener(new click());
        return v;
    }

    /**
     * Rechecks connectivity, copies the date and description, then either shows the failure toast
     * or starts the upload through onSuccess.
     */
    class click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            isInternetPresent = ConnectionDetector.isConnectingToInternet();
            if(isInternetPresent) {
                Description = edtdesc.getText().toString();
                Lectdate = edtdate.getText().toString();
                if (!validate()) {
                    onFailed();
                    return;
                } else {
                    onSuccess();
                }
            }
            else
            {
                NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
            }

        }
    }

    /**
     * Both checks always run, so the date and description errors can show together. The date only
     * has to be non-empty. A description fails below 10 characters: 9 characters fail, while
     * exactly 10 pass.
     */
    public boolean validate() {
        boolean valid = true;

        Lectdate = edtdate.getText().toString();
        Description = edtdesc.getText().toString();

        if (Lectdate.isEmpty()) {
            edtdate.setError("Select Valid Date");
            valid = false;
        } else {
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

    public void onFailed() {
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);
    }

    /**
     * Reads both fields again and starts AsyncCallWS, which picks up Lectdate and Description from
     * these fields on its background thread.
     */
    public void onSuccess() {
        Lectdate = edtdate.getText().toString();
        Description = edtdesc.getText().toString();
        Publish.setEnabled(true);
        AsyncCallWS task = new AsyncCallWS();
        task.execute();
    }

    /**
     * The icon follows status (success or fail image); the OK button only closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Unlike showAlertDialog, OK here calls onBackPressed, so the user is taken off this screen.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }

    /**
     * Loads batches and subjects for Selected_Std_ID with two service calls that share arguments
     * and differ only in action name. The results are appended to the batch and subject lists,
     * which the standard listener clears before starting this task.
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
        protected Void doInBackground(final String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("UID", UID);
            Log.i("BCODE", B_Code);
            // Selected_Std_ID is set by the standard spinner listener just before that listener
            // starts this task.
            Log.i("Selected_Std_ID", Selected_Std_ID);
            JSONArray arr3;
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
                arr3 = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);
                // Adding spinner data
                Batch_Name.add(0, "All Batch");
                Batch_ID.add(0, "All");
                for (int i = 0; i < arr3.length(); i++) {
                    JSONObject obj = arr3.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name", Batch_Name.toString());
                Log.i("Batch_ID", Batch_ID.toString());
                // Subjects get no placeholder, so spinner position i maps straight to server row
                // i.
                jsonstrsubjects = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetSubjects");
                arr3 = new JSONArray(jsonstrsubjects);
                Log.i("Response Batch", jsonstrsubjects);
                // Adding spinner data
                for (int i = 0; i < arr3.length(); i++) {
                    JSONObject obj = arr3.getJSONObject(i);
                    Sub_Name.add(obj.getString("Sub_Name"));
                    Sub_ID.add(obj.getString("Sub_Id"));
                }
                Log.i("Sub_Name", Sub_Name.toString());
                Log.i("Sub_ID", Sub_ID.toString());

                // Adapters and listeners are views' state and must be set on the UI thread, so
                // they are posted there after the lists are filled in the background.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(adapter3);
                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()

                        {
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                // Picking the placeholder sends Selected_Batch_ID "All" and
                                // Allbatch "All"; any other entry sends its Batch_Id and the batch
                                // name.
                                Selected_Batch_Name = parent.getItemAtPosition(position).toString();
                                Selected_Batch_ID = Batch_ID.get(position);
                                if(Selected_Batch_Name.equals("All Batch"))
                                {
                                    Allbatch = "All";
                                }
                                else
                                {
                                    Allbatch = Selected_Batch_Name;
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, Sub_Name);
                        spsubjects.setAdapter(adapter4);
                        spsubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()

                        {
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Sub_Name = parent.getItemAtPosition(position).toString();
                                Selected_Sub_ID = Sub_ID.get(position);
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                });
                progressDialog.dismiss();
            } catch (final Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground, dismissing the dialog again in case it
            // was not dismissed in the background.
            Log.i("EDUCARE", "STD: Post Request Closed");
            progressDialog.dismiss();
        }
    }

    /**
     * First loader: fetches standards for B_Code, then sets up the standard spinner, whose
     * selection drives AsyncCallBATCH, and the task-type spinner, which sets UploadType.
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
        protected Void doInBackground(final String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("BCODE", B_Code);
            JSONArray arr1;
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The first argument is empty because no standard is chosen yet; the "GetStd"
                // action lists standards for B_Code.
                jsonstrstd = serv.JSONGETSTD("", B_Code, "GetStd");
                arr1 = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                // Each row needs "Std" and "Std_Id"; a missing key throws, and control goes to the
                // LoadFailure branch.
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject obj = arr1.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME", Std_Name.toString());
                Log.i("STD ID", Std_ID.toString());
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.spinnertextcolor, Std_Name);
                        dropstd.setAdapter(adapter2);
                        // Choosing a standard clears all four batch and subject lists before
                        // starting a fresh AsyncCallBATCH, so entries from the previous standard
                        // do not pile up. The old adapters keep pointing at the cleared lists
                        // until the new task sets new adapters.
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name = parent.getItemAtPosition(position).toString();
                                Selected_Std_ID = Std_ID.get(position);
                                Log.i("SELECTED STD", Selected_Std_Name);
                                Log.i("SELEC STD ID", Selected_Std_ID);
                                // Reload batches and subjects for the selected standard
                                if(isInternetPresent)
                                {
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    Sub_ID.clear();
                                    Sub_Name.clear();
                                    AsyncCallBATCH task1 = new AsyncCallBATCH();
                                    task1.execute();
                                }
                                else
                                {
                                    NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, spcircularforValue);
                        dropcircularfor.setAdapter(adapter5);
                        dropcircularfor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()

                        {
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                selectedcircularfor = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED Circular For", selectedcircularfor);
                                // Only an exact "Home Work" match gives "HW"; "Class Work" falls
                                // to "CW".
                                if(selectedcircularfor.equals("Home Work"))
                                    UploadType = "HW";
                                else
                                    UploadType = "CW";
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                });
                progressDialog.dismiss();
            } catch (final Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("EDUCARE", "STD: Post Request Closed");
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the completed form in one call and picks the result dialog by comparing the response
     * text with fixed strings.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
            // The argument order is upload type, head ID and name, standard ID and name, batch ID,
            // Allbatch in the batch-name slot, subject ID and name, description, date, faculty
            // name and ID, then the "InsertDaily" action. Any selection a spinner never reported
            // is still null here.
            jsonStra = serv.JSONINSERTDAILY(UploadType,Head_ID, Head_Name, Selected_Std_ID,  Selected_Std_Name,  Selected_Batch_ID,  Allbatch,Selected_Sub_ID, Selected_Sub_Name,  Description, Lectdate, Admin_name,Admin_ID, "InsertDaily");
            Log.i("Response Login", jsonStra);
            System.out.println(jsonStra.length());
            // A screen left while the request ran has no activity to report to; onPostExecute
            // still closes the dialog.
            if (getActivity() == null) {
                return null;
            }

            // The service answers with a JSON string literal, so the comparison includes the quote
            // characters. On success the date and description are cleared and the message starts
            // with the chosen type label, as in "Home Work Submited Sucessfully".
            if(jsonStra.equals("\"Success\""))
            {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        edtdate.setText("");
                        edtdesc.setText("");
                        showAlertDialog(getActivity(), "SUCCESS", selectedcircularfor+" Submited Sucessfully", true);
                    }
                });
            }
            else if(jsonStra.equals("\"Unsucessful\""))
            {
                // The response is matched against the spelling "Unsucessful"; any other response,
                // including an empty one, gets the generic ERROR dialog below.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showAlertDialog(getActivity(), "UNSUCCESSFULL", "Please Try Again", false);
                    }
                });
            }
            else
            {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });
            }
            // Dismissed here and again in onPostExecute, the same pattern the two loader tasks
            // use.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
        }
    }
}
