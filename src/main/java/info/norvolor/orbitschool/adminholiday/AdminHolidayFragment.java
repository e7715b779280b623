/*
 * Lets an admin or faculty user publish a holiday for a chosen standard and batch through a web
 * service. onCreateView reads identity values from the "MyPrefs" shared preferences and, when
 * online, starts AsyncCallSTD to fill the standard spinner. Picking a standard resets the batch
 * lists and starts AsyncCallBATCH. The date is entered only through a date picker, and Publish
 * runs validate before AsyncCallWS sends the holiday and shows an alert matching the reply. All
 * three tasks reuse the single progressDialog field, and the spinner listeners write the
 * Selected_* fields that the insert request reads.
 */
package info.norvolor.orbitschool.adminholiday;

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

/**
 * Two background tasks fill the spinners and a third posts the holiday; the UI code is kept on the
 * main thread through onPreExecute, onPostExecute and runOnUiThread.
 */
public class AdminHolidayFragment extends Fragment{

    /**
     * Bundle key under which newInstance stores its argument and onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    // shared pref
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Holds the logged-in identity values that onCreateView copies into the string fields below; a
     * missing key reads as an empty string.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    Spinner dropmedium,dropstd,dropbatch,dropdiv;
    String UID,Org_name,B_Code,Admin_ID,Admin_name,Type,B_Name;
    /**
     * Set in onCreateView and again on each Publish click; the standard spinner's listener reads
     * whichever value was stored last.
     */
    Boolean isInternetPresent=false;
    ProgressDialog progressDialog = null;
    ConnectionDetector cd;
    /**
     * The Selected_* values are written by the spinner listeners and read by AsyncCallWS when it
     * builds the insert request; they stay null until a listener runs.
     */
    String Std,Medium,Div,Batch,Holidaydate,Description,jsonstrstd,jsonstrbatch,Selected_Std_Name,Selected_Batch_Name,Selected_Std_ID,Selected_Batch_ID,jsonstrdiv,jsonStrmedium,jsonStr;
    private Button Publish;
    LinearLayout date_linear;
    EditText edtdate,edtdesc;
    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    String Holiday;
    private List<NoticeItems> noticeList = new ArrayList<NoticeItems>();
    private RecyclerAdapter adapter;
    String selecteddate;
    /**
     * Std_Name and Std_ID are parallel lists, and so are Batch_Name and Batch_ID: a spinner
     * position indexes the name list for display and the same index in the ID list for the
     * request.
     */
    private ArrayList<String> Std_Name;
    private ArrayList<String> Std_ID;
    private ArrayList<String> Batch_Name;
    private ArrayList<String> Batch_ID;

  /**
   * Factory that puts param1 into the argument bundle, so the value is restored together with the
   * fragment's arguments.
   */
  public static AdminHolidayFragment newInstance(String param1) {
        AdminHolidayFragment fragment = new  AdminHolidayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public  AdminHolidayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, so mParam1
        // then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreateView so the activity title is restored each time
        // this screen returns to the foreground.
        String Title = getActivity().getResources().getString(R.string.admin_holiday);
        getActivity().setTitle(Title);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_fragment_holiday, container, false);
        // The same editor is kept in a field, although this class only reads from the preferences.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        UID = registrationPreferences.getString("UID","");
        B_Code = registrationPreferences.getString("BCode","");
        Type = registrationPreferences.getString("Type","");
        B_Name = registrationPreferences.getString("BName","");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Org_name = getActivity().getResources().getString(R.string.org_name);
        // A faculty member has no Admin_ID stored, so the fallback below supplies their own id as
        // the sender.
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        // A faculty member has no Admin_ID: their own id is sent.
        if (Admin_ID.equals("")) {
            Admin_ID = registrationPreferences.getString("Faculty ID", "");
        }
        dropmedium=(Spinner)v.findViewById(R.id.spmedium);
        dropbatch=(Spinner)v.findViewById(R.id.spbatch);
        dropstd=(Spinner)v.findViewById(R.id.spstd);
        dropdiv=(Spinner)v.findViewById(R.id.spdiv);
        // The lists must exist before AsyncCallSTD runs, because the task and the spinner
        // listeners append to them and the adapters wrap them directly.
        Std_Name = new ArrayList<String>();
        Std_ID = new ArrayList<String>();
        Batch_ID = new ArrayList<String>();
        Batch_Name = new ArrayList<String>();
        // Connectivity is checked once here; when offline, NoInternet is shown and its OK button
        // leaves the screen.
        if (isInternetPresent) {
            AsyncCallSTD task = new AsyncCallSTD();
            task.execute();
        } else {
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }
        //Field
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Publish =(Button)v.findViewById(R.id.btn_submit);
        date_linear = (LinearLayout)v.findViewById(R.id.date_linear);
        edtdate = (EditText)v.findViewById(R.id.holidaydate);
        edtdesc = (EditText)v.findViewById(R.id.holidaydesc);
        // TYPE_NULL keeps the soft keyboard closed, so the date text only comes from the picker
        // below.
        edtdate.setInputType(InputType.TYPE_NULL);
        // The click listener sits on the surrounding layout rather than the EditText, so a tap
        // anywhere in that row opens the picker.
        date_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FIRED","DATE EVENT");
                // The picker opens on today's date, taken from a fresh Calendar on every click.
                Calendar newCalendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker,new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Calendar.set changes only the date fields and keeps the current time of
                        // day; only the date is formatted.
                        newDate.set(year, monthOfYear, dayOfMonth);

                        edtdate.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.show();
            }
        });
        //Button Event
        Publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time, so a dropped connection is caught
                // before any request is sent.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    Holidaydate = edtdate.getText().toString();
                    Description = edtdesc.getText().toString();
                    // validate reads both fields again itself, so the two assignments above do not
                    // affect its result.
                    if (validate() == false) {
                        onFailed();
                    } else {
                        onSuccess();
                    }
                } else {
                    NoInternet(getActivity() , "No Internet Connection","You don't have internet connection.", false);
                }
            }
        });
        return v;
    }

    /**
     * Both checks always run, so an empty date and a short description show their errors together.
     * A description of 4 characters fails and one of 5 passes, because only length() < 5 is
     * rejected.
     */
    public boolean validate() {
        boolean valid = true;
        Holidaydate = edtdate.getText().toString();
        Description = edtdesc.getText().toString();
        if (Holidaydate.isEmpty()) {
            edtdate.setError("Select Valid Date");
            valid = false;
        } else {
            edtdate.setError(null);
        }
        if (Description.isEmpty()|| Description.length() < 5) {
            edtdesc.setError("Enter Description More than 5 Characters");
            valid = false;
        } else {
            edtdesc.setError(null);
        }
        return valid;
    }

    /**
     * Re-enabling the button lets the user correct the fields and press Publish again.
     */
    public void onFailed() {
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);
    }

    /**
     * The button is re-enabled before the task starts, and the non-cancelable progress dialog then
     * blocks further presses until the request finishes.
     */
    public void onSuccess() {
        Publish.setEnabled(true);
        AsyncCallWS task = new AsyncCallWS();
        task.execute();
    }

    //Input Background Service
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
            // The first spinner entries stand for every standard or batch, and both name and ID
            // are sent as "All" in that case.
            if(Selected_Std_Name  =="All Std") {
                Selected_Std_Name ="All";
                Selected_Std_ID = "All";
            }
            if(Selected_Batch_Name  =="All Batches") {
                Selected_Batch_Name ="All";
                Selected_Batch_ID = "All";
            }
            // An empty Admin_name marks a faculty login, so the name is read from "Faculty Name";
            // otherwise it is read again from "Admin Name".
            if(Admin_name.equals("")){
                Admin_name = registrationPreferences.getString("Faculty Name", "");
            }else{
                Admin_name = registrationPreferences.getString("Admin Name", "");
            }
            // The date is sent as the "dd/MM/yyyy" text from the picker, and Admin_ID is the admin
            // or faculty id chosen in onCreateView; "InsertHolidayNew" names the remote operation.
            jsonStr = serv.JSONINSERTHOLIDAYNEW(B_Code, Selected_Std_ID, Selected_Std_Name, Selected_Batch_ID, Selected_Batch_Name, Holidaydate,Description, Admin_ID,"InsertHolidayNew");
            Log.i("Response Login", jsonStr);
            int responseLength = jsonStr.length();
            System.out.println(responseLength);
            // A screen left while the request ran has no activity to report to; onPostExecute
            // still closes the dialog.
            if (getActivity() == null) {
                return null;
            }
            // Replies are compared as JSON string literals, with the surrounding quotes included;
            // any text that does not match exactly falls through to the generic ERROR alert. The
            // alerts are posted with runOnUiThread because doInBackground runs on a worker thread.
            if( jsonStr.equals("\"Success\"")){
                getActivity().runOnUiThread(new Runnable(){
                    public void run() {
                        // The fields are cleared only on success, so a failed or duplicate-date
                        // attempt keeps the input for a retry.
                        edtdate.setText("");
                        edtdesc.setText("");
                        showAlertDialog(getActivity(), "SUCCESS" , "Holiday Published Sucessfully", true);
                    }
                });
            } else if( jsonStr.equals("\"Unsucessful\"")){
                getActivity().runOnUiThread(new Runnable(){
                    public void run() {
                        showAlertDialog(getActivity(), "UNSUCCESSFULL" , "Please Try Again", false);
                    }
                });
            }else if(jsonStr.equals("\"Holiday For This Date Is Already Added For Specified Std/Batch\"")){
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The server reports a duplicate holiday for the same date and standard or
                        // batch, and this alert shows that text unchanged.
                        showAlertDialog(getActivity(), "WARNING" , "Holiday For This Date Is Already Added For Specified Std/Batch", false);
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable(){
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR" , "Please Try Again", false);
                    }
                });
            }
            progressDialog.dismiss();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread and closes the dialog after every run,
            // including the early return above.
            progressDialog.dismiss();
        }

    }
    //Get Batch name Service Call
    private class AsyncCallBATCH extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the same kind of blocking dialog while the batch list loads for the selected
            // standard.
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
            Log.i("UID",UID);
            Log.i("BCODE",B_Code);
            Log.i("Selected_Std_ID",Selected_Std_ID);
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The batch list is fetched for Selected_Std_ID, which the standard spinner's
                // listener set just before starting this task.
                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
                JSONArray batchArray = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);
                // Each object's "Batch" and "Batch_Id" are appended after the "All Batches" entry
                // that the standard listener put at index 0, so two server batches give three
                // spinner entries.
                for (int i = 0; i < batchArray.length(); i++) {
                    JSONObject obj = batchArray.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name", Batch_Name.toString());
                Log.i("Batch_ID", Batch_ID.toString());
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The adapter wraps Batch_Name itself, so the spinner shows exactly the
                        // list that was just filled.
                        final ArrayAdapter<String> batchAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(batchAdapter);
                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Batch_Name = parent.getItemAtPosition(position).toString();
                                // The position indexes Batch_ID because both lists were filled in
                                // the same order, with "All" at position 0.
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
            // Closes the dialog whether the load succeeded or failed.
            progressDialog.dismiss();
        }

    }
    //Get Std name Service Call
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the blocking dialog while the standard list loads.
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
            Log.i("BCODE",B_Code);
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The first argument is sent as an empty string; the list is fetched by branch
                // code alone.
                jsonstrstd = serv.JSONGETSTD("", B_Code, "GetStd");
                JSONArray stdArray = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                  // "All Std" and its ID "All" are placed at index 0 before the server entries, so
                  // spinner position 0 always means every standard.
                  Std_Name.add(0,"All Std");
                  Std_ID.add(0,"All");
                // Each object's "Std" and "Std_Id" are appended in the same order, keeping the two
                // lists index-aligned.
                for (int i = 0; i < stdArray.length(); i++) {
                    JSONObject obj = stdArray.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME", Std_Name.toString());
                Log.i("STD ID", Std_ID.toString());
                    getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The adapter wraps Std_Name, including the leading "All Std" entry.
                        final ArrayAdapter<String> StdAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name);
                        dropstd.setAdapter(StdAdapter);
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name = parent.getItemAtPosition(position).toString();
                                Selected_Std_ID = Std_ID.get(position);
                                Log.i("SELECTED STD", Selected_Std_Name);
                                Log.i("SELEC STD ID", Selected_Std_ID);
                                // Each new standard selection resets the batch lists to the single
                                // "All Batches" entry before the new fetch, so batches from an
                                // earlier standard do not remain.
                                if (isInternetPresent) {
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    Batch_ID.add(0,"All");
                                    Batch_Name.add(0,"All Batches");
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
                    }
                });
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                // Any fetch or parsing error shows LoadFailure; the standard spinner then gets no
                // adapter or listener.
                LoadFailure.show(getActivity(), null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("EDUCARE", "STD: Post Request Closed");
            // Closes the dialog whether the load succeeded or failed.
            progressDialog.dismiss();
        }

    }
    /**
     * status picks the icon, success when true and fail otherwise; the OK button only closes the
     * dialog.
     */
    public void showAlertDialog(Context context, final String title, String message, Boolean status) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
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
     * Same alert layout as showAlertDialog, but the icon is nointernet unless status is true, and
     * OK navigates back.
     */
    public void NoInternet(Context context, final String title, String message, Boolean status) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Triggers the activity's back handling, so the user leaves this screen after
                // acknowledging that there is no connection.
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
}
