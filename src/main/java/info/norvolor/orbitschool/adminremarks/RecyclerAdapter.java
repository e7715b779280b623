/*
 * Lists students as tappable cards and sends a typed remark for the tapped student to the web
 * service. Each bind attaches a click listener that opens a dialog holding a fresh EditText. Send
 * passes the student and the text to a new AsyncCallWS. That task shows a blocking progress dialog
 * and reads the sender and branch from the "MyPrefs" preferences on the background thread. It
 * calls JSONINSERTREMARKS, then reports success or failure in a dialog.
 */
package info.norvolor.orbitschool.adminremarks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.List;

/**
 * Binds the students found by AdminSearchStudentList to row_adminremarks_student cards. The ids
 * go into the hidden views of the card. A tap on a card lets the admin (or faculty member) write a
 * remark to that student, sent with InsertRemarks.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * One context serves to inflate rows, build every dialog and open the "MyPrefs" preferences
     * inside the task.
     */
    private Context context;
    private List<StudentItems> studentsList;

    public RecyclerAdapter(Context context, List<StudentItems> studentsList) {
        this.context = context;
        this.studentsList = studentsList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_adminremarks_student, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so the click listener and, through it, the task keep this exact row's student even
        // after the holder is recycled.
        final StudentItems item = studentsList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText("Student ID : " + item.getStudent_ID());
        holder.tv3.setText(item.getID());
        holder.tv4.setText(item.getStd_ID());
        holder.tv5.setText("STD : " + item.getStd());
        holder.tv6.setText(item.getBatch_ID());
        holder.tv7.setText("Batch : " + item.getBatch());
        // setOnClickListener replaces any earlier listener, so a recycled holder never keeps a
        // listener for its old student.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new EditText on each tap starts the dialog empty; its text is read only when
                // Send is pressed.
                final EditText remark = new EditText(context);
                remark.setHint("Remark");
                new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
                        .setTitle(item.getName())
                        .setView(remark)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new AsyncCallWS(item, remark.getText().toString()).execute();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });
    }

    /**
     * The student and the remark come in through the constructor, so execute() is called with no
     * arguments and params goes unused.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        StudentItems student;
        String remarks;
        ProgressDialog progressDialog;

        AsyncCallWS(StudentItems student, String remarks) {
            this.student = student;
            this.remarks = remarks;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the user stays on this dialog until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // A faculty member has no Admin Name / Admin_ID: their own name and id are sent.
            SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String name = prefs.getString("Admin Name", "");
            String id = prefs.getString("Admin_ID", "");
            // Name and id fall back separately: with Admin Name set but Admin_ID empty, the
            // admin's name is sent with the Faculty ID value.
            if (name.isEmpty()) {
                name = prefs.getString("Faculty Name", "");
            }
            if (id.isEmpty()) {
                id = prefs.getString("Faculty ID", "");
            }
            ServiceSetAdmin serv = new ServiceSetAdmin();
            // Arguments follow a fixed position order: branch code, class ids and names, the
            // student's ID, Student_ID and name, then the remark, sender, role and the
            // "InsertRemarks" method name.
            return serv.JSONINSERTREMARKS(prefs.getString("BCode", ""), student.getStd_ID(), student.getStd(),
                    student.getBatch_ID(), student.getBatch(), student.getID(), student.getStudent_ID(),
                    student.getName(), remarks, name, id, prefs.getString("Role", ""), "InsertRemarks");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
            // Only the exact JSON string literal "Success", quotes included, counts as success;
            // any other text, or a null result, gives false rather than an exception and shows
            // ERROR.
            boolean success = "\"Success\"".equals(result);
            alertDialog.setTitle(success ? "SUCCESS" : "ERROR");
            alertDialog.setMessage(success ? "Remark Sent Successfully" : "Please Try Again");
            alertDialog.setIcon(success ? R.drawable.success : R.drawable.fail);
            // OK does nothing beyond the dialog closing itself.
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
