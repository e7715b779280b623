package info.norvolor.orbitschool.overviewmenucontact;

import android.support.v7.app.AppCompatActivity;

/**
 * Contact page, from the "About School" grid.
 * Placeholder until this screen is written.
 */
public class MenuSixActivity extends AppCompatActivity {
}
