/*
 * Supplies the About School grid's titles from R.array.overview_grid_menu, with eight icons, to
 * the faculty grid cell adapter.
 */
package info.norvolor.orbitschool;

import android.content.Context;

import info.norvolor.orbitschool.gridfaculty.FacultyCustomGridViewActivity;

/**
 * The eight cells of the "About School" grid, drawn like the faculty grid's cells. The order must
 * match the click switch in OverviewFragmentCopy: About, Features, Courses, Notes, Events,
 * Results, Follow Us, Contact.
 */
public class OverviewImageAdapter extends FacultyCustomGridViewActivity {

    public OverviewImageAdapter(Context context) {
        // One drawable per cell, in the click order above; adding a cell takes a title in the
        // string array, an icon here and a case in the switch.
        super(context, context.getResources().getStringArray(R.array.overview_grid_menu), new int[]{
                R.drawable.nic_overview, R.drawable.nic_daily, R.drawable.nic_lecture, R.drawable.nic_notes,
                R.drawable.nic_gallery, R.drawable.nic_results, R.drawable.agridclickshare, R.drawable.nic_support});
    }
}
