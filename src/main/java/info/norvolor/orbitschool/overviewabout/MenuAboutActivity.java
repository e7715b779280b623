package info.norvolor.orbitschool.overviewabout;

import android.support.v7.app.AppCompatActivity;

/**
 * About page: extras "TextValue" (title) and "url" (page to load).
 * Placeholder until this screen is written.
 */
public class MenuAboutActivity extends AppCompatActivity {
}
