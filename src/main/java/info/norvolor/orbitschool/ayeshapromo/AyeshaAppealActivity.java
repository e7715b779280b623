/*
 * Static page that shows the Our Appeal text from string resources, with no network access or
 * saved state.
 */
package info.norvolor.orbitschool.ayeshapromo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The "Our Appeal" page of About School: a text from string resources.
 */
public class AyeshaAppealActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four About School pages share this layout; each one sets only its own title and
        // string.
        setContentView(R.layout.activity_ayesha_page);
        setTitle("Our Appeal");
        ((TextView) findViewById(R.id.tvpage)).setText(R.string.ayesha_apeal);
    }
}
