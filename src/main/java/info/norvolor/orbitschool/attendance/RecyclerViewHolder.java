/*
 * Looks up the three attendance_row text views once per holder, so RecyclerAdapter's binding only
 * sets texts on recycled rows.
 */
package info.norvolor.orbitschool.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * Holds the attendance_row text views: date, status and remark.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1,tv2,tv3;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvdate);
        tv2 = (TextView) itemView.findViewById(R.id.tvstatus);
        tv3 = (TextView) itemView.findViewById(R.id.tvremark);
    }
}
