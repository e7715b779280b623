/*
 * Displays AttendanceItems in a RecyclerView using row_faculty_text rows. Each holder finds its
 * two text views once, and binding puts the date in the first and the prepared status text in the
 * second. The list is held by reference, so the count follows whatever the fragment put in it
 * before attaching this adapter.
 */
package info.norvolor.orbitschool.facultyattendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds AttendanceItems to row_faculty_text rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<AttendanceItems> attendanceList;

    public RecyclerAdapter(Context context, List<AttendanceItems> attendanceList) {
        this.context = context;
        this.attendanceList = attendanceList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_faculty_text, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        AttendanceItems item = attendanceList.get(position);
        holder.tv1.setText(item.getDate());
        // The status already carries the "Status : " prefix and the optional remark line built by
        // the fragment.
        holder.tv2.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }
}
