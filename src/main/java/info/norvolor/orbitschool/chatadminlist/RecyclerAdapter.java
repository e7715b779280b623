/*
 * Binds each AdminItems to a row that shows its name and the fixed role "Admin". A tap opens
 * ChatFragment for that admin in the activity's frame.
 */
package info.norvolor.orbitschool.chatadminlist;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.adminchatdisplay.ChatFragment;

import java.util.List;

/**
 * Binds AdminItems to row_faculty_text rows; a tap opens the chat with that admin.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * A FragmentActivity is needed for the support fragment manager the tap uses; it also inflates
     * the rows.
     */
    private FragmentActivity context;
    private List<AdminItems> adminList;

    public RecyclerAdapter(FragmentActivity context, List<AdminItems> adminList) {
        this.context = context;
        this.adminList = adminList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_faculty_text, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so the listener can capture it; each bind sets a new listener, so a recycled row
        // opens its current admin.
        final AdminItems item = adminList.get(position);
        holder.tv1.setText(item.getName());
        holder.tv2.setText("Admin");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
                // Replacing R.id.frame swaps out the list; ChatFragment gets "Admin" with the
                // admin's id and name.
                fragmentTransaction.replace(R.id.frame, ChatFragment.newInstance("Admin", item.getID(), item.getName()));
                // Added to the back stack, so pressing back returns to this list.
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminList.size();
    }
}
