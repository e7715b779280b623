package info.norvolor.orbitschool.ayeshapromo;

import android.support.v7.app.AppCompatActivity;

/**
 * Overview page, from the About Us cards.
 * Placeholder until this screen is written.
 */
public class AyeshaAboutActivity extends AppCompatActivity {
}
