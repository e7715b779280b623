/*
 * Shows, by reference, the same list that TakeAttFragment submits, so checkbox and remark edits
 * made in the rows land in the StudentItems objects that AsyncCallWS later sends.
 */
package info.norvolor.orbitschool.takeattendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds the batch's StudentItems to row_takeattendance_student rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<StudentItems> studentList;

    public RecyclerAdapter(Context context, List<StudentItems> studentList) {
        this.context = context;
        this.studentList = studentList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and against parent without attaching it, so the row
        // keeps its layout_ attributes.
        View v = LayoutInflater.from(context).inflate(R.layout.row_takeattendance_student, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The item is set first: setChecked and setText call the holder's listeners, which
        // write into it.
        holder.item = studentList.get(position);
        holder.tvname.setText(holder.item.getName());
        // Restoring state from the item on every bind keeps a recycled row from showing the
        // previous student's absence or remark.
        holder.chkabsent.setChecked(holder.item.isAbsent());
        holder.edtremark.setText(holder.item.getRemark());
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }
}
