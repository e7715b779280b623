package info.norvolor.orbitschool;

import android.support.v7.app.AppCompatActivity;

/**
 * Homework, classwork and assignments; the "Tab" extra picks the tab.
 * Placeholder until this screen is written.
 */
public class DailyActivity extends AppCompatActivity {
}
