/*
 * Supplies one row per ResultItems entry. The subject is written as is, and each mark follows a
 * fixed label, so marks "45" out of "50" read "Marks Obtained: 45" and "Total Marks: 50".
 */
package info.norvolor.orbitschool.results;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds ResultItems to row_results_result cells: the subject and its marks. The list is kept by
 * reference.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<ResultItems> resultItemsList;
    private Context mContext;

    public RecyclerAdapter(Context context, List<ResultItems> resultItemsList) {
        this.resultItemsList = resultItemsList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // With a null root, the row's own layout_ attributes are dropped and the RecyclerView's
        // defaults apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_results_result, null);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        ResultItems item = resultItemsList.get(i);
        viewHolder.tv1.setText(item.getSubject());
        viewHolder.tv2.setText("Marks Obtained: " + item.getMarksobtained());
        viewHolder.tv3.setText("Total Marks: " + item.getTotalmarks());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder and get is
        // never reached.
        return (null != resultItemsList ? resultItemsList.size() : 0);
    }
}
