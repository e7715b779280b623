/*
 * Shows a two-page pager before sign-in and sends the user on from its second page. onCreate
 * builds the pager and opens it on the page named by the "viewpager_position" extra; creating page
 * 1 wires its three buttons through bindLoginPage. Parent login and guest entry just start their
 * activity and finish this one. Staff login checks the mobile number, shows a progress dialog and
 * runs AsyncCallWS, which asks for an OTP for the chosen role. On the exact success reply it saves
 * the login to shared preferences and moves on to verification.
 */
package info.norvolor.orbitschool.intro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import info.norvolor.orbitschool.LoginActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.VerificationActivity;
import info.norvolor.orbitschool.guestusers.UserDetailsActivity;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

/**
 * The pages shown before sign-in: where logout, the guest form and "try again" land. Page 1 is
 * the way back in: parents and students go to LoginActivity; admin and faculty get their OTP here
 * (GenerateOTPByRole) and go on to VerificationActivity.
 */
public class IntroActivity extends AppCompatActivity {

    /**
     * The preference file the other screens read too; the staff path writes its login fields here.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Layouts in page order. The adapter's count comes from this array, and page 1 must be the
     * login layout because instantiateItem binds buttons by that position.
     */
    private static final int[] PAGES = {R.layout.intro_page_welcome, R.layout.intro_page_login};
    private ProgressDialog progressDialog;
    /**
     * Set by the staff click and read later by the background task and onPostExecute, so they
     * always carry the values of the most recent click.
     */
    String Mobile, Role, UID, Org_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The school's UID and organisation name come from string resources, not from user input,
        // and go with every OTP request.
        UID = getResources().getString(R.string.uid);
        Org_Name = getResources().getString(R.string.org_name);
        ViewPager viewPager = (ViewPager) findViewById(R.id.intro_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(IntroActivity.this).inflate(PAGES[position], container, false);
                container.addView(page);
                if (position == 1) {
                    bindLoginPage(page);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // With no extra this is 0, the welcome page; a caller passes 1 to land straight on the
        // login page.
        viewPager.setCurrentItem(getIntent().getIntExtra("viewpager_position", 0));
    }

    private void bindLoginPage(View page) {
        final EditText edtmobile = (EditText) page.findViewById(R.id.intro_mobile);
        final Spinner sprole = (Spinner) page.findViewById(R.id.intro_role);
        page.findViewById(R.id.intro_parent_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                // finish takes the intro off the back stack, so pressing back on the next screen
                // does not return here.
                finish();
            }
        });
        page.findViewById(R.id.intro_guest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this, UserDetailsActivity.class));
                finish();
            }
        });
        ((Button) page.findViewById(R.id.intro_staff_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mobile = edtmobile.getText().toString().trim();
                Role = sprole.getSelectedItem().toString();
                // Rejects input shorter than ten characters or not matching Android's phone
                // pattern. For example, "98765" fails the length check and shows the field error
                // without sending any request.
                if (Mobile.length() < 10 || !Patterns.PHONE.matcher(Mobile).matches()) {
                    edtmobile.setError("Enter Valid Mobile No");
                    return;
                }
                progressDialog = new ProgressDialog(IntroActivity.this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                new AsyncCallWS().execute();
            }
        });
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread and hands the raw reply string to onPostExecute without
            // parsing it.
            return new ServiceSetAdmin().JSONGENERATEOTPBYROLE(Mobile, Org_Name, UID, Role, "GenerateOTPByRole");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            progressDialog.dismiss();
            // Success is an exact match on the quoted reply text; any other reply, null included,
            // goes to the toast branch.
            if ("\"OTP Send Successfully\"".equals(jsonStr)) {
                SharedPreferences.Editor editor = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE).edit();
                editor.putString("UID", UID);
                editor.putString("Org", Org_Name);
                editor.putString("Username", Mobile);
                editor.putString("Role", Role);
                // Status is written as "0" here, before VerificationActivity has run.
                editor.putString("Status", "0");
                // commit writes synchronously, so these values are stored before
                // VerificationActivity starts.
                editor.commit();
                Intent i = new Intent(IntroActivity.this, VerificationActivity.class);
                i.putExtra("Mobile", Mobile);
                i.putExtra("Role", Role);
                startActivity(i);
                finish();
            } else {
                // String.valueOf turns a null reply into "null" instead of throwing, and the
                // quotes are stripped so the server's message reads plainly.
                Toast.makeText(IntroActivity.this, String.valueOf(jsonStr).replace("\"", ""), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
