/*
 * Holds the seven text views of one lectdaywise_card row. They are looked up by ID once, when the
 * holder is created, so RecyclerAdapter can set serial number, lecture, date, day, timing, remarks
 * and faculty without searching again.
 */
package info.norvolor.orbitschool.lecturedaywise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2, tv3, tv4, tv5,tv6,tv7;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvsrno);
        tv2 = (TextView) itemView.findViewById(R.id.tvlecture);
        tv3 = (TextView) itemView.findViewById(R.id.tvdate);
        tv4 = (TextView) itemView.findViewById(R.id.tvday);
        tv5 = (TextView) itemView.findViewById(R.id.tvtime);
        tv6 = (TextView) itemView.findViewById(R.id.tvremarks);
        tv7 = (TextView) itemView.findViewById(R.id.tvfaculty);
    }
}
