/*
 * Search form for students. On creation it reads the branch code, fills the filter spinner and,
 * when online, loads the standards. Each standard chosen starts a batch load for that standard.
 * The chosen ids and filter live in fields that the spinner listeners update. Submit checks
 * connectivity and input, then swaps in AdminSearchResult with those fields in a Bundle.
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
import android.support.v4.app.FragmentTransaction;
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
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Student search form (the form of AdminRemarksFragment): std, batch, search by Name or Student ID
 * and a value; submit opens AdminSearchResult with them.
 */
public class AdminSearchStudent extends Fragment {
    /**
     * Same preferences file name the adapters open to read the branch code and sender.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Selected_Std_ID and Selected_Batch_ID stay null until their spinners report a selection;
     * selectedfilter is set by the filter spinner.
     */
    String B_Code, selectedfilter, Selected_Std_ID, Selected_Batch_ID;
    Spinner dropstd, dropbatch, dropfilter;
    EditText edtvalue;
    ProgressDialog progressDialog;
    /**
     * Name and id lists are index-aligned: position i of a spinner picks id i. Index 0 is always
     * the "All" entry added before parsing.
     */
    private ArrayList<String> Std_Name = new ArrayList<>();
    private ArrayList<String> Std_ID = new ArrayList<>();
    private ArrayList<String> Batch_Name = new ArrayList<>();
    private ArrayList<String> Batch_ID = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Search Student");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_fragment_remarks, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        B_Code = registrationPreferences.getString("BCode", "");
        cd = new ConnectionDetector(getActivity());
        // Checked once here to decide whether to load standards; submit checks again.
        isInternetPresent = cd.isConnectingToInternet();
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        dropfilter = (Spinner) v.findViewById(R.id.spfilter);
        edtvalue = (EditText) v.findViewById(R.id.value);
        ArrayList<String> filter = new ArrayList<>();
        // Index 0 is a placeholder; validate rejects it, so the user must pick Name or Student ID.
        filter.add("Search By");
        filter.add("Name");
        filter.add("Student ID");
        // A Spinner reports its initial position 0 after layout, so selectedfilter becomes "Search
        // By" without user action.
        dropfilter.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, filter));
        dropfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedfilter = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (isInternetPresent) {
            new AsyncCallSTD().execute();
        } else {
            // Without a connection the standards are never loaded, and the dialog's OK leaves the
            // screen.
            NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }
        Button search = (Button) v.findViewById(R.id.btn_submit);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked here because connectivity may have changed since the form opened.
                if (!cd.isConnectingToInternet()) {
                    NoInternet(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
                } else if (!validate()) {
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    // These keys, including "Bcode" spelled differently from the preference key
                    // "BCode", are what AdminSearchResult receives.
                    bundle.putString("Bcode", B_Code);
                    bundle.putString("Std_ID", Selected_Std_ID);
                    bundle.putString("Batch_ID", Selected_Batch_ID);
                    bundle.putString("Filter", selectedfilter);
                    bundle.putString("Value", edtvalue.getText().toString());
                    AdminSearchResult result = new AdminSearchResult();
                    result.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, result);
                    // On the back stack, so Back from the results returns to this form.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            }
        });
        return v;
    }

    /**
     * Both checks run before returning, so an empty value and an unchosen filter show their errors
     * together. Example: value "" and filter "Search By" set two errors and return false.
     */
    public boolean validate() {
        boolean valid = true;
        if (edtvalue.getText().toString().isEmpty()) {
            edtvalue.setError("Enter Search Value");
            valid = false;
        } else {
            edtvalue.setError(null);
        }
        if (selectedfilter.equals("Search By")) {
            ((TextView) dropfilter.getSelectedView()).setError("Select Search By");
            valid = false;
        }
        return valid;
    }

    /**
     * status only picks the icon. OK calls onBackPressed on the activity at click time, leaving
     * this screen.
     */
    public void NoInternet(Context context, String title, String message, Boolean status) {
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
     * Loads the standards ("All Std" first); choosing one loads its batches.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // Only the standards load shows a progress dialog; batch loads run without one.
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return new ServiceSetAdmin().JSONGETSTD("", B_Code, "GetStd");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            // Cleared first so a repeat load does not append duplicates, then "All Std" with id
            // "All" is put at index 0.
            Std_Name.clear();
            Std_ID.clear();
            Std_Name.add("All Std");
            Std_ID.add("All");
            // Entries parsed before a failure stay. Example: if the third object lacks "Std_Id",
            // the list holds All plus the first two standards. A null or non-array result leaves
            // only All.
            try {
                JSONArray stdArray = new JSONArray(result);
                for (int i = 0; i < stdArray.length(); i++) {
                    JSONObject obj = stdArray.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
            } catch (Exception e) {
            }
            // Setting the adapter makes the spinner report position 0, which starts a batch load
            // for "All" straight away.
            dropstd.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name));
            dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every change of standard starts a new batch task, which reads
                    // Selected_Std_ID when it runs.
                    Selected_Std_ID = Std_ID.get(position);
                    new AsyncCallBATCH().execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private class AsyncCallBATCH extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return new ServiceSetAdmin().JSONGETBATCH(Selected_Std_ID, B_Code, "GetBatch");
        }

        @Override
        protected void onPostExecute(String result) {
            // Same reset as for standards: "All Batches" with id "All" always sits at index 0.
            Batch_Name.clear();
            Batch_ID.clear();
            Batch_Name.add("All Batches");
            Batch_ID.add("All");
            try {
                JSONArray batchArray = new JSONArray(result);
                for (int i = 0; i < batchArray.length(); i++) {
                    JSONObject obj = batchArray.getJSONObject(i);
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
            } catch (Exception e) {
            }
            // The fresh adapter resets the batch spinner to position 0, so Selected_Batch_ID
            // returns to "All" whenever the standard changes.
            dropbatch.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name));
            dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Selected_Batch_ID = Batch_ID.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }
}
