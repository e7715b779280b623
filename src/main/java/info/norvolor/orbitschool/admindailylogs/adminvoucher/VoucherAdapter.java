/*
 * Feeds Voucher entries to a RecyclerView, one voucher_card row for each entry. Rows are created
 * in onCreateViewHolder and filled in onBindViewHolder from the list at that position. filterList
 * swaps in a new list and redraws every row.
 */
package info.norvolor.orbitschool.admindailylogs.adminvoucher;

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

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherVH> {
    Context context;
    List<Voucher> list;
    public VoucherAdapter(Context context, List<Voucher> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public VoucherVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.voucher_card,parent,false);

        return new VoucherVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherVH holder, int position) {
       Voucher n = list.get(position);
        holder.name.setText("Receiver : "+n.getReceiver());
        holder.lFollup.setText("ID : "+n.getId());
        holder.nFolloup.setText("Amount : "+n.getAmount());
        holder.rFollup.setText("Particulars : "+n.getParticulars());
        // The newline puts the voucher number on its own line beneath the label.
        holder.v_num.setText("Voucher No. - \n"+n.getV_No());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class VoucherVH extends RecyclerView.ViewHolder{
        /**
         * The names do not match the content: lFollup shows the ID, nFolloup (found through
         * R.id.date) shows the amount, rFollup shows the particulars and v_num shows the voucher
         * number.
         */
        TextView name,lFollup,nFolloup,rFollup,v_num;
        public VoucherVH(@NonNull View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            lFollup = (TextView)itemView.findViewById(R.id.lFollup);
            nFolloup = (TextView)itemView.findViewById(R.id.date);
            rFollup = (TextView)itemView.findViewById(R.id.rFollup);
           v_num = (TextView)itemView.findViewById(R.id.vnum);
        }
    }
    public void filterList(ArrayList<Voucher> filteredList) {
        // The previous list is dropped and the given one is shown until the next call.
        list = filteredList;
        notifyDataSetChanged();
    }
}
