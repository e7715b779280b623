/*
 * Hosts the administrator home screen: a toolbar, a navigation drawer and a floating action menu
 * arranged around one frame whose content is swapped by fragment transactions. onCreate reads
 * stored login details from the MyPrefs preference file and may send the user to branch selection.
 * It then wires the menu and drawer handlers and picks the first fragment from the optional "Menu"
 * intent extra, falling back to the home grid. Every drawer transaction adds a back stack entry
 * named "s", and onBackPressed works from that stack's depth. Logout from either menu empties the
 * preference file and opens the intro screen, and a background task class fetches organisation
 * start and end dates for a dialog.
 */
package info.norvolor.orbitschool;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import info.norvolor.orbitschool.admin_home_class.HomeworkClasswork;
import info.norvolor.orbitschool.adminclickshare.AdminClickShareFragment;
import info.norvolor.orbitschool.admindailylogs.AdminDailyLogsFragmentNew;
import info.norvolor.orbitschool.adminfacleaveaction.FacultyLeaveAction;
import info.norvolor.orbitschool.adminholiday.AdminHolidayFragment;
import info.norvolor.orbitschool.adminlecture.AdminLectureFragment;
import info.norvolor.orbitschool.adminnotice.AdminNoticeFragment;
import info.norvolor.orbitschool.adminorgfees.AdminOrgFeesReport;
import info.norvolor.orbitschool.adminremarks.AdminRemarksFragment;
import info.norvolor.orbitschool.adminsearchstudent.AdminSearchStudent;
import info.norvolor.orbitschool.adminsuggestion.ViewSuggestionFragment;
import info.norvolor.orbitschool.admintod.AdminTodFragment;
import info.norvolor.orbitschool.adminviewlectures.ViewLecturesFilterFragment;
import info.norvolor.orbitschool.branchselection.BranchSelectionActivity;
import info.norvolor.orbitschool.chatfacultylist.FacultyChatListFragment;
import info.norvolor.orbitschool.emergencycircular.EmerCircularNewFragment;
import info.norvolor.orbitschool.emergencycircular.EmergencyCircularFragment;
import info.norvolor.orbitschool.fac_branck_selection.FacultyBranchSelectionFragment;
import info.norvolor.orbitschool.gridadmin.AdminGridhomeFragmentNew;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.profile.AdminProfileFragment;
import info.norvolor.orbitschool.studentlist.StudentListnewFragment;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivityAdmin extends AppCompatActivity{

    /**
     * Set once in onCreate from the connection check made when the activity is created.
     */
    Boolean isInternetPresent = false;
    TextView TVOrgname,TVAdminname,TVAdminDesig,TVSID,TVStudentname,TVClass,TVDiv,TVGrno;
    /**
     * Plain string state filled from preferences and string resources in onCreate. jsonStr,
     * startdate and enddate are written by the background task and read by the dialog it posts to
     * the UI thread.
     */
    String BranchAccess,Orgname, Adminname, AdminDesignation, Appname, Address, CallPhone, jsonStr,Role,Mobile,UID,Org_Name,lecttype, startdate,enddate;
    String B_Code,B_Name,Batch,Div,Grno,Medium,Rollno,SName,Srno,Std,Type,stdbatch,stdclass,stddiv,stdgrno,stdname,stdrollno,stdtype;
    private ArrayList<String> stdid;
    private ArrayList<String> students;
    /**
     * Name of the preference file; onCreate opens the same file by the literal "MyPrefs", so the
     * two must stay equal.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Reader and editor for the MyPrefs file, shared by all handlers in this activity; every write
     * through the editor is followed by commit(), which saves synchronously before the next step
     * runs.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    ConnectionDetector cd;
    private FloatingActionButton fab;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Fragment instances created once with each activity object. Drawer cases and intent-extra
     * routes that use these fields show the same instance every time, while other cases build a
     * new fragment per selection.
     */
    AdminGridhomeFragmentNew grid = new AdminGridhomeFragmentNew();
    AdminTodFragment tod = new AdminTodFragment();
    AdminNoticeFragment adminnotice = new AdminNoticeFragment();
    AdminHolidayFragment adminholiday = new AdminHolidayFragment();
    AdminSearchStudent adminsearch = new AdminSearchStudent();
    AdminRemarksFragment adminremarks = new AdminRemarksFragment();
    AdminOrgFeesReport adminorgfees = new AdminOrgFeesReport();
    ViewSuggestionFragment adminsuggestion = new ViewSuggestionFragment();
    EmergencyCircularFragment circular = new EmergencyCircularFragment();
    AdminClickShareFragment clickshare = new AdminClickShareFragment();
    FacultyLeaveAction leave= new FacultyLeaveAction();
    FacultyChatListFragment fac = new FacultyChatListFragment();
    AdminLectureFragment lect = new AdminLectureFragment();
    SupportFragment sup = new SupportFragment();
    EmerCircularNewFragment circularnew = new EmerCircularNewFragment();
    ViewLecturesFilterFragment lectfilter = new ViewLecturesFilterFragment();
    HomeworkClasswork homeworkClasswork = new HomeworkClasswork();
    OverviewFragmentCopy overcopy = new OverviewFragmentCopy();


    /**
     * Shared transaction field reassigned by each drawer case and extra route; every use calls
     * beginTransaction() first, so no transaction carries over between selections.
     */
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Opens the same file named by MyPREFERENCES; private mode keeps it visible only to this
        // app.
        registrationPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // These resource strings are read once here and used later by the dial button, the about
        // dialog and the background task.
        Appname = getApplicationContext().getResources().getString(R.string.app_name);//Get App Name from string resources
        Address = getApplicationContext().getResources().getString(R.string.address);//Get Address from string resources
        CallPhone = getApplicationContext().getResources().getString(R.string.masyssupport);//Get Phone Number from string resources
        UID = getApplicationContext().getResources().getString(R.string.uid);//Get UID from string resources
        lecttype = getApplicationContext().getResources().getString(R.string.lect_type);//Get Lecture Type

        cd = new ConnectionDetector(MainActivityAdmin.this);

        //Check if Network is Present or not
        isInternetPresent = cd.isConnectingToInternet();
        final View Validity = (View) findViewById(R.id.app_validity);
        final View Call = (View) findViewById(R.id.call);
        final View Rate = (View) findViewById(R.id.rate);
        final View Logout = (View) findViewById(R.id.logout);

        // A stored "0" means no branch is chosen yet, so the user is sent to branch selection.
        // finish() only schedules the close, so the rest of onCreate still runs after this.
        if(registrationPreferences.getString("BranchSelection", "").equals("0"))
        {
            Intent i = new Intent(MainActivityAdmin.this, BranchSelectionActivity.class);
            finish();
            startActivity(i);
        }

        final FloatingActionsMenu menuMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Starts with the floating menu closed, matching the transparent overlay set just below.
        menuMultipleActions.collapse();

        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // The frame behind the floating menu acts as a dimming overlay; alpha 0 makes it fully
        // transparent while the menu is closed.
        frameLayout.getBackground().setAlpha(0);

        FloatingActionsMenu fabMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // Expanding raises the overlay to alpha 240 out of 255, nearly opaque, and the
                // touch listener returns true so a tap on the dimmed area only collapses the menu
                // and never reaches the views below.
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        menuMultipleActions.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                // Collapsing clears the dim and removes the listener so touches pass through the
                // frame again.
                frameLayout.getBackground().setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });

        Validity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read on each click rather than in onCreate, so a value changed after launch is
                // still honoured.
                BranchAccess = registrationPreferences.getString("Branch_Access", "");

                if (BranchAccess.equals("All"))
                {
                    // Writing "0" before leaving makes the redirect check at the top of onCreate
                    // send any new instance of this screen back to branch selection until the
                    // value is changed again.
                    registerationPrefsEditor.putString("BranchSelection", "0");
                    registerationPrefsEditor.commit();
                    Intent i1 = new Intent(MainActivityAdmin.this, BranchSelectionActivity.class);
                    menuMultipleActions.collapse();
                    finish();
                    startActivity(i1);
                }
                else
                {
                    menuMultipleActions.collapse();
                    Toast.makeText(getApplicationContext(), "CANNOT SWITCH BRANCH !! ACCESS RESTRICTED", Toast.LENGTH_SHORT).show();

                }

            }
        });

        Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the support number filled in; the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+ CallPhone));
                menuMultipleActions.collapse();
                startActivity(intent);
            }
        });

        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A market: link needs an app that handles it. If none is installed, a toast says so.
                intent.setData(Uri.parse("market://details?id=info.norvolor.orbitschool"+"&hl=en"));
                menuMultipleActions.collapse();
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No Store App Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuMultipleActions.collapse();
                // The logout confirmation is built anew on each click; nothing changes unless YES
                // is pressed.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivityAdmin.this);
                alertDialog.setTitle("Warning...");
                alertDialog.setMessage("Do you really want to Log Out ?");
                alertDialog.setIcon(R.drawable.exit);

                //On press of Yes
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Clear Shared Preference
                        SharedPreferences settings = registrationPreferences;
                        SharedPreferences.Editor editor = settings.edit();
                        // clear() removes every key in MyPrefs, including login, branch and role
                        // values, so the intro screen starts from an empty preference state;
                        // commit() finishes before the activity is closed.
                        editor.clear().commit();
                        //Redirect to Intro Activity
                        Intent i = new Intent(MainActivityAdmin.this,IntroActivity.class);
                        menuMultipleActions.collapse();
                        finish();
                        startActivity(i);
                    }
                });

                //On press of No
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Don't Write any Code
                    }
                });
                // NO has an empty handler, so the dialog just closes and the user stays logged in.
                alertDialog.show();
            }
        });


        // These values come from the login data saved earlier; a missing key gives an empty
        // string, and the header then shows blank text.
        Orgname = registrationPreferences.getString("Org", "");
        Role = registrationPreferences.getString("Role", "");
        Mobile = registrationPreferences.getString("Username", "");

        //Navigation Drawer
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        /* set text summary of side bar header */
        View header=navigationView.getHeaderView(0);

        //Inside the header layout, set values
        TVAdminname = (TextView) header.findViewById(R.id.tvadminname);
        // Header views are found inside header view 0 of the navigation view, not in the activity
        // layout, because the drawer header is inflated separately.
        TVAdminDesig = (TextView) header.findViewById(R.id.tvadmindesignation);

        //Get Admin Information
        Adminname = registrationPreferences.getString("Admin Name", "");
        AdminDesignation = registrationPreferences.getString("Designation", "");

        //Set Values
        TVAdminname.setText(Adminname);
        // With no stored designation the label reads just "Designation: ".
        TVAdminDesig.setText("Designation: "+AdminDesignation);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the tapped item's checked state on every selection.
                if (menuItem.isChecked())
                {
                    menuItem.setChecked(false);
                }
                else
                {
                    menuItem.setChecked(true);
                }
                // drawerLayout is assigned further down in onCreate, but this listener runs only
                // on a user tap, after onCreate has finished.
                drawerLayout.closeDrawers();

                switch (menuItem.getItemId())
                {

                    case R.id.daily:
                        AdminDailyLogsFragmentNew dailyLogsFragment = new AdminDailyLogsFragmentNew();
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // Each case replaces whatever is in the frame and records the change under
                        // back stack name "s", so the back key returns to the previous screen.
                        fragmentTransaction.replace(R.id.frame, dailyLogsFragment);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;

                    case R.id.profile:
                        AdminProfileFragment profileFragment = new AdminProfileFragment();
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, profileFragment);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;

                    case R.id.student_list:
                    {
                        // The "Admin" list type is committed to preferences before the fragment is
                        // attached, so the value is already stored when the fragment starts.
                        StudentListFragment studentListFragment = new StudentListFragment();
                        registerationPrefsEditor.putString("StudListType", "Admin");
                        registerationPrefsEditor.commit();
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, studentListFragment);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    }
                    case R.id.notice:
                        // This local fragment hides the field of the same name, so a fresh notice
                        // fragment is made on each selection.
                        AdminNoticeFragment adminnotice = new AdminNoticeFragment();
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminnotice);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    case R.id.student_lis:
                        StudentListnewFragment studentListnewFragment = new StudentListnewFragment();
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, studentListnewFragment);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    case R.id.att:

                        // The attendance mode is fixed in resources. With "BIOMETRIC" no screen is
                        // opened and only a toast appears; any other value routes through branch
                        // selection with "Att" stored as the target under "Transferto".
                        String AttType = getResources().getString(R.string.att_type);//Get Attendance Type
                        if(AttType.equals("BIOMETRIC"))
                        {
                            Toast.makeText(MainActivityAdmin.this, "Biometric Attendance System Already Active", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            FacultyBranchSelectionFragment branchSelectionFragment = new FacultyBranchSelectionFragment();
                            registerationPrefsEditor.putString("Transferto", "Att");
                            registerationPrefsEditor.commit();
                            Log.i("Transfer", registrationPreferences.getString("Transfer", ""));
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, branchSelectionFragment);
                            fragmentTransaction.addToBackStack("s");
                            fragmentTransaction.commit();
                        }

                        break;
                    case R.id.home_class:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // The following cases reuse the fragment fields created with the activity
                        // instead of building new instances.
                        fragmentTransaction.replace(R.id.frame, homeworkClasswork);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    case R.id.adminemergency:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, circularnew);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    case R.id.adminclickshare:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, clickshare);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;

                    case R.id.suggestion:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminsuggestion);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;

                    case R.id.Support:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sup);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    case R.id.Rate:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // The item with id Rate shows the overview copy fragment instead of
                        // opening a store link.
                        fragmentTransaction.replace(R.id.frame, overcopy);
                        fragmentTransaction.addToBackStack("s");
                        fragmentTransaction.commit();
                        break;
                    default:
                        // Reached for any drawer item id not handled above; the drawer has already
                        // closed at that point.
                        Toast.makeText(getApplicationContext(),"Somethings Wrong",Toast.LENGTH_SHORT).show();
                        break;
                }

                // Returning true marks the tap as handled, so the item is shown as selected.
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // The toggle links the toolbar's navigation button to the drawer; the two string resources
        // are the accessibility labels for opening and closing it.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open,    R.string.lbl_close){

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState sets the toolbar indicator to match whether the drawer is currently open.
        actionBarDrawerToggle.syncState();


        // An optional extra chooses the first screen. The three named values open their screen
        // without a back stack entry, while any other non-null value and the null case open the
        // home grid with one entry.
        String menuFragment = getIntent().getStringExtra("Menu");
        if (menuFragment!= null)
        {
            Log.i("Extra",menuFragment);
            if (menuFragment.equals("Admin-Suggestion"))
            {
                Log.i("Extra","1");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, adminsuggestion);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Admin-Faculty Leave"))
            {
                Log.i("Extra","2");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, leave);
                fragmentTransaction.commit();
            }
           else if (menuFragment.equals("Admin-Chat"))
            {
                Log.i("Extra","3");
                // The chat list is built through its factory method with the argument "Chat", not
                // the plain constructor used for the field.
                FacultyChatListFragment faclist = FacultyChatListFragment.newInstance("Chat");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, faclist);
                fragmentTransaction.commit();
            }
            else
            {
                Log.i("Extra","Last");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, grid);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
                // commit() runs the transaction later, so the count logged here can still leave
                // out the entry just added.
                Log.d("BACK_STACK_VALUE",String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
            }
        }
        else
        {
            //grid fragment
            Log.i("Extra","EMPTY");
            // These locals hide the fields of the same names, so in this branch the grid field and
            // the transaction field are not touched.
            AdminGridhomeFragmentNew grid = new AdminGridhomeFragmentNew();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, grid);
            fragmentTransaction.addToBackStack("s");
            fragmentTransaction.commit();

            Log.d("BACK_STACK_VALUE",String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
        }

        Log.i("BranchCode",registrationPreferences.getString("BCode", ""));
        Log.i("BranchName",registrationPreferences.getString("BName", ""));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        String Title = getResources().getString(R.string.app_name);
        // Runs on every return to the activity, resetting the title to the app name after any
        // fragment that may have changed it.
        setTitle(Title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //Menu Tool Bar
        if (id == R.id.action_sort)
        {
            // The version shown in the about dialog is this fixed number, for example "Version:
            // 2", not read from the package.
            int se = 2;
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivityAdmin.this,R.style.AppTheme_Dark_Dialog).create();
            alertDialog.setTitle(Appname);
            alertDialog.setMessage(" "+Address+ "\n Version: "+Integer.toString(se)+"\n\n Developed by: Acme Software");
            alertDialog.setIcon(R.drawable.logo);
            alertDialog.setButton("Show Developer Profile", new DialogInterface.OnClickListener()
            {

                public void onClick(DialogInterface dialog, int which)
                {
                    // The only button on the about dialog opens the developer profile activity;
                    // closing the dialog in any other way does nothing else.
                    Intent i = new Intent(MainActivityAdmin.this,NorvoLorActivity.class);
                    startActivity(i);
                }
            });

            alertDialog.show();// Showing Alert Message
            return true;
        }
        else if (id == R.id.logout)
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivityAdmin.this);
            alertDialog.setTitle("Warning...");
            alertDialog.setMessage("Do you really want to Log Out ?");
            alertDialog.setIcon(R.drawable.exit);


            //On press of Yes
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Clear Shared Preference
                    SharedPreferences settings = registrationPreferences;
                    SharedPreferences.Editor editor = settings.edit();
                    // Same logout steps as the floating menu's button: wipe MyPrefs, then replace
                    // this activity with the intro screen.
                    editor.clear().commit();
                    //Redirect to Intro Activity
                    Intent i = new Intent(MainActivityAdmin.this,IntroActivity.class);
                    finish();
                    startActivity(i);
                }
            });

            //On press of No
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Don't Write any Code
                }
            });

            alertDialog.show();

        }

        // The logout branch does not return early, so its result also comes from the superclass
        // call.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so the last press time is shared by every instance of this activity and survives
     * recreation while the process lives; starting at 0 lets the first press through.
     */
    private static long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // When only one back stack entry is left, a new grid is committed into the frame with no
        // entry of its own before default back handling runs. This replacement happens even for a
        // press the time check below ignores.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            AdminGridhomeFragmentNew grid = new AdminGridhomeFragmentNew();
            Log.d("BACK_STACK_VALUE", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, grid);
            fragmentTransaction.commit();
        }
        // Ignore back presses within one second of the previous one
        if ( lastBackPressTime < System.currentTimeMillis() - 1000 ) {
            Log.i("EDUCARE","im inside if condition");
            lastBackPressTime = System.currentTimeMillis();
            // Default handling pops the top back stack entry, or finishes the activity when the
            // stack is empty.
            super.onBackPressed();
        }

    }

    //Alert Dialog for Internet Data Connection status
    public void NoInternet(Context context, String title, String message, Boolean status)
    {
        // Builds the dialog on the given context rather than this activity, so the caller decides
        // which window it belongs to.
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // status true shows the success icon and false the no-internet icon; title and message
        // come from the caller unchanged.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);//Show Icon Based on Custom Error
        // The OK handler is empty because AlertDialog buttons close the dialog by default.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();// Showing Alert Message
    }

    /**
     * Fetches organisation details for the UID from resources in the background and then shows the
     * start and end dates in a dialog on the UI thread.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // Network call on the worker thread; its raw response is kept in jsonStr so it can
                // be logged and parsed.
                jsonStr = serv.JSONGETORGDETAILS(UID,"GetOrgDetails");

                JSONArray arr = new JSONArray(jsonStr);
                Log.i("Org Details", jsonStr);
                System.out.println(jsonStr.length());
                // Each object overwrites startdate and enddate, so with several objects the last
                // one's dates are shown; for three objects, the third object's dates win.
                for (int i1 = 0; i1 < arr.length(); i1++) {
                    JSONObject obj = arr.getJSONObject(i1);

                    startdate = obj.getString("Start_Date");
                    enddate = obj.getString("End_Date");
                }
                // If the array is empty and the dates were never set, toString() throws here; the
                // catch below absorbs it and no dialog is shown. A missing key in any object ends
                // the task the same way.
                Log.i("START DATE",startdate.toString());
                Log.i("END DATE",enddate.toString());

                // Dialogs must be created and shown on the UI thread, so the popup is posted there
                // from the worker thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.i("Success","Showing Popup");
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                MainActivityAdmin.this,R.style.AppTheme_Dark_Dialog).create();



                            alertDialog.setTitle(Appname);
                            // Uses the organisation name read in onCreate with the dates just
                            // parsed, for example " Org\n Start Date: ...\n End Date: ... ".
                            alertDialog.setMessage(" "+Orgname+ "\n Start Date: "+startdate+"\n End Date: "+enddate+" ");
                            alertDialog.setIcon(R.drawable.logo);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {

                                }
                            });

                        alertDialog.show();// Showing Alert Message
                    }
                });

            }
            catch (Exception e){}
            return null;
        }
        /**
         * Shows a non-null message as a long toast; a null message shows nothing.
         */
        protected void onPostExecute(String message) {
            if (message != null) {
                Toast.makeText(MainActivityAdmin.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
