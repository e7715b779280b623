package info.norvolor.orbitschool.adminsearchstudent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds the students found by AdminSearchResult to row_adminsearchstudent_student rows.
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
        StudentItems item = studentsList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText(item.getStdid());
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }
}
