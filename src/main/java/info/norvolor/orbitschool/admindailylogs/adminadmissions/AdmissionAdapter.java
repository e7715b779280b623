/*
 * Binds a list of Admissions records to RecyclerView cards, one admission card per record.
 * onCreateViewHolder inflates the layout and AdmissionVH looks up its six text views once;
 * onBindViewHolder then writes the name and standard lines, and for the parent, phone and address
 * lines it writes text when the data is present or hides the view when it is absent. filterList
 * replaces the backing list and redraws all rows.
 */
package info.norvolor.orbitschool.admindailylogs.adminadmissions;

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

public class AdmissionAdapter extends RecyclerView.Adapter<AdmissionAdapter.AdmissionVH>
{


    Context context;
    List<Admissions> list;

    public AdmissionAdapter(Context context, List<Admissions> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdmissionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.admission_card, parent, false);
        return new AdmissionVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdmissionVH vh, int position) {


        Admissions n = list.get(position);

        // recycled holders may have had these hidden for an earlier admission
        vh.Fname.setVisibility(View.VISIBLE);
        vh.Mname.setVisibility(View.VISIBLE);
        vh.phone.setVisibility(View.VISIBLE);
        vh.roll.setVisibility(View.VISIBLE);

        vh.name.setText(n.getName());

        // When both father name and mobile are present, they share one line; with no name the
        // line is hidden.
        if(n.getFather_Mobile() != null){
            if(n.getFather_Name() != null)
                vh.Fname.setText("Father Name : " + n.getFather_Name() + " Phone : " + n.getFather_Mobile());
            else
                vh.Fname.setVisibility(View.GONE);
        }
        else {
            if(n.getFather_Name() != null)
                vh.Fname.setText("Father Name : " + n.getFather_Name());
            else
                vh.Fname.setVisibility(View.GONE);
        }

        // Unlike the father line, this one is decided by the mobile first: with a mobile the line
        // always shows name and phone together, with only a name it shows the name, and with
        // neither it is hidden.
        if(n.getMother_Mobile() != null)
            vh.Mname.setText("Mother Name : " + n.getMother_Name() + " Phone : " + n.getMother_Mobile());

        else{
            if(n.getMother_Name() != null)
                vh.Mname.setText("Mother Name : " + n.getMother_Name());
            else
                vh.Mname.setVisibility(View.GONE);
        }

        if(n.getMobile_For_SMS() != null)
            vh.phone.setText("Phone : " + n.getMobile_For_SMS());

        else
            vh.phone.setVisibility(View.GONE);

        // Standard and batch are always shown, joined by one space, so std 5 and batch A give "STD
        // : 5 A"; this view is never hidden, so it needs no reset above.
        vh.std.setText("STD : " + n.getStd() + " " +  n.getBatch());

        // The address goes into the view bound to R.id.roll; that view is one of the four made
        // visible again at the start of each bind, so hiding it here lasts only for this record.
        if(n.getAddress() != null)
            vh.roll.setText("Address : " + n.getAddress());

        else
            vh.roll.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    class AdmissionVH extends RecyclerView.ViewHolder{

        TextView std, name, roll, Fname, Mname, phone;

        public AdmissionVH(@NonNull View itemView) {
            super(itemView);

            std = itemView.findViewById(R.id.std);
            name = itemView.findViewById(R.id.name);
            roll = itemView.findViewById(R.id.roll);
            Fname = itemView.findViewById(R.id.Fname);
            Mname = itemView.findViewById(R.id.Mname);
            phone = itemView.findViewById(R.id.phone);
        }
    }

    public void filterList(ArrayList<Admissions> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }
}
