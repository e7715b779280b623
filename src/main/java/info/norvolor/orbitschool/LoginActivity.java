/*
 * Runs the mobile-number login screen. At start it checks connectivity and SharedPreferences, and
 * sends a user with Status "1" straight to the admin, faculty or default main screen according to
 * the saved Role. Otherwise a button click validates the number, shows a three-second progress
 * dialog, and then onLoginSuccess starts AsyncCallWS to ask the web service for an OTP. A Parent
 * or Student success reply saves UID, organisation, number, role and Status "0" in MyPrefs and
 * opens VerificationActivity; any other reply is shown as a toast. The permission helpers and the
 * permission callback stand apart from this flow.
 */
package info.norvolor.orbitschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "Educare - Login";
    private static final int REQUEST_SIGNUP = 0;
    private static final String TAG_RUNTIME_PERMISSION = "TAG_RUNTIME_PERMISSION";
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set once in onCreate and not refreshed, so the click handler acts on connectivity as it was
     * when the screen was created.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    private Button Generate;
    /**
     * Name of the private SharedPreferences file used by both the routing check in onCreate and
     * the writes in AsyncCallWS.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    String UID;
    String Org_Name;
    /**
     * Raw web service reply, written on the background thread and read again by the UI-thread
     * toast in the failure branch.
     */
    String jsonStr;
    String Mobile;
    String Role;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        // The UID and organisation name come from string resources, not from the server, and are
        // later saved with the login.
        UID=getApplicationContext().getResources().getString(R.string.uid);
        Org_Name=getApplicationContext().getResources().getString(R.string.org_name);


        if (!isInternetPresent) {
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "No Internet Connection",Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.RED);
            snackbar.show();
        }


        Generate = (Button) findViewById(R.id.btn_login);
        registrationPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Defaults to an empty string so the equals checks below never see null. On a first run
        // this empty role is also what gets sent with the OTP request.
        Role=registrationPreferences.getString("Role","");
        Log.i("ROLE LOGIN",Role);
        // Only Status "1" skips the login form; AsyncCallWS saves "0", so a saved OTP request
        // alone does not bypass this screen.
        if(registrationPreferences.getString("Status", "").equals("1")) {
            if (Role.equals("Admin")) {
                Intent i8 = new Intent(LoginActivity.this, MainActivityAdmin.class);
                Log.i(TAG, "Logged in got data from preferences");
                Log.i(TAG, "ADMIN ACTIVITY STARTED");
                // finish() only marks the activity to close, so startActivity still runs. onCreate
                // also carries on and attaches the click listener below.
                finish();
                startActivity(i8);
            } else if(Role.equals("Faculty")) {
                Intent i8 = new Intent(LoginActivity.this, MainActivityFaculty.class);
                Log.i(TAG, "Logged in got data from preferences");
                Log.i(TAG, "FACULTY ACTIVITY STARTED");
                finish();
                startActivity(i8);
            }
            else
            {
                Intent i8 = new Intent(LoginActivity.this, MainActivity.class);
                Log.i(TAG, "Logged in got data from preferences");
                finish();
                startActivity(i8);
            }
        }

        Generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isInternetPresent)
                {
                    login();
                }
                else
                {
                    showAlertDialog(LoginActivity.this, "No Internet Connection", "You don't have internet connection.", false);
                }
            }
        });
    }

    public void login() {
        Log.d(TAG, "Login");

        // Mobile is captured before validation so AsyncCallWS can send it later; validate() reads
        // the same field again.
        EditText edtmobile=(EditText) findViewById(R.id.username);
        Mobile=edtmobile.getText().toString();

        if (!validate()) {
            onLoginFailed();
            return;
        }
        else {

           // Disabling the button blocks repeat taps during the delay; onLoginSuccess enables it
           // again.
           Generate.setEnabled(false);


            final ProgressDialog progressDialog = new ProgressDialog(this,
                    R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Authorizing Mobile No");
            progressDialog.show();
            // The Handler binds to the main thread's looper, so after 3000 ms onLoginSuccess runs
            // on the UI thread, which AsyncTask.execute requires.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            onLoginSuccess();
                            progressDialog.dismiss();
                        }
                    }, 3000);
        }
    }

    /**
     * Requests given permission.
     */
    private void requestRuntimePermission(Activity activity, String runtimePermission, int requestCode) {

        // onRequestPermissionsResult shows its toast only when requestCode here equals
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(
              activity,
            new String[]{runtimePermission},
            requestCode
            );
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {

            StringBuffer msgBuf = new StringBuffer();

            // Only the first grant result chooses the granted or denied wording, even when several
            // permissions were requested together.
            int grantResult = grantResults[0];
            if(grantResult == PackageManager.PERMISSION_GRANTED) {
                msgBuf.append("You granted below permissions, you can do the action again to use the permission : ");
            }else
            {
                msgBuf.append("You denied below permissions : ");
            }

            if (permissions != null)
            {
                // Joins the names with commas and no trailing comma: for permissions A and B the
                // message ends with "A,B".
                for(int i = 0, len = permissions.length; i<len; i++)
                {
                    String permission = permissions[i];

                    msgBuf.append(permission);

                    if(i < len-1)
                    {
                        msgBuf.append(",");
                    }
                }
            }

            Toast.makeText(getApplicationContext(), msgBuf.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private boolean hasRuntimePermission(Context context, String runtimePermission)
    {
        boolean ret = false;

        int currentSdkVersion = Build.VERSION.SDK_INT;

        // The grant is checked only above API level 23 (M). On 23 or lower the method returns true
        // without asking the system.
        if(currentSdkVersion > Build.VERSION_CODES.M)
        {
            if(ContextCompat.checkSelfPermission(context, runtimePermission) == PackageManager.PERMISSION_GRANTED)
            {
                ret = true;
            }
        }else
        {
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the activity started with request code 0 closes this screen as well.
        if (requestCode == REQUEST_SIGNUP) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
    /**
     * moveTaskToBack(true) sends the whole task to the background without finishing this activity,
     * so returning to the app shows this screen again.
     */
    @Override
    public void onBackPressed() {
        // disable going back to the MainActivity
        moveTaskToBack(true);
    }

    public void onLoginSuccess() {
        // The button is re-enabled before the request runs, so a second tap during the network
        // call can start another AsyncCallWS.
        Generate.setEnabled(true);

        AsyncCallWS task =new AsyncCallWS();
        task.execute();
    }
    /**
     * Runs the OTP request off the main thread. It reads Mobile, Role, UID and Org_Name from the
     * activity and writes jsonStr back.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("SMG", "Registration: pre-execute completed");
        }
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("Mobile",Mobile);
            Log.i("UID",UID);
            Log.i("Orgname",Org_Name);

            ServiceSetPara serv = new ServiceSetPara();
            // The reply is compared with quoted text below, so a success reply must arrive as a
            // JSON string literal with its double quotes included.
            jsonStr = serv.JSONGENERATEOTP(Mobile.trim(), Role , "GenerateOTP");

            Log.i("Response Login", jsonStr);
            System.out.println(jsonStr.length());

            if(jsonStr.equals("\"OTP Send Successfully-Parent\"")){
                Log.i("Inside IF Condition ",jsonStr);
            Log.i("Calling webservice", "Start");
            Log.i("Success","Saving Role and Mobile in preferences");
            // commit() blocks until the data is written, and here it runs on the background
            // thread. Status "0" keeps onCreate from routing past this screen on the next start.
            registerationPrefsEditor.putString("UID", UID);
            registerationPrefsEditor.putString("Org", Org_Name);
            registerationPrefsEditor.putString("Username", Mobile);
            registerationPrefsEditor.putString("Role", "Parent");
            registerationPrefsEditor.putString("Status", "0");
            registerationPrefsEditor.commit();
            Log.i("TEST","TEST 1");
            Intent i9 = new Intent(LoginActivity.this, VerificationActivity.class);
            // VerificationActivity receives the number and role as extras as well as through the
            // saved preferences.
            i9.putExtra("Mobile", Mobile);
            i9.putExtra("Role", "Parent");
            startActivity(i9);
            finish();

            }
            else if(jsonStr.equals("\"OTP Send Successfully-Student\"")){
                registerationPrefsEditor.putString("UID", UID);
                registerationPrefsEditor.putString("Org", Org_Name);
                registerationPrefsEditor.putString("Username", Mobile);
                registerationPrefsEditor.putString("Role", "Student");
                registerationPrefsEditor.putString("Status", "0");
                registerationPrefsEditor.commit();

                Intent i5 = new Intent(LoginActivity.this, VerificationActivity.class);
                i5.putExtra("Mobile", Mobile);
                i5.putExtra("Role","Student");
                startActivity(i5);
                finish();
            } else {
                Log.i("Inside else ",jsonStr);
                // A toast must be shown on the UI thread, so this branch uses runOnUiThread. The
                // quotes are stripped, so a reply "abc" with its quotes shows as abc.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(LoginActivity.this, jsonStr.replace("\"",""), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
            }

        protected void onPostExecute(String message) {
            Log.i(TAG, "Login: Post Request Closed");
            if (message != null)
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }
    public void onLoginFailed() {
        Toast.makeText(getBaseContext(), "Login failed", Toast.LENGTH_LONG).show();
        Generate.setEnabled(true);
    }

    public boolean validate() {
        boolean valid = true;
        EditText edtmobile=(EditText) findViewById(R.id.username);
        String mobile =edtmobile.getText().toString();


        // A number fails if it is empty, does not match Patterns.PHONE, or is shorter than 10
        // characters; "12345" is rejected by the length check alone.
        if (mobile.isEmpty() || !Patterns.PHONE.matcher(mobile).matches() || mobile.length()<10 ) {
            edtmobile.setError("Enter Valid Mobile No");
            valid = false;
        } else {
            // Clearing the error removes any message left from an earlier failed attempt.
            edtmobile.setError(null);
        }



        return valid;
    }


    //Show Alert Dialogs in App
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // status picks the success or fail icon. The OK listener is empty because the dialog
        // closes itself when the button is pressed.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

}
