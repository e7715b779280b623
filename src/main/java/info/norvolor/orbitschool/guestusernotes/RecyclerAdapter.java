/*
 * Lists publications for guest users and opens each one's attachment. The holder caches the title
 * and description views. Binding sets them and attaches a click listener that builds a view intent
 * from the publication folder address plus the item's Description, which the system hands to a
 * matching app. The context given to the constructor starts that activity.
 */
package info.norvolor.orbitschool.guestusernotes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * Binds NotesItems to row_guestusernotes_notes rows: title and description. Tapping a row opens
 * its attachment, whose file name the service sends without the publication folder's URL.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<NotesItems> notesItemsList;
    private Context mContext;

    public RecyclerAdapter(Context context, List<NotesItems> notesItemsList) {
        this.notesItemsList = notesItemsList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated with no parent, so the inflater does not apply the layout params of
        // the row's root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_guestusernotes_notes, null);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        final NotesItems item = notesItemsList.get(i);
        viewHolder.tv1.setText(item.getTitle());
        viewHolder.tv2.setText(item.getDesc());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the file of the item it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://app.school.example/Publication/" + item.getDescription()));
                // If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException.
                mContext.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (null != notesItemsList ? notesItemsList.size() : 0);
    }
}
