/*
 * Caches a noticecard row's four text views, found once per inflated row, so binding never
 * searches the row again.
 */
package info.norvolor.orbitschool.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * Holds the noticecard text views, looked up once per inflated row.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * tv1 holds the title, tv2 the description, tv3 the poster and tv4 the date, matching the ids
     * looked up below.
     */
    TextView tv1, tv2, tv3, tv4;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvtitle);
        tv2 = (TextView) itemView.findViewById(R.id.tvdescription);
        tv3 = (TextView) itemView.findViewById(R.id.tvposted);
        tv4 = (TextView) itemView.findViewById(R.id.tvuploaded);
    }
}
