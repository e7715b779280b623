/*
 * Lets the user follow the school's social pages through three cards handled by this activity's
 * onClick. The first and third cards check for an active network: when one exists they show a
 * "coming soon" toast, and otherwise a no-connection toast. The middle card opens a view Intent
 * built from the page-id string resource, and falls back to the page-link resource if starting it
 * throws. getFacebookPageURL picks an app-scheme URL or a plain web URL from an installed
 * package's version code.
 */
package info.norvolor.orbitschool.overview_fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import info.norvolor.orbitschool.R;

public class Social extends AppCompatActivity implements View.OnClickListener {
    CardView final_result, intermediate_result,twitter;
    private Toolbar toolbar;
    /**
     * getFacebookPageURL reads this field as the fallback web URL and, for newer app versions, as
     * the suffix of the app URL.
     */
    public static String FACEBOOK_URL="https://www.facebook.com/Example-School-000000000000000/";
    /**
     * getFacebookPageURL uses this as the app URL suffix only when the installed app's version
     * code is below the threshold.
     */
    public static String FACEBOOK_PAGE_ID="000000000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        // All three cards must exist in activity_social, or the setOnClickListener calls below
        // throw on null.
        final_result = (CardView) findViewById(R.id.final_result);
        intermediate_result = (CardView) findViewById(R.id.intermediate_result);
        twitter = (CardView) findViewById(R.id.twittercard);
        final_result.setOnClickListener(this);
        intermediate_result.setOnClickListener(this);
        twitter.setOnClickListener(this);

        setToolbar();
    }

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
        String Title="Follow Us";
        setTitle(Title);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.final_result:
                checkConnection();
                break;
            case R.id.intermediate_result:
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URI. The catch then retries with the page-link resource, and a failure there is
                // not caught.
                try {
                    Uri uri = Uri.parse(getResources().getString(R.string.facebook_page_id));
                    Intent web= new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(web);
                }catch (Exception e ){
                    Uri uri = Uri.parse(getResources().getString(R.string.facebook_page_link));
                    Intent web= new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(web);
                }
                break;

            case R.id.twittercard:
                checkConnectionTwitter();
                break;

        }
    }


    /**
     * Uses the same connectivity test as checkConnection, but on success it runs
     * intermediate_result and discards any exception from it.
     */
    private void checkConnectionAgain() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null test. A
        // network that is still connecting counts as connected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            try {
                intermediate_result();
            }catch (Exception e){

            }
        }else {
            Toast.makeText(getApplicationContext(), "No Internet Connection " +
                    "You don't have internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gate for the first card: final_result runs only when a network is active or connecting, and
     * otherwise a short no-connection toast appears.
     */
    private void checkConnection() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            final_result();
        }else {
            Toast.makeText(getApplicationContext(), "No Internet Connection " +
                    "You don't have internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gate for the third card, with the same test and toast as checkConnection but leading to
     * Twitter().
     */
    private void checkConnectionTwitter() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            Twitter();
        }else {
            Toast.makeText(getApplicationContext(), "No Internet Connection " +
                    "You don't have internet connection.", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Placeholder action that shows a toast and opens nothing.
     */
    private void final_result()
    {
        Toast.makeText(getApplicationContext(), "COMING SOON !!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the URL from getFacebookPageURL with a view Intent. Any failure, including no app able
     * to handle the URI, is caught and ignored, so the tap then has no visible effect.
     */
    private void intermediate_result() {

        try {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl = getFacebookPageURL(getApplicationContext());
            Log.d("FB_URL",facebookUrl);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } catch (Exception e) {

        }
    }


    private void Twitter()
    {
        Toast.makeText(getApplicationContext(), "COMING SOON !!!", Toast.LENGTH_SHORT).show();
    }


    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            String url;
            if (versionCode >= 3002850) { //newer versions of fb app
                url ="fb://page/" + FACEBOOK_URL;
            } else { //older versions of fb app
                url ="fb://page/" + FACEBOOK_PAGE_ID;
            }
            return url;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


}
