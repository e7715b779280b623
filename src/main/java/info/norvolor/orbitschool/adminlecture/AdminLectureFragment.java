/*
 * Lets an admin schedule a day-wise lecture: it reads the logged-in session from shared
 * preferences, loads standards and faculty from the admin web service, then loads batches and
 * subjects for whichever standard is chosen, and finally posts one insert request built from the
 * spinner choices and the picked date, times and remarks. Control runs from onCreateView to
 * AsyncCallSTD, from the standard spinner's selection to AsyncCallBATCH, and from the Publish
 * button through validate and onSuccess to AsyncCallWS. The selected names and IDs are plain
 * fields written by spinner listeners on the UI thread and read later by the insert task. Every
 * name list has an ID list filled in the same order, so a spinner position indexes both. All three
 * tasks share one progress dialog field. When the lect_type resource is not "DAYWISE", none of
 * this is wired up and only an access-denied dialog appears.
 */
package info.norvolor.orbitschool.adminlecture;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.widget.TimePicker;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.notice.NoticeItems;
import info.norvolor.orbitschool.notice.RecyclerAdapter;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose state lives entirely in fields that the pickers, spinner listeners and background
 * tasks read and write directly, so the order in which those callbacks run decides what gets sent.
 */
public class AdminLectureFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the shared preferences file that onCreateView reads the session values from; each
     * missing key falls back to an empty string.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Set in onCreateView and refreshed only when Publish is tapped; the standard spinner listener
     * reads whatever value was stored last.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Lectdate, Lecture, FromTime, ToTime and Remarks are copied from the form both in the Publish
     * handler and again in validate.
     */
    String B_Code, Type, B_Name, Admin_name,Admin_ID,Org_name,UID,Lecture,lecttype,Timing,Batch,Std,Div,Remarks,Lectdate,Holiday,Medium,FromTime,ToTime;
    String jsonStr,jsonstrstd,jsonstrdiv,jsonstrbatch,jsonstrfaculty,jsonStrmedium,jsonstrsubjects;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    ProgressDialog progressDialog;
    LinearLayout linear_from,linear_to,date_linear;
    EditText edtdate,edtfromtime,edttotime,edtremarks;
    Spinner dropfac,dropbatch,dropmedium,dropstd,dropsubjects;
    /**
     * Paired lists, for example Std_Name and Std_ID, hold the same item at the same index.
     * Listeners map a spinner position to its ID through the paired list, so the two lists must be
     * appended and cleared together.
     */
    private ArrayList<String> std,facultyid,facultyname,div,batch,medium,Std_Name,Std_ID,Batch_Name,Batch_ID,Sub_Name,Sub_ID;
    /**
     * Current spinner choices; each stays null until its spinner reports a selection, and
     * AsyncCallWS sends them as they are at that moment.
     */
    String Selected_Std_Name,Selected_Std_ID,Selected_Batch_Name,Selected_Batch_ID,Selected_Sub_Name,Selected_Sub_ID,selecteddate,selectedfacultyname,selectedfacultyid,selectedmedium,selectedstd,selectedbatch;
    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    private RecyclerAdapter adapter;
    private List<NoticeItems> noticeList = new ArrayList<>();
    private String mParam1;
    private Button Publish;

    /**
     * Puts param1 into the argument bundle so the value survives the framework recreating the
     * fragment; onCreate copies it into mParam1.
     */
    public static AdminLectureFragment newInstance(String param1) {
        AdminLectureFragment fragment = new AdminLectureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework rebuilds fragments through this no-argument constructor, which is why input
     * travels through arguments rather than constructor parameters.
     */
    public AdminLectureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so the title is restored each time the fragment comes back to the
        // foreground.
        String Title = getActivity().getResources().getString(R.string.lect);
        getActivity().setTitle(Title);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form and then, only in day-wise mode, attaches the pickers and the Publish
        // handler and starts the first load.
        View v = inflater.inflate(R.layout.admin_lectschedulecopy, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked once here, and the result decides whether the initial standards
        // and faculty load runs at all.
        isInternetPresent = cd.isConnectingToInternet();//To check internet Connection
        lecttype = getActivity().getResources().getString(R.string.lect_type);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        B_Name = registrationPreferences.getString("BName", "");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        Org_name = getActivity().getResources().getString(R.string.org_name);
        dropmedium = (Spinner) v.findViewById(R.id.spmedium);
        dropfac = (Spinner) v.findViewById(R.id.spfaculty);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropsubjects = (Spinner)v.findViewById(R.id.spsubjects);
        facultyname = new ArrayList<>();
        facultyid = new ArrayList<>();
        Std_Name = new ArrayList<>();
        Std_ID = new ArrayList<>();
        Batch_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>();
        Sub_ID = new ArrayList<>();
        Sub_Name = new ArrayList<>();
        // The lect_type resource gates the whole screen. Any value other than "DAYWISE" leaves the
        // inflated form with no listeners and shows the non-cancelable NoAccess dialog.
        if (lecttype.equals("DAYWISE"))
        {
            // School accounts do not see the batch spinner, but AsyncCallBATCH still fetches
            // batches and binds them to it.
            if (Type.equals("School"))
            {
                dropbatch.setVisibility(View.GONE);
            }
            // Starts the loading chain: standards and faculty first; the standard spinner's
            // selection then triggers the batch and subject load.
            if (isInternetPresent) {
                AsyncCallSTD task = new AsyncCallSTD();
                task.execute();
            } else {
                NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
            }

            // Two-digit day and month with a four-digit year; Locale.US keeps the digits ASCII
            // whatever the device language is.
            dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            linear_from = (LinearLayout)v.findViewById(R.id.linear_from);
            linear_to = (LinearLayout)v.findViewById(R.id.linear_to);
            date_linear=(LinearLayout)v.findViewById(R.id.date_linear);
            Publish =(Button)v.findViewById(R.id.btn_submit);
            edtdate = (EditText)v.findViewById(R.id.lectdate);
            edtfromtime = (EditText)v.findViewById(R.id.lecttimingfrom);
            edttotime = (EditText)v.findViewById(R.id.lecttimingto);
            edtremarks = (EditText) v.findViewById(R.id.lectremarks);
            // TYPE_NULL keeps the soft keyboard from opening, so the date field is filled only
            // from the date picker.
            edtdate.setInputType(InputType.TYPE_NULL);
            // Opens a 12-hour time picker preset to the current time; the final false argument
            // turns off 24-hour view.
            linear_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);

                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // The picker reports 24-hour values, which are joined without padding.
                            // For example, 14 and 5 give "14:5"; the HH:mm parse accepts that as
                            // 14:05, and hh:mm aa then renders it as "02:05 PM".
                            String time = selectedHour+":"+selectedMinute;
                            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                            Date date = null;
                            try {
                                date = fmt.parse(time);
                            }
                            catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // No locale is given, so the AM/PM marker text follows the device's
                            // default locale.
                            SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                            String formattedTime = fmtOut.format(date);
                            edtfromtime.setText(formattedTime);
                        }
                    }, hour, minute, false);
                    mTimePicker.show();
                }

            });

            // Same flow as the from-time picker, writing to the to-time field; the two times are
            // stored independently and nothing here compares them.
            linear_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);

                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            String time = selectedHour+":"+selectedMinute;
                            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                            Date date = null;
                            try {
                                date = fmt.parse(time);
                            }
                            catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                            String formattedTime = fmtOut.format(date);
                            edttotime.setText(formattedTime);
                        }
                    }, hour, minute, false);
                    mTimePicker.show();
                }
            });
            date_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("FIRED", "DATE EVENT");
                    Calendar newCalendar = Calendar.getInstance();
                    // Opens on today's date. monthOfYear is zero-based like Calendar's, so it goes
                    // straight into Calendar.set. The current time of day carried by newDate is
                    // dropped by the day-only formatter.
                    fromDatePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            edtdate.setText(dateFormatter.format(newDate.getTime()));
                        }

                    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                    fromDatePickerDialog.show();
                }
            });
            Publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is rechecked at publish time, so a connection that dropped
                    // after the screen loaded is caught here.
                    isInternetPresent = cd.isConnectingToInternet();
                    // check for Internet status
                    if (isInternetPresent) {

                        // validate reads these same views again, so the fields hold the current
                        // form text on either path.
                        Lectdate = edtdate.getText().toString();
                        Lecture = Selected_Sub_Name;
                        FromTime = edtfromtime.getText().toString();
                        ToTime = edttotime.getText().toString();
                        Remarks = edtremarks.getText().toString();
                        // A failed check only shows a toast; a passing one starts the network
                        // insert.
                        if (!validate()) {
                            onFailed();
                        } else {
                            onSuccess();
                        }
                    } else {
                        NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
                    }
                }
            });
        }
        else
        {
           // Only OK closes this dialog, and OK navigates back, so the user cannot stay on the
           // unwired form.
           NoAccess(getActivity(), "Access Denied", "You Can't Schedule Lectures From Here, Please Visit Web Portal To Schedule Lectures", false);
        }
        return v;
    }

    /**
     * Copies the form into fields, then checks only that date, from time and to time are
     * non-empty. Subject, standard, faculty, batch and remarks are not checked, so Lecture is null
     * when no subject has been selected.
     */
    public boolean validate() {
        boolean valid = true;
        Lectdate = edtdate.getText().toString();
        Lecture = Selected_Sub_Name;
        FromTime = edtfromtime.getText().toString();
        ToTime = edttotime.getText().toString();
        Remarks = edtremarks.getText().toString();
        // Every check runs even after an earlier one fails, so all empty fields are flagged at
        // once, and a field that is now filled has its old error cleared.
        if (Lectdate.isEmpty()) {
            edtdate.setError("Select Valid Date");
            valid = false;
        } else {
            edtdate.setError(null);
        }
        if (FromTime.isEmpty()) {
            edtfromtime.setError("Enter Lecture From Time");
            valid = false;
        } else {
            edtfromtime.setError(null);
        }
        if (ToTime.isEmpty()) {
            edttotime.setError("Enter Lecture To Time");
            valid = false;
        } else {
            edttotime.setError(null);
        }

        return valid;
    }

    /**
     * Shows a generic toast; the specific reasons are the field errors that validate has already
     * set.
     */
    public void onFailed() {
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Publish.setEnabled(true);
    }

    /**
     * Publish stays enabled while the insert runs; the non-cancelable progress dialog shown in
     * AsyncCallWS.onPreExecute covers the screen in the meantime.
     */
    public void onSuccess() {
        Publish.setEnabled(true);
        AsyncCallWS task = new AsyncCallWS();
        //Call execute
        task.execute();
    }

    /**
     * Shows a result dialog whose icon depends on status; the OK handler is empty, so the button
     * just closes the dialog and the user stays on the screen.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Icon to Dialog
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
     * The OK handler calls onBackPressed to leave the screen, because nothing can load without a
     * connection. Unlike NoAccess, this dialog stays cancelable.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Icon to Dialog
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
     * Same layout as NoInternet, but it cannot be cancelled, so leaving the screen through OK is
     * the only way out.
     */
    public void NoAccess(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);

        // Setting Icon to Dialog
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
     * Makes two blocking service calls on the background thread, standards and then faculty,
     * parses each JSON array into its paired lists, and then posts the spinner binding to the UI
     * thread.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Every task assigns its own new dialog to this one shared field, so a later dismiss
            // closes whichever dialog was created last.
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
                (jsonstrstd) = serv.JSONGETSTD("", B_Code, "GetStd");
                JSONArray stdArray = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                // These lists were created new in onCreateView, so appending here starts from
                // empty.
                for (int i = 0; i < stdArray.length(); i++) {
                    JSONObject obj = stdArray.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME", Std_Name.toString());
                Log.i("STD ID", Std_ID.toString());
                (jsonstrfaculty) = serv.JSONGETFACULTY(UID, B_Code, "GetFacultyList");
                JSONArray facultyArray = new JSONArray(jsonstrfaculty);
                Log.i("Response Faculty", jsonstrfaculty);
                for (int i = 0; i < facultyArray.length(); i++) {
                    JSONObject obj = facultyArray.getJSONObject(i);
                    // The display name is first and last name joined by a space; its index pairs
                    // it with the matching entry in facultyid.
                    facultyname.add(obj.getString("First_Name") + " " + obj.getString("Last_Name"));
                    facultyid.add(obj.getString("User_Id"));
                }

                Log.i("Set", "Done");
                // Adapters and listeners must be attached on the UI thread. The lists are
                // completely filled before this runnable is posted.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        ArrayAdapter<String> stdAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertextcolor, Std_Name);
                        dropstd.setAdapter(stdAdapter);
                        // A spinner reports its first item once an adapter with items is set, so
                        // the first standard's batches and subjects load without a tap. Every
                        // later change reloads them as well.
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name = parent.getItemAtPosition(position).toString();
                                Selected_Std_ID = Std_ID.get(position);
                                Log.i("SELECTED STD", Selected_Std_Name);
                                Log.i("SELEC STD ID", Selected_Std_ID);
                                // Uses the stored connectivity flag rather than checking again.
                                if (isInternetPresent) {
                                    // Clears the previous standard's batches and subjects before
                                    // refetching, so the paired lists stay aligned and the new
                                    // entries are not added after the old ones.
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    Sub_ID.clear();
                                    Sub_Name.clear();
                                    AsyncCallBATCH task1 = new AsyncCallBATCH();
                                    task1.execute();
                                } else {
                                    NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        ArrayAdapter<String> adapterfac = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, facultyname);
                        adapterfac.setDropDownViewResource(R.layout.spinnertextcolor);
                        dropfac.setAdapter(adapterfac);
                        dropfac.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                selectedfacultyname = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED FAC NAME", selectedfacultyname);
                                selectedfacultyid = facultyid.get(position);
                                Log.i("SELECTED FAC ID", selectedfacultyid);
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                });
                // Also dismissed in onPostExecute, which runs whether or not the try block
                // completed.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from either call or either parse ends up here. The UI-thread
                // binding is then skipped, so partially filled lists never reach the spinners, and
                // faculty is not loaded at all if the standards step failed.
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
     * For Selected_Std_ID, loads batches and subjects through the same service method with
     * different method names, then rebinds the batch and subject spinners with new adapters.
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
            // Selected_Std_ID is set by the standard listener just before this task is started.
            Log.i("Selected_Std_ID", Selected_Std_ID);
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                (jsonstrbatch) = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
                JSONArray batchArray = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);
                for (int i = 0; i < batchArray.length(); i++) {
                    JSONObject obj = batchArray.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name", Batch_Name.toString());
                Log.i("Batch_ID", Batch_ID.toString());
                (jsonstrsubjects) = serv.JSONGETBATCH(Selected_Std_ID, B_Code, "GetSubjects");
                JSONArray subjectArray = new JSONArray(jsonstrsubjects);
                Log.i("Response Batch", jsonstrsubjects);
                for (int i = 0; i < subjectArray.length(); i++) {
                    JSONObject obj = subjectArray.getJSONObject(i);
                    Sub_Name.add(obj.getString("Sub_Name"));
                    Sub_ID.add(obj.getString("Sub_Id"));
                }
                Log.i("Sub_Name", Sub_Name.toString());
                Log.i("Sub_ID", Sub_ID.toString());


                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Fresh adapters are built on every reload; each selection listener then
                        // maps the position back to its ID through the paired list.
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(batchAdapter);
                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Batch_Name = parent.getItemAtPosition(position).toString();
                                // Position indexes Batch_ID because Batch_Name and Batch_ID were
                                // appended in the same order.
                                Selected_Batch_ID = Batch_ID.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertextcolor, Sub_Name);
                        dropsubjects.setAdapter(subjectAdapter);
                        dropsubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Sub_Name = parent.getItemAtPosition(position).toString();
                                // Position indexes Sub_ID for the same reason; the subject name
                                // also becomes Lecture in validate.
                                Selected_Sub_ID = Sub_ID.get(position);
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
                // Any exception from either call or either parse ends up here, and the batch and
                // subject spinners then keep their previous adapters.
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
     * Sends one insert request with every selection plus the form values and Admin_ID, then picks
     * which dialog to show by comparing the raw response text.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "LECTURE: pre-execute completed");

        }

        @Override
        protected Void doInBackground(String... params) {
            ServiceSetAdmin serv = new ServiceSetAdmin();
            // Argument order is branch code, standard ID and name, batch ID and name, subject ID
            // and name, faculty ID and name, date, from time, to time, remarks, admin ID and
            // method name; any selection not yet made is passed as null.
            jsonStr = serv.JSONINSERTLECTURE(B_Code,Selected_Std_ID,Selected_Std_Name,Selected_Batch_ID, Selected_Batch_Name,Selected_Sub_ID,Selected_Sub_Name,selectedfacultyid, selectedfacultyname, Lectdate, FromTime, ToTime, Remarks,Admin_ID, "InsertLectureNew");
            Log.i("Response Login", jsonStr);
            System.out.println(jsonStr.length());
            // A screen left while the request ran has no activity to report to; onPostExecute
            // still closes the dialog.
            if (getActivity() == null) {
                return null;
            }
            // The service replies with a JSON string literal, so the match includes the
            // surrounding double quotes. On success, the date, time and remark fields are cleared
            // while the spinner choices stay, ready for the next lecture.
            if (jsonStr.equals("\"Success\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        edtdate.setText("");
                        edtfromtime.setText("");
                        edttotime.setText("");
                        edtremarks.setText("");
                        showAlertDialog(getActivity(), "SUCCESS", "Lecture Scheduled Sucessfully", true);
                    }
                });
            } else if (jsonStr.equals("\"Unsucessful\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showAlertDialog(getActivity(), "UNSUCCESSFULL", "Please Try Again", false);
                    }
                });

            } else {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });
            }

            // Also dismissed in onPostExecute, which additionally covers the early return taken
            // when the activity is gone.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
        }
    }


}
