/*
 * Turns a list of FacultyItems into row_admin_item rows that show each name and unread count, and
 * makes each row open ChatFragment for that faculty member in R.id.frame. The constructor keeps
 * the list it is given rather than a copy, so later changes to it appear once the adapter is
 * notified. The context must be a FragmentActivity, because a tap uses its support fragment
 * manager.
 */
package info.norvolor.orbitschool.chatfacultylist;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.adminchatdisplay.ChatFragment;

import java.util.List;

/**
 * Binds FacultyItems to row_admin_item rows; a tap opens the chat with that faculty member.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<FacultyItems> facultyList;

    public RecyclerAdapter(Context context, List<FacultyItems> facultyList) {
        this.context = context;
        this.facultyList = facultyList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets its layout params from the
        // RecyclerView while the RecyclerView itself does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.row_admin_item, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final FacultyItems item = facultyList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText("Unread : " + item.getCount());
        // The listener captures the item bound at this position, so a tap opens the chat of the
        // item shown at that moment. The cast of context throws ClassCastException if the adapter
        // was built with some other Context. The transaction is added to the back stack, so Back
        // returns to the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame, ChatFragment.newInstance("Faculty", item.getID(), item.getName()))
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return facultyList.size();
    }
}
