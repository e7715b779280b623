/*
 * Shows a list of admission records as cards in a RecyclerView, each card giving the student name,
 * father and mother lines, an SMS phone, class and batch, and an address. onCreateViewHolder
 * inflates a card, and the view holder caches its six text views. onBindViewHolder fills them from
 * the record at that position and hides the optional lines whose data is null. filterList swaps in
 * another list and redraws every row.
 */
package info.norvolor.orbitschool.DailyTracker.AdmissionTracker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.Admissions;

import java.util.ArrayList;
import java.util.List;

public class AdmissionTrackerAdapter extends RecyclerView.Adapter<AdmissionTrackerAdapter.AdmissionVH> {
    Context context;
    /**
     * Held by reference and replaced whole by filterList, so the row count always follows
     * whichever list was passed last.
     */
    List<Admissions> list;

    public AdmissionTrackerAdapter(Context context, List<Admissions> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public AdmissionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.admission_card, parent, false);
        return new AdmissionVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdmissionVH vh, int position) {
        // The position runs from 0 to getItemCount() minus 1, so it always indexes the current
        // list.
        Admissions admission=list.get(position);

        // recycled holders may have had these hidden for an earlier admission
        vh.Fname.setVisibility(View.VISIBLE);
        vh.Mname.setVisibility(View.VISIBLE);
        vh.phone.setVisibility(View.VISIBLE);
        vh.roll.setVisibility(View.VISIBLE);

        vh.name.setText(admission.getName());
        // Father line: name and phone when both are set, name alone when there is no phone, hidden
        // when there is no name.
        if(admission.getFather_Mobile()!=null){
            if(admission.getFather_Name()!=null){
                vh.Fname.setText("Father Name : "+admission.getFather_Name()+" Phone : "+admission.getFather_Mobile());
            } else
                vh.Fname.setVisibility(View.GONE);

        } else if(admission.getFather_Name()!=null) {
            vh.Fname.setText("Father Name : "+admission.getFather_Name());
        } else
            vh.Fname.setVisibility(View.GONE);

        // Unlike the father line, this line stays visible whenever a mobile is set, without
        // checking the name.
        if(admission.getMother_Mobile()!=null){
            vh.Mname.setText("Mother Name : "+admission.getMother_Name()+" Phone : "+admission.getMother_Mobile());
        } else if(admission.getMother_Name()!=null) {
            vh.Mname.setText("Mother Name : "+admission.getMother_Name());
        } else
            vh.Mname.setVisibility(View.GONE);

        if(admission.getMobile_For_SMS()!=null){
            vh.phone.setText("Phone : "+admission.getMobile_For_SMS());
        } else
            vh.phone.setVisibility(View.GONE);

        // Class and batch are never hidden; they are joined with a single space.
        vh.std.setText("STD : "+admission.getStd()+" "+admission.getBatch());

        if(admission.getAddress()!=null){
            // The view with the id roll shows the address here, not a roll number.
            vh.roll.setText("Address : "+admission.getAddress());
        } else
            vh.roll.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the six text views once per inflated card, so binding a recycled card needs no
     * further view lookups.
     */
    class AdmissionVH extends RecyclerView.ViewHolder{
        TextView std,name,roll,Fname,Mname,phone;
        public AdmissionVH(@NonNull View itemView) {
            super(itemView);
            std=itemView.findViewById(R.id.std);
            name=itemView.findViewById(R.id.name);
            roll=itemView.findViewById(R.id.roll);
            Fname=itemView.findViewById(R.id.Fname);
            Mname=itemView.findViewById(R.id.Mname);
            phone=itemView.findViewById(R.id.phone);
        }
    }
    /**
     * The caller builds a new list each time, so the full list it keeps is never changed here.
     */
    public void filterList(ArrayList<Admissions> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

}
