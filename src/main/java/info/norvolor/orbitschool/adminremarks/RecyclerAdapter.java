package info.norvolor.orbitschool.adminremarks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds the students found by AdminSearchStudentList to row_adminremarks_student cards. The ids
 * go into the hidden views of the card.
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
        View v = LayoutInflater.from(context).inflate(R.layout.row_adminremarks_student, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        StudentItems item = studentsList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText("Student ID : " + item.getStudent_ID());
        holder.tv3.setText(item.getID());
        holder.tv4.setText(item.getStd_ID());
        holder.tv5.setText("STD : " + item.getStd());
        holder.tv6.setText(item.getBatch_ID());
        holder.tv7.setText("Batch : " + item.getBatch());
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }
}
