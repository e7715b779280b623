/*
 * Outer attendance list: one card per class and batch with total, present and absent counts, plus
 * a nested RecyclerView of absent students shown only when that row's model has Expanded set. Taps
 * on the item, class label, inner layout or card flip the model's Expanded flag and call
 * notifyItemChanged, so the row rebinds and picks the visibility from the model. Keeping the flag
 * in the model rather than in the view holder lets it follow the row through view recycling. A
 * static countList, shared by all instances, gains or loses entries as rows bind expanded or
 * collapsed.
 */
package info.norvolor.orbitschool.admindailylogs.studentAttendenceView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.ArrayList;
import java.util.List;

public class StudentAttAdapter extends RecyclerView.Adapter<StudentAttAdapter.VHClassList> {

    List<StudentAttModel> list;
    Context context;
    /**
     * Static, so it is shared by every adapter instance and outlives any one of them; each
     * expanded bind appends a 1.
     */
    public static List<Integer> countList = new ArrayList<>();

    public StudentAttAdapter(List<StudentAttModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StudentAttAdapter.VHClassList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_att_card_layout,viewGroup,false);
        return new VHClassList(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAttAdapter.VHClassList vh, final int position) {

        final StudentAttModel n = list.get(position);
        final boolean isExpanded = n.isExpanded();
        vh.std.setText("Class : "+n.getClassName());
        vh.total.setText("Batch : "+n.getBatch_Name());

        // The counts are Strings in the model, so these calls use the text overload of setText
        // rather than the resource-id overload an int would select.
        vh.students.setText(n.getTotal_Students());
        vh.present.setText(n.getPresentStudents());
        vh.absent.setText(n.getAbsentStudents());

        // These two listeners use the position captured at bind time; they are set again on every
        // bind, so after notifyDataSetChanged they point at the row's new position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentAttModel s = list.get(position);
                s.setExpanded(!s.isExpanded());
                notifyItemChanged(position);
            }
        });
        vh.std.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentAttModel s = list.get(position);
                s.setExpanded(!s.isExpanded());
                notifyItemChanged(position);
            }
        });

        // Read for every bind, collapsed or not, because the nested list is built below either
        // way.
        List<AbsentStudent> nestedList = n.getAbsentStudentsList();


        // Visibility comes from the flag read at the start of this bind, which a tap has already
        // flipped before notifyItemChanged triggers the rebind.
        if(isExpanded){
            vh.recyclerView.setVisibility(View.VISIBLE);
        }else {
            vh.recyclerView.setVisibility(View.GONE);
        }
        // A new nested adapter and layout manager are attached on each bind, so a recycled view
        // never keeps the previous row's students.
        setNestedRecycle(vh.recyclerView,nestedList);

        // Expanded binds add one entry. Collapsed binds call remove(int), which removes by index,
        // so an entry goes only when at least two exist: size 3 becomes 2, while size 1 stays 1.
        if(isExpanded){
            countList.add(1);
        }
        else{
            // Collapsed rows get a white background; the expanded branch sets no colour and leaves
            // the background unchanged.
            vh.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if(countList.size()>1) {
                countList.remove(1);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the backing list for the search result; the fragment keeps the full list and passes a
     * fresh filtered copy each time.
     */
    public void filterList(ArrayList<StudentAttModel> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    class VHClassList extends RecyclerView.ViewHolder{

        TextView std,total,students,present,absent,notMarked;
        RelativeLayout linearLayout;
        RecyclerView recyclerView;
        CardView cardView;
        ImageView arrDown,arrUp;

        public VHClassList(@NonNull View itemView) {
            super(itemView);

            std = (TextView) itemView.findViewById(R.id.std);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (RelativeLayout) itemView.findViewById(R.id.inside);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            arrDown=(ImageView)itemView.findViewById(R.id.arr_down);
            arrUp=(ImageView)itemView.findViewById(R.id.arr_up);

            students = (TextView) itemView.findViewById(R.id.students);
            present = (TextView) itemView.findViewById(R.id.present);
            absent = (TextView) itemView.findViewById(R.id.absent);
            notMarked = (TextView) itemView.findViewById(R.id.notmarked);

            // Unlike the bind-time listeners, these holder listeners read getAdapterPosition at
            // click time, so they follow the row through moves without a rebind.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StudentAttModel s = list.get(getAdapterPosition());
                    s.setExpanded(!s.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StudentAttModel s = list.get(getAdapterPosition());
                    s.setExpanded(!s.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
    /**
     * Builds the absent-student list for one card. The log line only records the outer row count
     * divided by three and rounded up, e.g. 7 rows gives 3.0.
     */
    private void setNestedRecycle(RecyclerView recycle, List<AbsentStudent> list1){
        Log.d("asdf", String.valueOf(Math.ceil(list.size()/3.0)));
        NestedStudAttAdapter mAdapter = new NestedStudAttAdapter(list1,context);
        recycle.setAdapter(mAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(context));
    }
}
