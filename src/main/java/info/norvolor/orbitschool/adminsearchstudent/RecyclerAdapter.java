/*
 * Shows each found student as a name and label row. A tap runs AsyncCallWS with that student's
 * Srno. The task fetches the details with the "StudentDetails" method and fills one AlertDialog
 * from the first JSON object returned. A blocking progress dialog covers the request, and any
 * failure to read the reply falls back to a "No Data Found" message.
 */
package info.norvolor.orbitschool.adminsearchstudent;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds the students found by AdminSearchResult to row_adminsearchstudent_student rows. A tap shows
 * that student's details (StudentDetails).
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<StudentItems> studentsList;

    public RecyclerAdapter(Context context, List<StudentItems> studentsList) {
        this.context = context;
        this.studentsList = studentsList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_adminsearchstudent_student, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so the click listener keeps this row's student.
        final StudentItems item = studentsList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText(item.getStdid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Srno is the only value sent and arrives in doInBackground as params[0].
                new AsyncCallWS().execute(item.getSrno());
            }
        });
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            // Not cancelable, so taps on other rows wait until onPostExecute dismisses it.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return new ServiceSetAdmin().JSONGETSTUDENTDETAILS(params[0], "StudentDetails");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
            try {
                // Only the first element is used. An empty array, a null result or non-JSON text
                // throws and lands in the catch.
                JSONObject obj = new JSONArray(result).getJSONObject(0);
                // optString gives "" for a missing key, so a missing field shows blank instead of
                // failing the whole dialog.
                alertDialog.setTitle(obj.optString("Student_Name"));
                alertDialog.setMessage("GR.No : " + obj.optString("GR_No")
                        + "\nStudent ID : " + obj.optString("Student_Id")
                        + "\nSTD : " + obj.optString("Std_Name") + "  Batch : " + obj.optString("Batch_Name")
                        + "\nFather Name : " + obj.optString("Father_Name")
                        + "\nMother Name : " + obj.optString("Mother_Name")
                        + "\nPhone : " + obj.optString("Mobile_For_SMS")
                        + "\nAddress : " + obj.optString("Address"));
            } catch (Exception e) {
                // Reached for any parse failure, including a reply with no students.
                alertDialog.setTitle("No Data Found");
                alertDialog.setMessage("Please Try Again");
            }
            // OK only closes the dialog.
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }
}
