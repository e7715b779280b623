/*
 * Finds the date, subject and status views once per holder; RecyclerAdapter fills them as tv1, tv2
 * and tv3, in that order.
 */
package info.norvolor.orbitschool.testattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * Holds the text views of one row_testattendance_test row.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2, tv3;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvdate);
        tv2 = (TextView) itemView.findViewById(R.id.tvsubject);
        tv3 = (TextView) itemView.findViewById(R.id.tvstatus);
    }
}
