/*
 * Inner list shown inside one class card of StudentAttAdapter, giving one row per absent student
 * with the name and a status line that adds the remark when there is one.
 * StudentAttAdapter.setNestedRecycle builds a new one for each bind of a class card.
 */
package info.norvolor.orbitschool.admindailylogs.studentAttendenceView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.List;

class NestedStudAttAdapter extends RecyclerView.Adapter<NestedStudAttAdapter.VHNestedBatch> {

    List<AbsentStudent> list;
    Context context;

    public NestedStudAttAdapter(List<AbsentStudent> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NestedStudAttAdapter.VHNestedBatch onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row uses the div_list_layout item, whose batch_name and total views are reused here
        // for student name and status.
        View v = LayoutInflater.from(context).inflate(R.layout.div_list_layout,viewGroup,false);
        return new VHNestedBatch(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VHNestedBatch vh, int i) {
        AbsentStudent n = list.get(i);
        vh.batchName.setText(n.getName());

        // The remark is added only when it is non-null, not empty and not exactly one space; e.g.
        // a remark of two spaces still passes and prints as a blank-looking "Remark :" line.
        if ((n.getRemark()!=null && !n.getRemark().equals("")) && (!n.getRemark().equals(" "))) {
            vh.totalStudents.setText("Status : " + n.getStatus()+"\nRemark : "+n.getRemark());
        }else {
            vh.totalStudents.setText("Status : "+ n.getStatus());
        }

        // Hides the divider under the last row so the list has no trailing line; e.g. with three
        // students only position 2 hides it.
        if(i==list.size()-1)
            vh.line.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Calls size() on the list passed in, so the model's absent-student list must be set
        // before this adapter is shown.
        return list.size();
    }

    class VHNestedBatch extends RecyclerView.ViewHolder {

        TextView batchName,totalStudents;
        View line;
        LinearLayout card;

        public VHNestedBatch(@NonNull View itemView) {
            super(itemView);

            batchName = (TextView) itemView.findViewById(R.id.batch_name);
            totalStudents = (TextView) itemView.findViewById(R.id.total);
            line = (View) itemView.findViewById(R.id.line);
            card = (LinearLayout) itemView.findViewById(R.id.card_view);


        }


    }

}
