/*
 * Displays LeaveItems in row_faculty_text rows. The holder caches the two text views, and binding
 * writes the date range into the first and the reason plus status into the second. The list is
 * kept by reference, so its size at each call sets the row count.
 */
package info.norvolor.orbitschool.facultyleave;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds LeaveItems to row_faculty_text rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<LeaveItems> leaveList;

    public RecyclerAdapter(Context context, List<LeaveItems> leaveList) {
        this.context = context;
        this.leaveList = leaveList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_faculty_text, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        LeaveItems item = leaveList.get(position);
        holder.tv1.setText(item.getFrom() + " - " + item.getTo());
        // A request with reason Fever and status Approved shows "Fever" and, on the next line,
        // "Status : Approved".
        holder.tv2.setText(item.getReason() + "\nStatus : " + item.getStatus());
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }
}
