/*
 * Verifies a mobile number with a one-time code against a web service and, on success, records the
 * login state in the "MyPrefs" SharedPreferences before routing the user onward. onCreate reads
 * Mobile and Role from the launching intent, checks connectivity once, and starts push
 * registration, which fills GCM in the background. Each Verify tap reads the typed code and runs
 * AsyncCallWS. If the server returns the exact success text, Admin and Faculty users go on to
 * AsyncCallWSDATA, which fetches their profile, saves it and opens their main screen, while any
 * other role goes to user selection. Both tasks share the activity's jsonStr, pDialog and
 * preferences editor.
 */
package info.norvolor.orbitschool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import info.norvolor.orbitschool.branchselection.BranchSelectionActivity;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.userselection.UserSelectionActivityNew;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends AppCompatActivity {

    private Button Verify;
    private TextView Tryagain;

    private ProgressDialog pDialog;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Mobile and Role come only from the intent extras and are sent to both services. OTP is read
     * again on each Verify tap.
     */
    String Mobile,OTP,Role;
    ConnectionDetector cd;
    /**
     * Set once in onCreate, so the Verify handler does not notice a connection that appears or
     * drops later.
     */
    Boolean isInternetPresent = false;
    /**
     * Holds the latest response from whichever task ran last. The failure toast reads it inside a
     * UI runnable after doInBackground has set it.
     */
    String jsonStr;
    private EditText edtotp;
    private GoogleCloudMessaging gcm;
    private TextView edtmobile;
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Sent with the verification request. It is replaced by the registration id only if
     * registration succeeds before Verify is tapped.
     */
    String GCM="ABC";
    String UID,PROJECT_NUMBER,Designation;
    /**
     * Set from the user-data response on the background thread, then read by the runnable that
     * writes preferences on the UI thread.
     */
    String B_Code,B_Name,Medium,Username,Email,FAC_ID,FacultyName,Qualification,AdminName,Admin_ID;

    String Type;
    /**
     * Opened under the same name as MyPREFERENCES. The single editor created in onCreate is shared
     * by both tasks.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private static final String TAG = "Educare - Verification";

    private static final int REQUEST_SIGNUP = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        Tryagain = (TextView)findViewById(R.id.link_tryagain);
        Tryagain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(VerificationActivity.this, IntroActivity.class);
                // Passes page index 1 under the key the intro screen is given.
                intent.putExtra("viewpager_position", 1);
                startActivity(intent);

            }
        });

        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        // UID goes into the user-data request and PROJECT_NUMBER into push registration. Both come
        // from string resources.
        UID = getApplicationContext().getResources().getString(R.string.uid);
        PROJECT_NUMBER = getApplicationContext().getResources().getString(R.string.PROJECT_NUMBER);


        //CHECKING FOR INTERNET CONNECTION
        if (!isInternetPresent) {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
        }


        //GETTING THE VALUES OF EDITTEXT
        edtotp = (EditText) findViewById(R.id.input_otp);
        edtmobile = (TextView)findViewById(R.id.input_mobile);
        // Without extras, Mobile and Role stay null and the mobile label keeps its layout text.
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            Mobile = bundle2.getString("Mobile");
            Role = bundle2.getString("Role");
            edtmobile.setText(Mobile);
        }

        // The field is still empty at this point, which is why the click handler reads it again.
        OTP = edtotp.getText().toString();
        Verify = (Button) findViewById(R.id.btn_verify);
        //LISTENER FOR VERIFY BUTTON
        Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the connectivity snapshot taken in onCreate.
                if (isInternetPresent){
                    edtotp = (EditText) findViewById(R.id.input_otp);
                    // Reading here means the task sends whatever is typed at the moment of the
                    // tap.
                    OTP = edtotp.getText().toString();


                    // An AsyncTask instance can run only once, so each tap builds a new one.
                    // Repeated taps can start overlapping requests.
                    AsyncCallWS task = new AsyncCallWS();
                    //Call execute
                    task.execute();

                }
                else
                {
                    showAlertDialog(VerificationActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }
            }
        });

        //Getting Google ID from Google CLOUD MESSAGING
        GCMClientManager pushClientManager = new GCMClientManager(this, PROJECT_NUMBER);
        // The callback arrives asynchronously. A verification sent before onSuccess fires carries
        // the earlier GCM value.
        pushClientManager.registerIfNeeded(new GCMClientManager.RegistrationCompletedHandler() {
            @Override
            public void onSuccess(String registrationId, boolean isNewRegistration) {

                Log.d("Registration id", registrationId);
                GCM = registrationId;
            }

            @Override
            public void onFailure(String ex) {
                // On failure, GCM keeps whatever value it already held.
                super.onFailure(ex);
            }
        });

        // Created before onCreate returns, so it exists before any click can start a task that
        // uses it.
        registrationPreferences = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
    }

    //Method for Defining Alertbox
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        // status picks the success or fail icon. The OK button only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Set Dialog Title
        alertDialog.setTitle(title);

        // Set Dialog Message
        alertDialog.setMessage(message);

        // Set alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Set OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Show Alert Message
        alertDialog.show();
    }

    private static long lastBackPressTime = 0;
    /**
     * Sends the whole task to the background instead of finishing, so this screen stays on top and
     * Back never returns to the previous activity.
     */
    @Override
    public void onBackPressed() {
        //If user clicks back button minimize the app.
        moveTaskToBack(true);
    }






    //ASYNCTASK CALL FOR REQUEST AND RESPONSE TO TAKE PLACE
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so runnables from either task can close it. Touches
            // outside it do not cancel it.
            pDialog = new ProgressDialog(VerificationActivity.this);
            pDialog.setMessage("Attempting for Verification...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            Log.i(TAG, "Verification: pre-execute completed");
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");

            Log.i("Mobile",Mobile);
            Log.i("GCMID",GCM);
            Log.i("Role",Role);

        /*  SERVICE CALLING FOR VERIFICATION OF THE REQUEST
        *   SENDING MOBILE NUMBER , OTP , GOOGLE ID AND ROLE
        *   Response will be "Verification Done Successfully" if it is successful

        * */
            ServiceSetPara serv = new ServiceSetPara();
            // Sends mobile, code, push id, role and the method name "Verification", and returns
            // the raw response text.
            jsonStr = serv.JSONVERIFICATION(Mobile,OTP,GCM,Role,"Verification");
            Log.i("Response Login", jsonStr);
            // The match includes the JSON quote characters, so only the exact quoted sentence
            // counts as success. Any other text goes to the failure branch and is shown to the
            // user.
            if( jsonStr.equals("\"Verification Done Successfully\"")){
                // The Admin and Faculty branches do the same thing: they save the flags, then
                // fetch the profile, keeping the progress dialog open until that task finishes or
                // fails.
                if(Role.equals("Admin")) {
                    Log.i("Success", "Saving data in preferences");

                /* SAVING THE DATA INTO SHARED PREFERENCES OF ADMIN
                *   Status "1" means Verification Done
                *   User data is then fetched by the GetUserData service
                * */

                    registerationPrefsEditor.putString("Status", "1");
                    registerationPrefsEditor.putString("UserSelection", "1");
                    registerationPrefsEditor.putString("Thought", "");
                    registerationPrefsEditor.putString("Updated","1");

                    // apply writes asynchronously. AsyncCallWSDATA later adds more values through
                    // this same editor.
                    registerationPrefsEditor.apply();
                    // The data task is built and executed from the main thread rather than from
                    // this background thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            AsyncCallWSDATA dataTask = new AsyncCallWSDATA();
                            //Call execute
                            dataTask.execute();



                        }
                    });
                }else if(Role.equals("Faculty")) {

                    Log.i("Success", "Saving data in preferences");

                    registerationPrefsEditor.putString("Status", "1");
                    registerationPrefsEditor.putString("UserSelection", "1");
                    registerationPrefsEditor.putString("Thought", "");
                    registerationPrefsEditor.putString("Updated","1");

                    registerationPrefsEditor.apply();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            AsyncCallWSDATA dataTask = new AsyncCallWSDATA();
                            //Call execute
                            dataTask.execute();


                        }
                    });

                }else{
                    Log.i("Inside IF Condition ", jsonStr);

                /* OTHER ROLES: SAVING THE VERIFICATION STATUS AND GOING TO USER SELECTION */

                    Log.i("Success", "Saving data in preferences");
                    registerationPrefsEditor.putString("Status", "1");
                    // UserSelection "0" marks that no user has been chosen yet, unlike the "1"
                    // saved for Admin and Faculty, who are set up automatically.
                    registerationPrefsEditor.putString("UserSelection","0");
                    registerationPrefsEditor.putString("Thought","");
                    registerationPrefsEditor.putString("Updated","1");
                    registerationPrefsEditor.apply();
                    // apply has already updated the in-memory preferences, so this read returns
                    // "1" at once.
                    String status = registrationPreferences.getString("Status", "");
                    Log.i("STATUS", status);
                    pDialog.dismiss();
                    Intent intent = new Intent(VerificationActivity.this, UserSelectionActivityNew.class);
                    startActivity(intent);
                    finish();

                }
            }else{
                Log.i("Inside else ", jsonStr);
                pDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        pDialog.dismiss();

                        // Strips the quote characters, so a reply of "\"Invalid OTP\"" is shown as
                        // Invalid OTP.
                        Toast.makeText(VerificationActivity.this,jsonStr.replace("\"",""),Toast.LENGTH_SHORT).show();
                    }
                });



            }
            // The result is unused. All outcomes are handled inside this method through runnables
            // and preferences.
            return null;
        }

        protected void onPostExecute(final String message) {

            pDialog.dismiss();
            Log.i("SMG", "Registration: Post Request Closed");

            if (message != null) {
                Toast.makeText(VerificationActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs only after a successful verification for Admin or Faculty. It fetches the user's
     * record, copies its fields into the activity, saves them and opens the role's main screen.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... params) {


            try{
                ServiceSetAdmin serv = new ServiceSetAdmin();
                Log.i("Mobile",Mobile);
                Log.i("Role",Role);
                Log.i("UID",UID);
/*
 * CALLING SERVICE FOR GETTING USER DATA so that it can be saved to shared preferences locally
 * SENDING UID, MOBILE AND THE SELECTED ROLE
 * FULLY INCASE OF FACULTY AND ADMIN (SAVING DATA)
*/
                jsonStr = serv.JSONGETUSERDATA(UID,Mobile,Role,"GetUserData");
                // A response that is not a JSON array, an empty one, or an element missing a key,
                // throws. The catch at the end closes the dialog and says the login failed, and
                // no profile is saved.
                JSONArray arr=new JSONArray(jsonStr);
                if (arr.length() == 0) throw new JSONException("No user data");
                Log.i("Response Login", jsonStr);
               // The length is only printed. It plays no part in the branching below.
               int responseLength=jsonStr.length();
                System.out.println(responseLength);
                // Only Admin and Faculty start this task, so these are the only branches. A
                // matching role with no recognised data never reaches here because of the
                // empty-array check.
                if(Role.equals("Admin")) {
                    // Each element overwrites the same fields, so only the last element is kept.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // Admin records use Head_Id and Head_Name as the branch code and name,
                        // while Faculty records use Branch_Id and Branch_Name.
                        B_Code=obj.getString("Head_Id");
                        B_Name=obj.getString("Head_Name");
                        Type="Classes";
                        Medium="";
                        // First and last name are joined with one space, for example "A" and "B"
                        // become "A B".
                        AdminName=obj.getString("First_Name")+" "+ obj.getString("Last_Name");
                        Username=obj.getString("Username");
                        Email=obj.getString("Email");
                        Designation="Admin";
                        Admin_ID=obj.getString("UserId");


                    }

                    // The preferences are written on the UI thread after the loop, so every field
                    // has been assigned before any is read.
                    runOnUiThread(new Runnable() {
                        public void run() {

                            Log.i("Success", "Saving Default User and entering");
                            registerationPrefsEditor.putString("UserSelection", "1");
                            registerationPrefsEditor.putString("ProfileMobile", Mobile);
                            registerationPrefsEditor.putString("Admin Name", AdminName);
                            registerationPrefsEditor.putString("Role", Role);
                            registerationPrefsEditor.putString("BCode", B_Code);
                            registerationPrefsEditor.putString("BName", B_Name);
                            registerationPrefsEditor.putString("Type", Type);
                            registerationPrefsEditor.putString("Medium", Medium);
                            registerationPrefsEditor.putString("Username", Username);
                            registerationPrefsEditor.putString("Email", Email);
                            registerationPrefsEditor.putString("Designation", Designation);
                            // Stores the same value as BCode.
                            registerationPrefsEditor.putString("Branch_Access", B_Code);
                            registerationPrefsEditor.putString("Admin_ID", Admin_ID);
                            // commit writes synchronously, so the values are on disk before the
                            // next activity reads them.
                            registerationPrefsEditor.commit();
                            Log.i("BName",B_Name);
                            Log.i("B_Code",B_Code);

                            // "All" sends the admin to branch selection with BranchSelection "0".
                            // Any other code is taken as one fixed branch, saved with
                            // BranchSelection "1", and opens the admin main screen directly.
                            if(B_Code.equals("All")){
                                Log.i("B_Code stat","got all");
                                registerationPrefsEditor.putString("BranchSelection", "0");
                                registerationPrefsEditor.commit();

                                Intent intent = new Intent(VerificationActivity.this, BranchSelectionActivity.class);
                                startActivity(intent);
                                finish();

                            }else{
                                Log.i("B_Code stat","inside else");
                                registerationPrefsEditor.putString("BranchSelection", "1");
                                registerationPrefsEditor.commit();

                                Intent intent = new Intent(VerificationActivity.this, MainActivityAdmin.class);
                                startActivity(intent);
                                finish();
                            }
                            Log.i("Success", "Saving Complete");

                        }
                    });


                }else if(Role.equals("Faculty"))
                {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        B_Code=obj.getString("Branch_Id");
                        B_Name=obj.getString("Branch_Name");
                        Type="Classes";
                        // Faculty medium is always "English", while Admin's is stored as an empty
                        // string.
                        Medium="English";
                        Username=obj.getString("Username");
                        Email=obj.getString("Email");
                        Qualification=obj.getString("Qualification");
                        FAC_ID=obj.getString("User_Id");
                        FacultyName=obj.getString("First_Name")+" "+ obj.getString("Last_Name");

                    }

                    runOnUiThread(new Runnable() {
                        public void run() {

                            Log.i("Success", "Saving Default User and entering");
                            registerationPrefsEditor.putString("UserSelection", "1");
                            registerationPrefsEditor.putString("ProfileMobile", Mobile);
                            registerationPrefsEditor.putString("Faculty Name", FacultyName);
                            registerationPrefsEditor.putString("Role", Role);
                            registerationPrefsEditor.putString("BCode", B_Code);
                            registerationPrefsEditor.putString("BName", B_Name);
                            registerationPrefsEditor.putString("Type", Type);
                            registerationPrefsEditor.putString("Medium", Medium);
                            registerationPrefsEditor.putString("Username", Username);
                            registerationPrefsEditor.putString("Email", Email);
                            registerationPrefsEditor.putString("Qualification", Qualification);
                            // Several keys contain spaces, such as "Faculty ID", "Faculty Name"
                            // and "Admin Name". Readers must use exactly these strings.
                            registerationPrefsEditor.putString("Faculty ID", FAC_ID);
                            registerationPrefsEditor.commit();

                            Log.i("Success", "Saving Complete");

                            Intent intent = new Intent(VerificationActivity.this, MainActivityFaculty.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                }



            } catch (Exception e) {
                // Network errors, a missing key or the empty-array case all end here. Status "1"
                // was already saved by the verification task, yet no profile is written and the
                // user stays on this screen.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        // This is the dialog opened by AsyncCallWS. On success it is never
                        // dismissed here because the activity finishes instead.
                        pDialog.dismiss();
                        Toast.makeText(VerificationActivity.this, "Login failed", Toast.LENGTH_LONG).show();
                    }
                });
            }


            return null;
        }
        protected void onPostExecute(final String message) {
            // Logged only. Navigation and error display have already happened in the runnables
            // above.
            Log.i(TAG, "Login: Post Request Closed");
        }
    }



}
