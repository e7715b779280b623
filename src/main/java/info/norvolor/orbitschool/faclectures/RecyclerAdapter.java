/*
 * Shows a list of LectureItems in a RecyclerView. onCreateViewHolder inflates one
 * row_faclectures_lecture view per holder, and RecyclerViewHolder looks up its five text views
 * once. onBindViewHolder then fills them from the item at the bound position. The row count is
 * read from the caller's list on every call, so the adapter must be notified after that list
 * changes.
 */
package info.norvolor.orbitschool.faclectures;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds LectureItems to row_faclectures_lecture views. It keeps the caller's list by reference.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<LectureItems> lectureList;

    public RecyclerAdapter(Context context, List<LectureItems> lectureList) {
        this.context = context;
        this.lectureList = lectureList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_faclectures_lecture, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        LectureItems item = lectureList.get(position);
        holder.tv1.setText(item.getLecture());
        holder.tv2.setText(item.getDay());
        holder.tv3.setText(item.getTiming());
        // Std and batch share one text view: std 10 and batch A show as "STD : 10  Batch : A". A
        // null from either getter prints as "null".
        holder.tv4.setText("STD : " + item.getStd() + "  Batch : " + item.getBatch());
        holder.tv5.setText(item.getRemarks());
    }

    @Override
    public int getItemCount() {
        return lectureList.size();
    }
}
