/*
 * Takes the list by reference and needs no Context; each row shows the date, subject and status
 * strings exactly as stored, in that order.
 */
package info.norvolor.orbitschool.testattendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds TestAttendanceItems to row_testattendance_test rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<TestAttendanceItems> attendanceList;

    public RecyclerAdapter(List<TestAttendanceItems> attendanceList) {
        this.attendanceList = attendanceList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // A null root drops the row layout's own layout_ attributes.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_testattendance_test, null);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        TestAttendanceItems item = attendanceList.get(i);
        viewHolder.tv1.setText(item.getDate());
        viewHolder.tv2.setText(item.getSubject());
        viewHolder.tv3.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; TestAttendanceFragment passes its field list, which it
        // creates once and never sets to null.
        return attendanceList.size();
    }
}
