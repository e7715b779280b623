/*
 * Builds a notice form, loads its Std and batch pickers and posts the notice. onCreateView
 * resolves the branch code, the sender's name and id and the role, then fetches the Std list;
 * filling the Std picker selects its first entry, whose listener resets the batch lists and
 * fetches that Std's batches, and filling the batch picker selects its first entry. The submit
 * button checks the connection, runs validate and starts AsyncCallWS, which calls send off the
 * main thread and clears the form on success. The protected layout, texts and hooks let a subclass
 * reuse the flow.
 */
package info.norvolor.orbitschool.adminnotice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Publishes a notice (title, description and the class it is for) with InsertNotice; the student
 * notice screen reads it. The faculty branch selection passes the branch as "Head_ID"/"Head_Name";
 * otherwise the signed-in branch (pref BCode) is used. AdminClickShareFragment reuses this form.
 */
public class AdminNoticeFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    protected SharedPreferences registrationPreferences;
    ProgressDialog progressDialog;
    protected EditText edttitle, edtdesc;
    Spinner dropstd, dropbatch;
    /**
     * Parallel lists: the name and id at one index describe the same entry, and index 0 of each is
     * the All entry added before the fetched ones.
     */
    private ArrayList<String> Std_Name, Std_ID, Batch_Name, Batch_ID;
    /**
     * Selected_* are set only by the picker listeners, so send uses whatever the pickers last
     * reported.
     */
    protected String B_Code, Admin_name, Admin_ID, Role, Title, Description, Selected_Std_ID, Selected_Std_Name,
            Selected_Batch_ID, Selected_Batch_Name;
    /**
     * layout, screenTitle and done are the values a subclass changes to reuse this form.
     */
    protected int layout = R.layout.admin_fragment_notice;
    protected String screenTitle = "Notice", done = "Notice Published Successfully";

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(screenTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Arguments mean the faculty branch selection opened this form; Head_ID then replaces the
        // stored branch code, and a bundle without it gives null.
        B_Code = getArguments() != null ? getArguments().getString("Head_ID") : registrationPreferences.getString("BCode", "");
        // Role is sent with the notice unchanged; an empty string when not stored.
        Role = registrationPreferences.getString("Role", "");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        // A faculty member has no admin name or id: the faculty ones are sent instead.
        if (Admin_name.equals("")) {
            Admin_name = registrationPreferences.getString("Faculty Name", "");
            Admin_ID = registrationPreferences.getString("Faculty ID", "");
        }
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        edttitle = (EditText) v.findViewById(R.id.noticetitle);
        edtdesc = (EditText) v.findViewById(R.id.noticedescription);
        Std_Name = new ArrayList<>();
        Std_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>();
        Batch_ID = new ArrayList<>();

        // A detector is created with this activity before its static check is used here and in the
        // submit handler.
        new ConnectionDetector(getActivity());
        if (ConnectionDetector.isConnectingToInternet()) {
            new AsyncCallSTD().execute();
        } else {
            NoInternet(getActivity());
        }

        // Position 0 of both pickers is "All": it is sent as "All" for the id and the name.
        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Selected_Std_ID = Std_ID.get(position);
                Selected_Std_Name = position == 0 ? "All" : Std_Name.get(position);
                // The batch lists restart from the All entry for each Std choice, and
                // AsyncCallBATCH appends the fetched batches after it.
                Batch_Name.clear();
                Batch_ID.clear();
                Batch_Name.add("All Batches");
                Batch_ID.add("All");
                // Uses Selected_Std_ID set just above; for the All entry that is the string All.
                new AsyncCallBATCH().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Selected_Batch_ID = Batch_ID.get(position);
                Selected_Batch_Name = position == 0 ? "All" : Batch_Name.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The connection is checked again at submit, since it may have dropped since the form
        // opened.
        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ConnectionDetector.isConnectingToInternet()) {
                    NoInternet(getActivity());
                } else if (validate()) {
                    new AsyncCallWS().execute();
                } else {
                    // validate has already marked the failing fields; the toast only reports the
                    // failure.
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }

    /** Both fields are checked, so both errors can show at once. */
    protected boolean validate() {
        // Stored in the fields send reads, so send only sees text that passed this check.
        Title = edttitle.getText().toString();
        Description = edtdesc.getText().toString();
        boolean valid = true;
        // Length under 10 fails: a 9-character title is rejected, a 10-character one passes.
        if (Title.length() < 10) {
            edttitle.setError("Enter Title More than 10 Characters");
            valid = false;
        }
        if (Description.length() < 10) {
            edtdesc.setError("Enter Description More than 10 Characters");
            valid = false;
        }
        return valid;
    }

    /** Runs in the background: the insert call, returning the service's reply. */
    protected String send() {
        // Std and batch ids and names come from the pickers, the recipient type is always Student,
        // and the sender's name, id and role come from onCreateView.
        return new ServiceSetAdmin().JSONINSERTNOTICE(B_Code, Selected_Std_ID, Selected_Std_Name, Selected_Batch_ID,
                Selected_Batch_Name, "Student", Title, Description, Admin_name, Admin_ID, Role, "InsertNotice");
    }

    /** Clears the form after a successful post. */
    protected void clear() {
        edttitle.setText("");
        edtdesc.setText("");
    }

    /**
     * Shared by the Std fetch and the submit; not cancelable, so the screen waits for the reply.
     */
    private ProgressDialog showProgress() {
        ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private class AsyncCallSTD extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = showProgress();
        }

        @Override
        protected String doInBackground(String... params) {
            return new ServiceSetAdmin().JSONGETSTD("", B_Code, "GetStd");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // Dismissed before parsing, so a failure still frees the screen.
            progressDialog.dismiss();
            try {
                // A reply that is not a JSON array throws here, before the All entry is added, so
                // the Std picker gets no adapter and no batches are fetched.
                JSONArray arr = new JSONArray(jsonStr);
                Std_Name.add("All Std");
                Std_ID.add("All");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                dropstd.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinnertextcolor, Std_Name));
            } catch (Exception e) {
                Log.e("GetStd", String.valueOf(jsonStr));
            }
        }
    }

    /**
     * No progress dialog: this runs each time the Std picker changes, while the form stays usable.
     */
    private class AsyncCallBATCH extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return new ServiceSetAdmin().JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            try {
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                // A new adapter replaces the old one, so the picker shows the All entry first.
                dropbatch.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinnertextcolor, Batch_Name));
            } catch (Exception e) {
                // A reply that cannot be parsed is logged and no new adapter is set.
                Log.e("GetBatch", String.valueOf(jsonStr));
            }
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = showProgress();
        }

        @Override
        protected String doInBackground(String... params) {
            // Delegates to send, so a subclass changes the request without touching this task.
            return send();
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            progressDialog.dismiss();
            // The reply is a JSON string, so it is compared with its quotes.
            if ("\"Success\"".equals(jsonStr)) {
                // The pickers keep their choice, so several notices can go to the same Std and
                // batch.
                clear();
                showAlertDialog(getActivity(), "SUCCESS", done, true);
            } else {
                showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
            }
        }
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // A null listener means OK just closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }

    public void NoInternet(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setMessage("You don't have internet connection.");
        alertDialog.setIcon(R.drawable.nointernet);
        // OK leaves the screen through the activity's back handling.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
}
