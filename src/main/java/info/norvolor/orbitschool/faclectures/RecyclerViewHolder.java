/*
 * Holds the five TextViews of one lecture row so binding does not search the view tree again. The
 * adapter in this package fills tv1 to tv5 in the order they are found here.
 */
package info.norvolor.orbitschool.faclectures;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The views of one lecture row: lecture, day, timing, std and batch, remarks.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2, tv3, tv4, tv5;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // If the inflated layout lacks one of these ids, findViewById returns null and binding
        // that row throws.
        tv1 = (TextView) itemView.findViewById(R.id.tvlecture);
        tv2 = (TextView) itemView.findViewById(R.id.tvday);
        tv3 = (TextView) itemView.findViewById(R.id.tvtime);
        tv4 = (TextView) itemView.findViewById(R.id.tvstd);
        tv5 = (TextView) itemView.findViewById(R.id.tvremarks);
    }
}
