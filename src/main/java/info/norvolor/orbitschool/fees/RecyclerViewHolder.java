/*
 * Looks up the views of one fee payment row once, when the row is inflated, so each bind by the
 * adapter reuses them instead of searching the view tree.
 */
package info.norvolor.orbitschool.fees;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so the adapter in the same package reads and writes them directly.
     */
    TextView tv1,tv2,receipt_no, type_book_tution, status_by, cheque_no,bank_name, cheque_status;
    ImageView paid;
    TextView status,amt_received;
    LinearLayout color_change;


    public RecyclerViewHolder(View itemView) {
        super(itemView);

        // tv1 and tv2 are bound to the tvsrno and tvdate views; the adapter fills them with the
        // serial number and the date.
        tv1=(TextView)itemView.findViewById(R.id.tvsrno);
        tv2=(TextView)itemView.findViewById(R.id.tvdate);

        receipt_no=(TextView)itemView.findViewById(R.id.receipt_no);
        type_book_tution=(TextView)itemView.findViewById(R.id.type_book_tution);
        status_by=(TextView)itemView.findViewById(R.id.status_by);
        cheque_no=(TextView)itemView.findViewById(R.id.cheque_no);
        bank_name=(TextView)itemView.findViewById(R.id.bank_name);
        cheque_status=(TextView)itemView.findViewById(R.id.cheque_status);
        paid=(ImageView)itemView.findViewById(R.id.paid);
        status=(TextView)itemView.findViewById(R.id.status);
        amt_received=(TextView)itemView.findViewById(R.id.amt_received);
        color_change=(LinearLayout) itemView.findViewById(R.id.color_change);

    }

}
