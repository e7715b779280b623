/*
 * Lets the admin menu reuse the faculty grid adapter unchanged. The subclass adds nothing and
 * passes its context, label array and icon id array straight to the parent constructor.
 */
package info.norvolor.orbitschool.gridadmin;

import android.content.Context;

import info.norvolor.orbitschool.gridfaculty.FacultyCustomGridViewActivity;

/**
 * Grid adapter for the admin menu. It is the faculty grid's adapter (same constructor, same
 * admingridcard cells) under the name the admin grid uses.
 */
public class AdminCustomGridViewActivity extends FacultyCustomGridViewActivity {

    public AdminCustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId) {
        super(context, gridViewString, gridViewImageId);
    }
}
