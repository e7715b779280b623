/*
 * Hosts SupportFragment across the whole content area and retitles the activity "Contact Us".
 */
package info.norvolor.orbitschool.overviewmenucontact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import info.norvolor.orbitschool.SupportFragment;

/**
 * The "Contact Us" cell of About School: the school's contacts, as the support page shows them.
 */
public class MenuContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SupportFragment()).commit();
        }
    }

    @Override
    protected void onPostResume() {
        // After the fragment's onResume, which titles the page "Support".
        super.onPostResume();
        setTitle("Contact Us");
    }
}
