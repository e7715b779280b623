/*
 * Lists leave requests and lets the admin decide each one. Every bind sets a click listener that
 * opens a dialog with a fresh remarks field; Approve or Reject starts AsyncCallWS with the
 * request, the typed remark and the new status. AsyncCallWS calls Facultyleaveaction off the main
 * thread with the admin id from preferences and, on a success reply, writes the status into the
 * shared LeaveItems and rebinds, so the row shows it at once.
 */
package info.norvolor.orbitschool.adminfacleaveaction;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Binds LeaveItems to row_admin_item rows. A tap asks Approve or Reject with a remark
 * (Facultyleaveaction); the row then shows the new status.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    /**
     * The list object the fragment owns; changes to its items are visible to both.
     */
    private List<LeaveItems> leaveList;

    public RecyclerAdapter(Context context, List<LeaveItems> leaveList) {
        this.context = context;
        this.leaveList = leaveList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_admin_item, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so the click listener can keep this item; the listener is replaced on each bind,
        // so a recycled row acts on its new item.
        final LeaveItems item = leaveList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText("From : " + item.getFrom() + "  To : " + item.getTo());
        holder.tv3.setText(item.getReason() + "\nStatus : " + item.getStatus());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new field per tap, so an earlier remark never carries over; its text is read
                // only when a button is pressed.
                final EditText remarks = new EditText(context);
                remarks.setHint("Remarks");
                new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
                        .setTitle(item.getName())
                        .setView(remarks)
                        .setPositiveButton("Approve", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new AsyncCallWS(item, remarks.getText().toString(), "Approved").execute();
                            }
                        })
                        .setNegativeButton("Reject", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new AsyncCallWS(item, remarks.getText().toString(), "Rejected").execute();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        LeaveItems item;
        String remarks, status;
        ProgressDialog progressDialog;

        AsyncCallWS(LeaveItems item, String remarks, String status) {
            this.item = item;
            this.remarks = remarks;
            this.status = status;
        }

        @Override
        protected void onPreExecute() {
            // context must be an activity for this dialog and the alerts to show; the fragment
            // passes getActivity().
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Read on the worker thread just before the call; an empty string is sent if no admin
            // id was stored.
            String admin = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Admin_ID", "");
            return new ServiceSetAdmin().JSONLEAVEACTION(item.getSrno(), item.getFac_ID(), admin, remarks, status,
                    "Facultyleaveaction");
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
            // The reply is a JSON string, so it must equal Success with its quotes; anything else,
            // null included, counts as a failure.
            boolean success = "\"Success\"".equals(result);
            if (success) {
                // The item is the same object held in the list, so the rebind shows the new status
                // without refetching.
                item.setStatus(status);
                notifyDataSetChanged();
            }
            alertDialog.setTitle(success ? "SUCCESS" : "ERROR");
            alertDialog.setMessage(success ? "Leave " + status : "Please Try Again");
            alertDialog.setIcon(success ? R.drawable.success : R.drawable.fail);
            // OK does nothing beyond the dialog closing itself.
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }
    }
}
