/*
 * Publishes one thought of the day. The submit handler reads the text and checks the connection
 * and a minimum length, then starts AsyncCallWS. The worker thread sends the text to
 * JSONINSERTTOD, along with the branch details read from MyPrefs and the org_name resource.
 * onPostExecute then turns the reply into a success or error dialog. Thought is written by the
 * click handler before the task starts and read by the task, so it always holds the text of the
 * latest submit.
 */
package info.norvolor.orbitschool.admintod;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

/**
 * Publishes the thought of the day for the signed-in branch (InsertTOD); the student overview
 * shows it. Opened from the faculty home and drawer.
 */
public class AdminTodFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences registrationPreferences;
    ProgressDialog progressDialog;
    EditText edtthought;
    String Thought, Org_name;

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Thought of the Day");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_fragment_tod, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Read once per view and sent with every publish.
        Org_name = getActivity().getResources().getString(R.string.org_name);
        edtthought = (EditText) v.findViewById(R.id.thought);
        new ConnectionDetector(getActivity());
        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before any check, so the task sees exactly the text that was submitted.
                Thought = edtthought.getText().toString();
                if (!ConnectionDetector.isConnectingToInternet()) {
                    NoInternet(getActivity());
                } else if (Thought.length() < 10) {
                    edtthought.setError("Enter Thought More than 10 Characters");
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                } else {
                    new AsyncCallWS().execute();
                }
            }
        });
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the dialog stays over the screen until the reply arrives and the
            // button cannot start a second publish meanwhile.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            SharedPreferences p = registrationPreferences;
            // A faculty member has no admin name: the faculty name is sent instead.
            String name = p.getString("Admin Name", "");
            if (name.equals("")) {
                name = p.getString("Faculty Name", "");
            }
            // Every branch field comes from MyPrefs with an empty default, so a missing key is
            // sent as an empty string rather than failing here.
            return new ServiceSetAdmin().JSONINSERTTOD(p.getString("UID", ""), p.getString("BCode", ""),
                    p.getString("BName", ""), p.getString("Type", ""), p.getString("Medium", ""), Org_name, Thought,
                    name, "InsertTOD");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            progressDialog.dismiss();
            // The reply is a JSON string, so it is compared with its quotes.
            if ("\"Success\"".equals(jsonStr)) {
                // Cleared only on success, so after an error the text stays for another try.
                edtthought.setText("");
                showAlertDialog(getActivity(), "SUCCESS", "Thought Published Successfully", true);
            } else {
                showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
            }
        }
    }

    /**
     * Shows a result dialog whose icon follows status; the OK button has no listener and only
     * closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }

    /**
     * Unlike showAlertDialog, OK here leaves the screen by calling the activity's back handling.
     */
    public void NoInternet(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setMessage("You don't have internet connection.");
        alertDialog.setIcon(R.drawable.nointernet);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
}
