/*
 * Caches the title and description views of a row_faculty_text row; this package's adapter writes
 * the date to tv1 and the status to tv2.
 */
package info.norvolor.orbitschool.facultyattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The views of one row_faculty_text row: the date and its status.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvtitle);
        tv2 = (TextView) itemView.findViewById(R.id.tvdesc);
    }
}
