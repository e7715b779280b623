/*
 * Collects a guest's first name, last name, location, mobile number and email from a form, checks
 * them, and sends them with a push registration id to a web service on a background task. onCreate
 * loads the private preferences, checks connectivity, starts push registration and asks for
 * runtime permissions through Dexter. A button click re-checks the connection, runs validate(),
 * and on success starts AsyncCallWS. The field strings and GCMID are written on the UI thread and
 * then read by that task's worker thread. A "Success" reply stores enrolment flags and moves to
 * MainActivity or IntroActivity, depending on the stored "Status" value.
 */
package info.norvolor.orbitschool.guestusers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import info.norvolor.orbitschool.GCMClientManager;
import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.List;

public class UserDetailsActivity extends AppCompatActivity
{

    /**
     * Name of the private preferences file where the enrolment flags are written after a
     * successful submission and where "Status" is read to choose the next screen.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    ConnectionDetector cd;
    String jsonStr;
    /**
     * Holds the latest connectivity result; each button click refreshes it, so the value taken in
     * onCreate only matters until the first click.
     */
    Boolean isInternetPresent = false;
    ProgressDialog progressDialog;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private Button Generate;

    /**
     * All eleven values go into the service call. UID, MName, City, GCM, Query and Course_Studying
     * have no input views, and the other five are read from the form on each click.
     */
    String UID,FName,MName,LName,Mobile,Email,City,Address,GCM,Course_Studying,Query;
    String Course;
    private Toolbar toolbar;

    private GoogleCloudMessaging gcm;
    String PROJECT_NUMBER;
    /**
     * Starts as "ABC" and changes only when push registration succeeds, so a submission sent
     * before that, or after a failed registration, carries "ABC".
     */
    String GCMID="ABC";

    EditText edtfname;
    EditText edtlname;
    EditText edtaddress;
    EditText edtemail;
    EditText edtcourse;
    EditText edtmobile;


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_appusers);

        setToolbar();

        // The editor is created once here and reused by the success path of AsyncCallWS to write
        // the enrolment flags.
        registrationPreferences = this.getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        Log.i("Get Started", registrationPreferences.getString("Guest_Enrolled", ""));


        // These fields are sent to the service but are never filled from the screen, so they are
        // fixed to empty strings before any submission can read them.
        UID = "";
        MName = "";
        City = "";
        GCM = "";
        Query = "";
        Course_Studying = "";

        Generate = (Button) findViewById(R.id.btn_submit);
        cd=new ConnectionDetector(UserDetailsActivity.this);
        isInternetPresent = cd.isConnectingToInternet();

        edtfname = (EditText) findViewById(R.id.tvfname);
        edtlname = (EditText) findViewById(R.id.tvlname);
        edtaddress = (EditText) findViewById(R.id.tvlocation);
        edtmobile = (EditText) findViewById(R.id.tvmobile);
        edtemail = (EditText) findViewById(R.id.tvemail);

        // The push sender number comes from string resources and is passed to GCMClientManager,
        // which registers only when it decides it needs to.
        PROJECT_NUMBER = getApplicationContext().getResources().getString(R.string.PROJECT_NUMBER);

        GCMClientManager pushClientManager = new GCMClientManager(this, PROJECT_NUMBER);
        pushClientManager.registerIfNeeded(new GCMClientManager.RegistrationCompletedHandler()
        {
            @Override
            public void onSuccess(String registrationId, boolean isNewRegistration)
            {
                Log.d("Registration id", registrationId);
                // Runs asynchronously, so later submissions pick up the real id in place of the
                // initial value.
                GCMID=registrationId;
            }

            @Override
            public void onFailure(String ex)
            {
                // A failure is passed to the default handler, and GCMID keeps whatever value it
                // already had.
                super.onFailure(ex);
            }
        });


        edtfname.setSelected(false);

        Generate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent)
                {
                    // These reads are repeated inside validate(), which rereads every view itself,
                    // so the copies taken here are overwritten straight away.
                    FName = edtfname.getText().toString();
                    LName = edtlname.getText().toString();
                    Address = edtaddress.getText().toString();
                    Mobile = edtmobile.getText().toString();
                    Email = edtemail.getText().toString();

                    // validate() marks every invalid field before it returns, so the user sees all
                    // errors at once, not just the first one.
                    if (!validate())
                    {
                        onSuggestionFailed();
                    }
                    else {
                        onSuggestionSuccess();
                    }
                }
                else
                    showAlertDialog(UserDetailsActivity.this, "No Internet Connection", "You don't have internet connection.", false);
            }
        });

        // Asks for storage, camera and call permissions at startup on the calling thread. Both
        // result branches are empty, so the outcome does not change what this screen does.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report)
            {
                if(report.areAllPermissionsGranted())
                {

                }
                if (report.isAnyPermissionPermanentlyDenied())
                {

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
            {
                // Continues straight to the system prompt without showing any explanation to the
                // user.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();

    }

    /**
     * Returns true only if all four checks pass, and sets or clears the error on each field as it
     * goes. Email is read but has no check, so any value, even an empty one, passes.
     */
    public boolean validate()
    {

        boolean valid = true;

        FName = edtfname.getText().toString();
        LName = edtlname.getText().toString();
        Address = edtaddress.getText().toString();
        Mobile = edtmobile.getText().toString();
        Email = edtemail.getText().toString();

        // A name needs at least three characters: "Al" fails and "Ann" passes. The same rule
        // applies to the last name.
        if (FName.isEmpty() || FName.length() < 3)
        {
            edtfname.setError("Enter Valid First Name");
            valid = false;
        }
        else
        {
            edtfname.setError(null);
        }

        if (LName.isEmpty() || LName.length() < 3)
        {
            edtlname.setError("Enter Valid Last Name");
            valid = false;
        }
        else
        {
            edtlname.setError(null);
        }

        // The location needs at least two characters, so a single letter is rejected.
        if (Address.isEmpty() || Address.length()  < 2)
        {
            edtaddress.setError("Enter Valid Loation");
            valid = false;
        }
        else
        {
            edtaddress.setError(null);
        }

        // Mobile number must be a phone pattern of exactly 10 characters
        if (Mobile.isEmpty()||!(Patterns.PHONE.matcher(Mobile).matches() )|| Mobile.length() < 10|| Mobile.length() > 10 )
        {
            // Reached for an empty value, a value Patterns.PHONE rejects, or any length other than
            // 10. The pattern allows separators, so "98765 4321" passes, while "+919876543210"
            // fails because it has 13 characters.
            edtmobile.setError("Enter Valid Mobile No");
            valid = false;
        }
        else
        {
            edtmobile.setError(null);
        }

        return valid;
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Shows only a generic toast, since validate() has already put field-specific messages on the
     * inputs.
     */
    public void onSuggestionFailed()
    {
        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        Generate.setEnabled(true);
    }

    /**
     * A new AsyncCallWS is created on every click because an AsyncTask instance can be executed
     * only once.
     */
    public void onSuggestionSuccess()
    {
        Generate.setEnabled(true);
        AsyncCallWS task = new AsyncCallWS();
        task.execute();
    }

    /**
     * onPreExecute shows the progress dialog on the UI thread. doInBackground then calls the
     * service synchronously and posts any view, toast or navigation work back through
     * runOnUiThread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void>
    {
        boolean failure = false;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Stored in the activity field so doInBackground can reach it and dismiss it once the
            // service replies.
            progressDialog = new ProgressDialog(UserDetailsActivity.this,R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            Log.i("SMG", "Suggestion: pre-execute completed");
        }

        protected void onPostExecute(String s)
        {
        }

        @Override
        protected Void doInBackground(String... arg0)
        {
            ServiceSetPara serv=new ServiceSetPara();

            // Blocks the worker thread until the service returns. The reply is then compared as
            // raw text.
            jsonStr=serv.JSONSETGUESTUSERS(UID,FName,MName,LName,Mobile,Email,City,Address,Course_Studying,Query,GCMID,"AppUsers");

            Log.i("Response UserDetails", jsonStr);
            System.out.println(jsonStr.length());
            progressDialog.dismiss();

            // The match includes the surrounding double quotes, so only the seven-character body
            // "Success" in quotes counts as success, and an unquoted Success does not.
            if(jsonStr.equals("\"Success\""))
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        edtfname.setText("");
                        edtlname.setText("");
                        edtaddress.setText("");
                        edtmobile.setText("");
                        edtemail.setText("");

                        // Both flags are set to "1". commit() writes them synchronously, before
                        // the screen switch below.
                        registerationPrefsEditor.putString("Guest_Enrolled", "1");
                        registerationPrefsEditor.putString("NEWVERSION", "1");
                        registerationPrefsEditor.commit();

                        Log.i("Guest_Enrolled", registrationPreferences.getString("Guest_Enrolled", ""));


                        Toast.makeText(getApplicationContext(), "Details Submitted Successfully!!", Toast.LENGTH_SHORT).show();
                        // A stored Status of "1" leads to MainActivity, and any other value,
                        // including a missing one, leads to IntroActivity. Calling finish first
                        // takes this form off the back stack.
                        if(registrationPreferences.getString("Status", "").equals("1"))
                        {
                            Intent i1 = new Intent(UserDetailsActivity.this, MainActivity.class);
                            Log.i("GUEST", "NOT FILLED REG. FORM");
                            UserDetailsActivity.this.finish();
                            startActivity(i1);
                        }
                        else
                        {
                            Intent i1 = new Intent(UserDetailsActivity.this, IntroActivity.class);
                            Log.i("GUEST", "NOT FILLED REG. FORM");
                            UserDetailsActivity.this.finish();
                            startActivity(i1);
                        }
                    }
                });
            }
            else if(jsonStr.equals("\"Unsucessful\""))
            {
                // Only the exact quoted text "Unsucessful" reaches this dialog. Any other reply
                // falls through to the ERROR dialog below.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showAlertDialog(UserDetailsActivity.this, "UNSUCCESSFULL", "Please Try Again !!!", false);
                    }
                });
            }
            else
            {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showAlertDialog(UserDetailsActivity.this, "ERROR", "Please Try Again !!!", false);
                    }
                });
            }
            return null;
        }
    }

    /**
     * Sets up the action bar only when the layout contains a toolbar view. The up arrow it enables
     * is handled in onOptionsItemSelected.
     */
    private void setToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null)
        {
            Log.i("Toolbar Set","Start");

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Log.i("Toolbar Set","End");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating any menu, so the only action in the bar is the up arrow.
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // The up arrow simply closes this screen, as the back button does.
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The status flag picks a success or failure icon, and every caller in this class passes
     * false. The OK handler is empty because the dialog closes itself when the button is pressed.
     */
    public void showAlertDialog(Context context, String title, String message,Boolean status)
    {

        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        String Title = "Get Started";
        // The title is set again on every resume, not just once at creation.
        setTitle(Title);
    }

    /**
     * onRequestPermissionsResult reacts only to this request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String TAG_RUNTIME_PERMISSION = "TAG_RUNTIME_PERMISSION";
    /**
     * Wraps a single permission in an array and passes the caller's request code through to the
     * system request.
     */
    private void requestRuntimePermission(Activity activity, String runtimePermission, int requestCode)
    {
        ActivityCompat.requestPermissions(activity, new String[]{runtimePermission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if(requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0)
        {
            StringBuffer msgBuf = new StringBuffer();
            // Only the first result decides the wording. If CAMERA is granted and CALL_PHONE is
            // denied, the message still says "granted" and lists both.
            int grantResult = grantResults[0];
            if(grantResult == PackageManager.PERMISSION_GRANTED)
            {
                msgBuf.append("You granted below permissions, you can do the action again to use the permission : ");
            }else
            {
                msgBuf.append("You denied below permissions : ");
            }
            if(permissions != null)
            {
                int len = permissions.length;
                // Commas go between names but not after the last one, so two permissions give
                // "A,B".
                for(int i=0;i<len;i++)
                {
                    String permission = permissions[i];
                    msgBuf.append(permission);
                    if(i < (len-1))
                    {
                        msgBuf.append(",");
                    }
                }
            }
            Toast.makeText(getApplicationContext(), msgBuf.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true without checking when SDK_INT is at or below M (API 23). Above that, it returns
     * true only for PERMISSION_GRANTED.
     */
    private boolean hasRuntimePermission(Context context, String runtimePermission)
    {
        boolean ret = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            int permissionState = ContextCompat.checkSelfPermission(context, runtimePermission);
            if (permissionState == PackageManager.PERMISSION_GRANTED)
            {
                ret = true;
            }
        }
        else
        {
            ret = true;
        }
        return ret;
    }
}
