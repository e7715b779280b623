package info.norvolor.orbitschool.ayeshapromo;

import android.support.v7.app.AppCompatActivity;

/**
 * Courses page, from the "About School" grid.
 * Placeholder until this screen is written.
 */
public class AyeshaCoursesActivity extends AppCompatActivity {
}
