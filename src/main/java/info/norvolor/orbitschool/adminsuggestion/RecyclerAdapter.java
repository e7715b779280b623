/*
 * Lists students' suggestions and lets the user answer one. Each bind sets a click listener that
 * opens a dialog with a fresh EditText. Send hands the suggestion and the text to a new
 * AsyncCallWS. The task reads the branch, sender and role from "MyPrefs" and calls
 * JSONSUGGESTIONREPLY with the student's class data and the suggestion's Srno. It then shows a
 * success or error dialog.
 */
package info.norvolor.orbitschool.adminsuggestion;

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
 * Binds SuggestionItems to row_admin_item rows. A tap lets the admin (or faculty member) write a
 * reply, sent with SuggestionReply.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<SuggestionItems> suggestionList;

    public RecyclerAdapter(Context context, List<SuggestionItems> suggestionList) {
        this.context = context;
        this.suggestionList = suggestionList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_admin_item, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so the click listener and the task keep this row's suggestion after the holder is
        // recycled.
        final SuggestionItems item = suggestionList.get(position);
        // Example: Name "X", Std "5", Batch "A" gives "X (5 A)". Values loaded through optString
        // are never null, so "null" does not appear.
        holder.tv1.setText(item.getName() + " (" + item.getStd() + " " + item.getBatch() + ")");
        holder.tv2.setText(item.getSubject());
        holder.tv3.setText(item.getSuggestion());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new EditText per tap starts empty; its text is read only when Send is pressed.
                final EditText reply = new EditText(context);
                reply.setHint("Reply");
                new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
                        .setTitle(item.getSubject())
                        .setView(reply)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new AsyncCallWS(item, reply.getText().toString()).execute();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    /**
     * The suggestion and reply come in through the constructor; execute() passes nothing.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        SuggestionItems item;
        String reply;
        ProgressDialog progressDialog;

        AsyncCallWS(SuggestionItems item, String reply) {
            this.item = item;
            this.reply = reply;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            // Blocks further taps until onPostExecute dismisses it.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // A faculty member has no Admin Name / Admin_ID: their own name and id are sent.
            SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // Name and id fall back separately, so an admin name can be sent with the Faculty ID
            // value if Admin_ID is empty.
            String name = prefs.getString("Admin Name", "");
            String id = prefs.getString("Admin_ID", "");
            if (name.isEmpty()) {
                name = prefs.getString("Faculty Name", "");
            }
            if (id.isEmpty()) {
                id = prefs.getString("Faculty ID", "");
            }
            // Same argument order as InsertRemarks, plus the suggestion's Srno before the
            // "SuggestionReply" method name.
            return new ServiceSetAdmin().JSONSUGGESTIONREPLY(prefs.getString("BCode", ""), item.getStd_ID(),
                    item.getStd(), item.getBatch_ID(), item.getBatch(), item.getID(), item.getStudent_ID(),
                    item.getName(), reply, name, id, prefs.getString("Role", ""), item.getSrno(), "SuggestionReply");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
            // Success only on the exact quoted JSON string "Success"; a null result gives false
            // and shows ERROR.
            boolean success = "\"Success\"".equals(result);
            alertDialog.setTitle(success ? "SUCCESS" : "ERROR");
            alertDialog.setMessage(success ? "Reply Sent Successfully" : "Please Try Again");
            alertDialog.setIcon(success ? R.drawable.success : R.drawable.fail);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }
    }
}
