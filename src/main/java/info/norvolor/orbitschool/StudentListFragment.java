/*
 * Lists every student of the branch and shows one student's fee summary on tap. onCreateView reads
 * UID, BCode, Type and Medium from "MyPrefs" and, when online, AsyncCallWS fetches the student
 * array into studentsList and sets a StudentAdapter over it. Tapping a row starts AsyncCallFees
 * with that row's JSONObject and shows the first fee record in a dialog. Both tasks share the
 * progressDialog field, which is shown in onPreExecute and dismissed in onPostExecute.
 */
package info.norvolor.orbitschool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The branch's students (SearchStudent over every std and batch); a tap shows that student's fees
 * (Fees).
 */
public class StudentListFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    ConnectionDetector cd;
    String UID, B_Code, Type, Medium;
    TextView Message;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Filled in the background by AsyncCallWS and read by the adapter; it holds the raw JSON
     * objects, and rows read their fields with optString, which gives "" for a missing key.
     */
    private List<JSONObject> studentsList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Students Fees");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_list, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        Medium = registrationPreferences.getString("Medium", "");
        Message = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cd = new ConnectionDetector(getActivity());
        // With no connection no request is made, no adapter is set, and only the dialog explains
        // why.
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            showAlertDialog(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
        }
        return v;
    }

    /**
     * status only picks the icon, success for true and fail for false; OK just dismisses the
     * dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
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
     * Not cancelable, so the user waits until the running task's onPostExecute dismisses it.
     */
    private ProgressDialog progress() {
        ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressDialog = progress();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Clearing first makes a repeated fetch replace the list rather than append to it.
            studentsList.clear();
            try {
                // Asks for every std and batch ("All", "All") with "Name" and an empty term; any
                // error or malformed reply lands in the catch and leaves the list empty.
                JSONArray arr = new JSONArray(new ServiceSetAdmin().JSONSEARCHSTUDENT(B_Code, "All", "All", "Name", "",
                        "SearchStudent"));
                for (int i = 0; i < arr.length(); i++) {
                    studentsList.add(arr.getJSONObject(i));
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // tvmsg appears only when nothing came back, whether there are no students or the
            // request failed.
            Message.setVisibility(studentsList.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new StudentAdapter());
        }
    }

    /**
     * Fees of one student: tuition and DTS totals, paid and balance.
     */
    private class AsyncCallFees extends AsyncTask<JSONObject, Void, String> {
        /**
         * Set in the background from the tapped row and read again in onPostExecute for the dialog
         * title.
         */
        String name;

        @Override
        protected void onPreExecute() {
            progressDialog = progress();
        }

        @Override
        protected String doInBackground(JSONObject... params) {
            JSONObject s = params[0];
            name = s.optString("First_Name") + " " + s.optString("Last_Name");
            // Type, UID, BCode and Medium come from prefs, and the student's own ids come from its
            // search row; a missing key is sent as an empty string.
            return new ServiceSetPara().JSONGETFEES(Type, UID, B_Code, Medium, s.optString("Std_Id"), "",
                    s.optString("Batch_ID"), s.optString("Roll_No"), s.optString("GR_No"), "Fees");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            try {
                // Only the first element of the reply is read; a null reply, an empty array or bad
                // JSON throws and shows the "No Data Found" dialog instead.
                JSONObject fees = new JSONArray(result).getJSONObject(0);
                // With Final_T_Fees 5000, T_Paid 3000 and T_Bal 2000 this shows "Tuition Fees :
                // 5000", "Paid : 3000" and "Balance : 2000", followed by the same three lines for
                // DTS.
                showAlertDialog(getActivity(), name, "Tuition Fees : " + fees.optString("Final_T_Fees")
                        + "\nPaid : " + fees.optString("T_Paid") + "\nBalance : " + fees.optString("T_Bal")
                        + "\n\nDTS Fees : " + fees.optString("Final_D_Fees") + "\nPaid : " + fees.optString("D_Paid")
                        + "\nBalance : " + fees.optString("D_Bal"), true);
            } catch (Exception e) {
                showAlertDialog(getActivity(), "No Data Found", "No Fees Found For " + name, false);
            }
        }
    }

    private class StudentAdapter extends RecyclerView.Adapter<StudentHolder> {
        @Override
        public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StudentHolder(LayoutInflater.from(getActivity()).inflate(R.layout.row_admin_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StudentHolder holder, int position) {
            // final so the click listener keeps this row's own object even after the holder is
            // reused for another position.
            final JSONObject s = studentsList.get(position);
            holder.tv1.setText(s.optString("First_Name") + " " + s.optString("Last_Name"));
            holder.tv2.setText("GR.No : " + s.optString("GR_No"));
            holder.tv3.setText("STD : " + s.optString("Std_Name") + "  Batch : " + s.optString("Batch_Name"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AsyncCallFees().execute(s);
                }
            });
        }

        @Override
        public int getItemCount() {
            return studentsList.size();
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it looks up the three text views once per
     * inflated row.
     */
    private static class StudentHolder extends RecyclerView.ViewHolder {
        TextView tv1, tv2, tv3;

        StudentHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tvtitle);
            tv2 = (TextView) itemView.findViewById(R.id.tvsubtitle);
            tv3 = (TextView) itemView.findViewById(R.id.tvdetail);
        }
    }
}
