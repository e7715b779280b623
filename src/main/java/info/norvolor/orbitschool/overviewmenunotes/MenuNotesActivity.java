package info.norvolor.orbitschool.overviewmenunotes;

import android.support.v7.app.AppCompatActivity;

/**
 * Notes published by the school, from the "About School" grid.
 * Placeholder until this screen is written.
 */
public class MenuNotesActivity extends AppCompatActivity {
}
