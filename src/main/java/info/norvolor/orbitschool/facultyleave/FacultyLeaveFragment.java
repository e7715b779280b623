/*
 * Lets a faculty member submit a leave request and see earlier requests with their status.
 * onCreateView reads identifiers from MyPrefs, wires two date pickers and a submit button, and
 * starts AsyncCallLeaves to fill leaveList from the service. Submit runs validate, which copies
 * the fields into From, To and Reason. AsyncCallWS sends those values and, on a success reply,
 * clears the form and reloads the list. Both tasks share one progressDialog field through
 * showProgress, so each dismiss acts on whichever dialog was shown last.
 */
package info.norvolor.orbitschool.facultyleave;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies for leave (InsertFacultyleave) and lists the faculty member's requests with the
 * status the admin gave them (GetFacLeave).
 */
public class FacultyLeaveFragment extends Fragment {
    ProgressDialog progressDialog;
    EditText edtfrom, edtto, edtreason;
    RecyclerView recyclerView;
    TextView tvmsg;
    /**
     * From, To and Reason are set only by validate and read by AsyncCallWS, so validate must run
     * before each submit task starts.
     */
    String UID, B_Code, B_Name, Type, Medium, Org_name, FAC_ID, Name, From, To, Reason, jsonStr;
    private List<LeaveItems> leaveList = new ArrayList<>();
    /**
     * Locale.US keeps the digits the same whatever the device locale; the pattern gives a
     * two-digit day and month and a four-digit year, separated by slashes.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static final String MyPREFERENCES = "MyPrefs";

    public FacultyLeaveFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Leave");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_leave, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        B_Name = registrationPreferences.getString("BName", "");
        Type = registrationPreferences.getString("Type", "");
        Medium = registrationPreferences.getString("Medium", "");
        FAC_ID = registrationPreferences.getString("Faculty ID", "");
        Name = registrationPreferences.getString("Faculty Name", "");
        // The organisation name comes from resources rather than preferences and is sent with
        // every request.
        Org_name = getActivity().getResources().getString(R.string.org_name);
        edtfrom = (EditText) v.findViewById(R.id.fromdate);
        edtto = (EditText) v.findViewById(R.id.todate);
        edtreason = (EditText) v.findViewById(R.id.leavereason);
        tvmsg = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same listener class serves both date rows; each instance writes only to the field it
        // was given.
        v.findViewById(R.id.from_linear).setOnClickListener(new DateClick(edtfrom));
        v.findViewById(R.id.to_linear).setOnClickListener(new DateClick(edtto));
        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    new AsyncCallWS().execute();
                }
            }
        });
        // Existing requests load as soon as the view is built, before any submit.
        new AsyncCallLeaves().execute();
        return v;
    }

    /**
     * Opens a date picker that writes dd/MM/yyyy into the given field.
     */
    class DateClick implements View.OnClickListener {
        EditText field;

        DateClick(EditText field) {
            this.field = field;
        }

        @Override
        public void onClick(View v) {
            // The picker always opens on today's date, not on a date already in the field.
            Calendar newCalendar = Calendar.getInstance();
            new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // monthOfYear is zero-based, as Calendar expects, so it is passed through
                    // unchanged and the formatter prints it one-based. The current time of day
                    // stays in the Calendar but is not printed.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    field.setText(dateFormatter.format(newDate.getTime()));
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    public boolean validate() {
        From = edtfrom.getText().toString();
        To = edtto.getText().toString();
        Reason = edtreason.getText().toString();
        // Each error is set to null when its check passes, so old messages disappear on the next
        // tap.
        edtfrom.setError(From.isEmpty() ? "Select Valid Date" : null);
        edtto.setError(To.isEmpty() ? "Select Valid Date" : null);
        // A reason needs at least five characters: four fail, five pass.
        edtreason.setError(Reason.length() < 5 ? "Enter Reason More than 5 Characters" : null);
        // Every setError runs before this return, so all failing fields show their errors at once.
        return !From.isEmpty() && !To.isEmpty() && Reason.length() >= 5;
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // status picks the icon: success for true, fail for false.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // The OK button does nothing beyond closing the dialog.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    void showProgress() {
        // A new dialog replaces the field each time. It cannot be cancelled, so it stays until the
        // task's onPostExecute dismisses it.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private class AsyncCallLeaves extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared on the worker thread so that a reload after a submit does not duplicate
            // rows.
            leaveList.clear();
            try {
                jsonStr = new ServiceSetAdmin().JSONGETFACULTYLEAVE(UID, B_Code, FAC_ID, "GetFacLeave");
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    LeaveItems item = new LeaveItems();
                    // getString throws when a key is missing, which stops the loop and keeps only
                    // the rows already read.
                    item.setFrom(obj.getString("From"));
                    item.setTo(obj.getString("To"));
                    item.setReason(obj.getString("LeaveReason"));
                    item.setStatus(obj.getString("Status"));
                    leaveList.add(item);
                }
            } catch (Exception e) {
                Log.i("Leaves", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            tvmsg.setVisibility(leaveList.isEmpty() ? View.VISIBLE : View.GONE);
            // A new adapter is attached over the same list object on every load.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), leaveList));
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs with the values validate stored; the raw reply string is handed to
            // onPostExecute unparsed.
            return new ServiceSetAdmin().JSONFACULTYLEAVE(UID, B_Code, B_Name, Type, Medium, Org_name, FAC_ID, Name, From, To, Reason, "InsertFacultyleave");
        }

        @Override
        protected void onPostExecute(String reply) {
            progressDialog.dismiss();
            // Success means only the word Success wrapped in double quotes, as a JSON string
            // arrives. Anything else, null included, shows the error dialog and leaves the form
            // filled.
            if ("\"Success\"".equals(reply)) {
                edtfrom.setText("");
                edtto.setText("");
                edtreason.setText("");
                // The reload shows the new request with its status, and the cleared fields leave
                // the form ready for another request.
                new AsyncCallLeaves().execute();
                showAlertDialog(getActivity(), "SUCCESS", "Leave Applied Sucessfully", true);
            } else {
                showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
            }
        }
    }
}
