/*
 * Shows the rows the attendance fragments parsed, setting each holder's three texts from the item
 * at its position.
 */
package info.norvolor.orbitschool.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds AttendanceItems to attendance_row views. It keeps the caller's list by reference.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private List<AttendanceItems> AttendanceItemsList;

    public RecyclerAdapter(List<AttendanceItems> attendanceItemsList) {
        // Kept, not copied: rows the caller adds to its list later change getItemCount.
        this.AttendanceItemsList = attendanceItemsList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_row, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        AttendanceItems item = AttendanceItemsList.get(position);
        // A field whose setter never ran is null, and TextView shows null as empty text.
        holder.tv1.setText(item.getDate());
        holder.tv2.setText(item.getStatus());
        holder.tv3.setText(item.getRemark());
    }

    @Override
    public int getItemCount() {
        return AttendanceItemsList.size();
    }
}
