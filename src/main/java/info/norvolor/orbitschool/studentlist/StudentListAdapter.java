/*
 * Draws one card per student: the name and class with batch always show, while the father, mother,
 * SMS phone and address lines appear only when their data is there. filterList swaps in the list
 * that StudentListActivity builds on each search edit and redraws every card.
 */
package info.norvolor.orbitschool.studentlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.VHClassList> {

    List<StudentListModel> list;
    Context context;

    public StudentListAdapter(List<StudentListModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VHClassList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_card_layout2,viewGroup,false);
        return new VHClassList(v);
    }

    @Override

    public void onBindViewHolder(@NonNull VHClassList vh, int i) {
        StudentListModel n = list.get(i);

        // recycled holders may have had these hidden for an earlier student
        vh.Fname.setVisibility(View.VISIBLE);
        vh.Mname.setVisibility(View.VISIBLE);
        vh.phone.setVisibility(View.VISIBLE);
        vh.roll.setVisibility(View.VISIBLE);

        vh.name.setText(n.getFirst_Name()+" "+n.getLast_Name());
        // Father line: name and phone when both exist, name alone when there is no phone, hidden
        // when there is no name.
        if(n.getFather_Mobile()!=null) {
            if(n.getFather_Name()!=null)
            vh.Fname.setText("Father Name : " + n.getFather_Name() + " Phone : " + n.getFather_Mobile());
            else
                vh.Fname.setVisibility(View.GONE);
        }
        else {
            if(n.getFather_Name()!=null)
                vh.Fname.setText("Father Name : " + n.getFather_Name());
            else
                vh.Fname.setVisibility(View.GONE);
        }
        // Unlike the father line, a mobile number alone is enough to show the mother line; without
        // one the line shows the name, or hides when there is no name.
        if(n.getMother_Mobile()!=null)
            vh.Mname.setText("Mother Name : "+n.getMother_Name() +" Phone : " + n.getMother_Mobile());
        else {

            if (n.getMother_Name() != null)
                vh.Mname.setText("Mother Name : " + n.getMother_Name());
            else
                vh.Mname.setVisibility(View.GONE);

        }
        if (n.getMobile_For_SMS()!=null)
            vh.phone.setText("Phone : "+n.getMobile_For_SMS());
        else
            vh.phone.setVisibility(View.GONE);

        // Class and batch names joined with a space, matching the text the search compares
        // against.
        vh.std.setText("STD : "+n.getStd_Name()+" "+n.getBatch_Name());
        // The roll view carries the address.
        if (n.getAddress()!=null)
        vh.roll.setText("Address : "+n.getAddress());
        else
            vh.roll.setVisibility(View.GONE);
    }

    /**
     * Uses the given list directly and redraws every card, since the new list may differ in size
     * and order.
     */
    public void filterList(ArrayList<StudentListModel> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one student card; Fname, Mname, phone and roll are the lines that binding
     * may hide.
     */
    class VHClassList extends RecyclerView.ViewHolder{
        TextView std;
        TextView name;
        TextView roll;
        TextView Fname;
        TextView Mname;
        TextView phone;
        public VHClassList(@NonNull View itemView) {
            super(itemView);
            std=itemView.findViewById(R.id.std);
            name=itemView.findViewById(R.id.name);
            roll=itemView.findViewById(R.id.roll);
            Fname=itemView.findViewById(R.id.Fname);
            Mname=itemView.findViewById(R.id.Mname);
            phone=itemView.findViewById(R.id.phone);

        }
    }




}
