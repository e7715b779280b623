/*
 * Shows each branch's id, name and address on a branch_card row and turns a tap into a navigation
 * step. The tap reads pref "Transferto" when it happens, so whichever screen stored it last
 * decides the target. "Att" opens TakeAttFragment, "Hw" FacultyClassworkHomework and "Notice"
 * AdminNoticeFragment; any other value, including a missing pref, opens AdminClickShareFragment.
 * The new fragment gets the branch as arguments Head_ID and Head_Name and replaces R.id.frame on
 * the back stack.
 */
package info.norvolor.orbitschool.fac_branck_selection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.adminclickshare.AdminClickShareFragment;
import info.norvolor.orbitschool.adminnotice.AdminNoticeFragment;
import info.norvolor.orbitschool.branchselection.BranchItems;
import info.norvolor.orbitschool.faculty_hw_cw.FacultyClassworkHomework;
import info.norvolor.orbitschool.takeattendance.TakeAttFragment;

import java.util.List;

/**
 * Binds BranchItems to branch_card rows. A tap opens, in R.id.frame of the host (faculty or
 * admin home), the screen pref "Transferto" names, with the branch as "Head_ID" and "Head_Name".
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * A FragmentActivity is required, because the tap needs its shared preferences and its support
     * fragment manager.
     */
    private FragmentActivity context;
    private List<BranchItems> branchList;

    public RecyclerAdapter(FragmentActivity context, List<BranchItems> branchList) {
        this.context = context;
        this.branchList = branchList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.branch_card, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final BranchItems item = branchList.get(position);
        // tv1 shows the raw Head_Id, and tv3 prefixes the address with "Address: ".
        holder.tv1.setText(item.getHead_id());
        holder.tv2.setText(item.getHead_name());
        holder.tv3.setText("Address: " + item.getHead_address());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read on each tap rather than at bind time, so a later change to "Transferto"
                // takes effect without rebinding. A missing key gives "", which falls through to
                // the last branch.
                String transferto = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Transferto", "");
                Fragment fragment;
                if (transferto.equals("Att")) {
                    fragment = new TakeAttFragment();
                } else if (transferto.equals("Hw")) {
                    fragment = new FacultyClassworkHomework();
                } else if (transferto.equals("Notice")) {
                    fragment = new AdminNoticeFragment();
                } else {
                    // "Clickshare" has no test of its own; it lands here along with every other
                    // value.
                    fragment = new AdminClickShareFragment();
                }
                // The branch travels as fragment arguments rather than prefs, so each opened
                // screen carries its own branch.
                Bundle args = new Bundle();
                args.putString("Head_ID", item.getHead_id());
                args.putString("Head_Name", item.getHead_name());
                fragment.setArguments(args);
                FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                // The back stack entry is named "s", so Back returns to this branch list.
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }
}
