/*
 * Finds the row's two TextViews once per inflated row, so each bind only sets text.
 */
package info.norvolor.orbitschool.adminsearchstudent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The views of one search result row: name and student id label.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1, tv2;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvname);
        tv2 = (TextView) itemView.findViewById(R.id.tvstudentid);
    }
}
