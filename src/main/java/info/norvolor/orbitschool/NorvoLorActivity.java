/*
 * Shows the static developer profile layout under a fixed title; it reads no extras and returns no
 * result.
 */
package info.norvolor.orbitschool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The developer's profile page, opened from the About dialog of the home screens.
 */
public class NorvoLorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norvolor);
        setTitle("Developer Profile");
    }
}
