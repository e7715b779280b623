/*
 * Finds the three text views of a branch_card row once, so binding only sets their text: tv1 for
 * the branch id, tv2 for its name and tv3 for its address.
 */
package info.norvolor.orbitschool.fac_branck_selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The views of one branch_card row: branch id, name and address.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2, tv3;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvheadid);
        tv2 = (TextView) itemView.findViewById(R.id.tvheadname);
        tv3 = (TextView) itemView.findViewById(R.id.tvheadaddress);
    }
}
