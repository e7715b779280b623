/*
 * Shows an about screen of three cards, and each card opens its own detail activity through an
 * explicit Intent. The activity is the single click listener, and the clicked view's id picks the
 * target. The toolbar's up arrow closes the screen.
 */
package info.norvolor.orbitschool.overview_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.ayeshapromo.AyeshaAboutActivity;
import info.norvolor.orbitschool.ayeshapromo.AyeshaAimActivity;
import info.norvolor.orbitschool.ayeshapromo.AyeshaAppealActivity;

public class AboutUs extends AppCompatActivity implements View.OnClickListener{

    private Toolbar toolbar;
    String myUrl;
    CardView overview,methodology, we_offer;
    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // All three cards must exist in activity_about_us, because findViewById returns null
        // otherwise and the setOnClickListener calls below would throw.
        overview=(CardView)findViewById(R.id.overview);
        methodology=(CardView)findViewById(R.id.methodology);
        we_offer=(CardView)findViewById(R.id.we_offer);
        overview.setOnClickListener(this);
        methodology.setOnClickListener(this);
       we_offer.setOnClickListener(this);

        setToolbar();
    }

    /**
     * Installs the layout's toolbar as the action bar only when the layout has one, and turns on
     * the up arrow that onOptionsItemSelected handles.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Log.i("Toolbar Set", "Start");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Log.i("Toolbar Set", "End");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String Title="About Us";
        // The title is set in onResume rather than onCreate, so it is applied again each time the
        // screen returns to the foreground.
        setTitle(Title);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves an empty options menu.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setToolbar, and finishing returns to the
        // previous screen. The super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three cards match no case and do nothing.
        switch (v.getId()) {

            case R.id.overview:
                Intent abt=new Intent(this,AyeshaAboutActivity.class);
                startActivity(abt);
                break;
            case R.id.methodology:
                Intent aim=new Intent(this,AyeshaAimActivity.class);
                startActivity(aim);
                break;
            case R.id.we_offer:
                Intent appeal=new Intent(this,AyeshaAppealActivity.class);
                startActivity(appeal);
                break;

        }
    }
}
