/*
 * Finds the tvexam text view of an examcard_copy card once; the adapter sets its text and, on a
 * tap, reads the exam name back from it.
 */
package info.norvolor.orbitschool.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * Holds the text of one examcard_copy card.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvexam);
    }
}
