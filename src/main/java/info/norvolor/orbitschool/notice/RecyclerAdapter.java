/*
 * Inflates one noticecard row per item and fills its four text views from the matching
 * NoticeItems, adding labels to the poster and date.
 */
package info.norvolor.orbitschool.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds NoticeItems to noticecard rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Held by reference, so the item count follows the caller's list. Later changes to it show
     * only after a notify call on the adapter.
     */
    private List<NoticeItems> noticeItemList;
    private Context mContext;

    public RecyclerAdapter(Context context, List<NoticeItems> noticeItemList) {
        this.noticeItemList = noticeItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against the parent for layout parameters but not attached, because the
        // RecyclerView adds the row itself.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.noticecard, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        NoticeItems noticeItems = noticeItemList.get(i);
        viewHolder.tv1.setText(noticeItems.getTitle());
        viewHolder.tv2.setText(noticeItems.getDescription());
        // A null poster shows as "Posted By: null", since string concatenation prints null.
        viewHolder.tv3.setText("Posted By: " + noticeItems.getPosted());
        viewHolder.tv4.setText("Date: " + noticeItems.getDate());
    }

    @Override
    public int getItemCount() {
        return noticeItemList.size();
    }
}
