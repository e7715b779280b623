/*
 * Acts as the home screen after sign-in. onCreate reads the saved session from the shared
 * "MyPrefs" file, fills the navigation drawer header, wires a floating action menu (switch
 * account, call, rate, log out) and picks the first fragment from the "Menu" intent extra, falling
 * back to the home grid. After that, drawer items, toolbar menu items and the back key swap
 * fragments in R.id.frame or start other activities. The "UserSelection" key ties the flows
 * together: "0" sends the user to the account selection screen and "1" marks a student as chosen.
 * Every onPause starts a background task that reports the user's last-seen time.
 */
package info.norvolor.orbitschool;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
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

import info.norvolor.orbitschool.Tests.TestsFragment;
import info.norvolor.orbitschool.attendance.AttendanceFragment;
import info.norvolor.orbitschool.attendance.AttendanceSchoolFragment;
import info.norvolor.orbitschool.attendance.BiometricAttendFragment;
import info.norvolor.orbitschool.bus.BusFragment;
import info.norvolor.orbitschool.exam.ExamFragment;
import info.norvolor.orbitschool.fees.FeesFragment;
import info.norvolor.orbitschool.gallery.GalleryFragment;
import info.norvolor.orbitschool.gridhome.GridhomeFragmentNew;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.lecture.ViewPagerFragment;
import info.norvolor.orbitschool.lecturedaywise.LectdaywiseFragment;
import info.norvolor.orbitschool.meal.MealFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.notes.NotesFragment;
import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.remarks.RemarksFragment;
import info.norvolor.orbitschool.results.ResultFragment;
import info.norvolor.orbitschool.suggestion.SuggestionFragment;
import info.norvolor.orbitschool.testattendance.TestAttendanceFragment;
import info.norvolor.orbitschool.userselection.UserSelectionActivityNew;
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyStudentFragment;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps one instance of most screen fragments as fields, so returning to a screen through the
 * drawer or an extra reuses the same object for the life of this activity. The tests and exam
 * screens are built fresh on each selection because each one is created with a mode string.
 */
public class MainActivity extends AppCompatActivity {
    private FloatingActionButton fab;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ArrayList<String> students;
    private ArrayList<String> stdid;
    /**
     * Name of the private preferences file holding the session: login details, the chosen student
     * and the UserSelection flag. It is public static so other screens open the same file by name.
     */
    static public final String MyPREFERENCES = "MyPrefs";
    /**
     * Request code sent with permission requests. onRequestPermissionsResult acts only on results
     * that carry this code.
     */
    private static final int REQUEST_INTERNET = 200;
    /**
     * Time in milliseconds of the last back press that sent the user home. Because it is static,
     * it is shared by every instance of this activity and survives the activity being recreated.
     */
    private static long lastBackPressTime = 0;
    /**
     * Opened in onCreate from MyPREFERENCES, and read by every handler below.
     */
    private SharedPreferences registrationPreferences;
    /**
     * One editor is created in onCreate and reused by the switch-account handlers and the data
     * task. Staged values reach the file only when commit is called.
     */
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Cached connectivity result. The switch-account handlers refresh it right before use, so a
     * value from onCreate is never trusted later.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    DevelopmentFragment develop = new DevelopmentFragment();
    OverviewFragment over = new OverviewFragment();
    NoticeFragment not = new NoticeFragment();
    RemarksFragment rem = new RemarksFragment();
    ViewPagerFragment lect = new ViewPagerFragment();
    ExamFragment exm = new ExamFragment();
    AttendanceFragment atten = new AttendanceFragment();
    ResultFragment res = new ResultFragment();
    SuggestionFragment sug = new SuggestionFragment();
    SupportFragment sup = new SupportFragment();
    FeesFragment fees = new FeesFragment();
    BusFragment bus = new BusFragment();
    MealFragment meal = new MealFragment();
    BiometricAttendFragment biometric=new BiometricAttendFragment();
    AttendanceSchoolFragment schoolatt=new AttendanceSchoolFragment();
    GridhomeFragmentNew grid=new GridhomeFragmentNew();
    GalleryFragment gal=new GalleryFragment();
    ViewEmergencyStudentFragment viewemer=new ViewEmergencyStudentFragment();
    NotesFragment notes=new NotesFragment();
    LectdaywiseFragment lectday=new LectdaywiseFragment();
    TestsFragment tests=new TestsFragment();
    TestAttendanceFragment testatt= new TestAttendanceFragment();
    OverviewFragmentCopy overcopy=new OverviewFragmentCopy();


    String Type;
    String jsonStr,jsonStr1,UID;
    FragmentTransaction fragmentTransaction;
    TextView TVStudentname,TVClass,TVDiv,TVSID,TVGrno,TVOrgname;
    /**
     * Session values copied out of preferences in onCreate, plus values that AsyncCallWSDATA fills
     * from the server response before saving them back.
     */
    String stdname,stdclass,stddiv,stdgrno,stdrollno,stdbatch,stdname_id,stdtype, MatStudent,Appname,CallPhone,Address,Srno,Role,Mobile,Orgname,student_id,B_Code,B_Name,Grno,Rollno,Batch,Std,Div,Medium,GK_ID,Org_Name,SName,lecttype,atttype,testtype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These three resource strings choose screen variants. lect_type "DAYWISE" selects the
        // day-wise lecture screen. att_type "BIOMETRIC" or "DAYWISE" selects the attendance
        // screen. test_type "TEST" selects TestsFragment over ExamFragment.
        lecttype= getApplicationContext().getResources().getString(R.string.lect_type);
        atttype= getApplicationContext().getResources().getString(R.string.att_type);
        testtype= getApplicationContext().getResources().getString(R.string.test_type);

        // Every screen that reads "MyPrefs" shares this one file.
        registrationPreferences=this.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // This editor persists only what is put on it and committed. The logout handlers use a
        // separate edit() call to clear the file.
        registerationPrefsEditor = registrationPreferences.edit();
        Appname=getApplicationContext().getResources().getString(R.string.app_name);
        Address=getApplicationContext().getResources().getString(R.string.address);
        CallPhone=getApplicationContext().getResources().getString(R.string.phonecall);
        cd = new ConnectionDetector(this);
        // Connectivity is checked once at startup; handlers that need it check again at click
        // time.
        isInternetPresent = cd.isConnectingToInternet();

        /*  Dashboard Code */
        View Switch =  findViewById(R.id.switch_user);
        View Call =  findViewById(R.id.call);
        View Rate =  findViewById(R.id.rate);
        View Logout =  findViewById(R.id.logout);
        final FloatingActionsMenu menuMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Starts the floating action menu closed, so the dimming overlay below matches its state.
        menuMultipleActions.collapse();

        // A stored value of "0" means no student is chosen yet or the user asked to switch, so
        // control goes to the selection screen. A missing key reads as "" and does not redirect.
        if(registrationPreferences.getString("UserSelection", "").equals("0"))
        {   Intent i=new Intent(MainActivity.this,UserSelectionActivityNew.class);
            // finish() does not return from onCreate, so the rest of this setup still runs for
            // this instance before it is destroyed.
            finish();
            startActivity(i);
        }
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // The frame's background acts as a scrim over the content. Alpha 0 makes it fully
        // transparent while the menu is closed.
        frameLayout.getBackground().setAlpha(0);
        final FloatingActionsMenu fabMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Expanding the menu dims the content and intercepts taps. Collapsing it removes both, so
        // the overlay and the menu stay in step.
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // Alpha runs from 0 to 255, so 240 leaves the scrim about 94 percent opaque.
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        fabMenu.collapse();
                        // Returning true consumes the touch, so a tap on the dimmed area only
                        // closes the menu and never reaches the views underneath.
                        return true;
                    }
                });
            }
            @Override
            public void onMenuCollapsed() {
                frameLayout.getBackground().setAlpha(0);
                // Clearing the listener lets touches reach the content again once the menu is
                // closed.
                frameLayout.setOnTouchListener(null);
            }
        });
        Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching needs the network because the selection screen loads accounts, so
                // connectivity is re-read at click time.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent)
                {   registerationPrefsEditor.putString("UserSelection","0");
                    // commit writes synchronously, so the flag is on disk before this activity
                    // finishes and the selection screen starts.
                    registerationPrefsEditor.commit();
                    Intent i = new Intent(MainActivity.this, UserSelectionActivityNew.class);
                    menuMultipleActions.collapse();
                    // Finishing first removes this screen from the back stack, so Back on the
                    // selection screen does not return to stale data.
                    finish();
                    startActivity(i);}
                else
                { Toast.makeText(MainActivity.this, "No Internet Connection - Can't Switch Accounts", Toast.LENGTH_LONG).show();
                    menuMultipleActions.collapse(); }
            }
        });
        Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and the user must
                // place the call, so no call permission is needed here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + CallPhone));
                menuMultipleActions.collapse();
                MainActivity.this.startActivity(intent);
            }
        });
        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through the market scheme. startActivity throws
                // ActivityNotFoundException when no installed app handles that scheme, and the
                // catch turns this into a toast.
                intent.setData(Uri.parse("market://details?id=info.norvolor.orbitschool&hl=en"));
                menuMultipleActions.collapse();
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No Store App Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuMultipleActions.collapse();
                /* Dialog Then Delete the User Details */
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                alertDialog.setTitle("Warning...");
                alertDialog.setMessage("Do you really want to Log Out ?");
                alertDialog.setIcon(R.drawable.exit);
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        // clear() removes every key in MyPrefs, including data written by other
                        // screens. The next start therefore begins from the intro flow with
                        // nothing saved.
                        registrationPreferences.edit().clear().commit();
                        Intent i = new Intent(MainActivity.this, IntroActivity.class);
                        menuMultipleActions.collapse();
                        finish();
                        startActivity(i);
                    } });
                // NO does nothing beyond the dialog's own dismissal.
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    } });
                alertDialog.show();
            }
        });

        // Each read falls back to "" when the key is absent, for example right after a logout
        // cleared the file.
        Orgname =registrationPreferences.getString("Org", "");
        Role =registrationPreferences.getString("Role", "");
        Mobile =registrationPreferences.getString("Username", "");
        Srno =registrationPreferences.getString("SrNo", "");
        B_Code =registrationPreferences.getString("BCode", "");
        Medium =registrationPreferences.getString("Medium", "");
        GK_ID =registrationPreferences.getString("GK_ID", "");
        student_id=registrationPreferences.getString("Student_Id","");

        // GK_ID is the identifier the last-seen task sends for the Student role.
        Log.i("GK_ID",GK_ID);
        UID=getApplicationContext().getResources().getString(R.string.uid);
/*--------------------------------------------------navigationbar-----------------------------------------------------------*/
        View header=((NavigationView)findViewById(R.id.navigationView)).getHeaderView(0);
        TVStudentname=(TextView)header.findViewById(R.id.tvstudent);
        TVClass=(TextView)header.findViewById(R.id.tvstdclass);
        TVDiv=(TextView)header.findViewById(R.id.tvstddiv);
        TVGrno=(TextView)header.findViewById(R.id.tvstdgrno);
        TVOrgname=(TextView)header.findViewById(R.id.orgname);
        navigationView=(NavigationView) findViewById(R.id.navigationView);

        stdname_id =registrationPreferences.getString("Student_Id", "");
        stdname =registrationPreferences.getString("Student Name", "");
        MatStudent =registrationPreferences.getString("MatStudent", "");
        stdtype =registrationPreferences.getString("Type", "");
        stdclass= registrationPreferences.getString("Std_Name","");
        stdgrno=registrationPreferences.getString("GK_UID","");
        stdbatch=registrationPreferences.getString("Batch_Name","");
        // stdrollno reads the same "GK_UID" key as stdgrno.
        stdrollno=registrationPreferences.getString("GK_UID", "");

        TVStudentname.setText(stdname);
        TVClass.setText("Class: "+stdclass);
        TVDiv.setText("Batch: "+stdbatch);
        // The Student ID line shows the value stored under "Student_Id".
        TVGrno.setText("Student ID: "+stdname_id);
        // Handles drawer taps: the drawer closes first, then the chosen item replaces the fragment
        // in R.id.frame or starts another activity.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the tapped item's checked state by hand on every tap.
                if(menuItem.isChecked()) {
                    menuItem.setChecked(false);
                }
                else {
                    menuItem.setChecked(true);
                }
                // drawerLayout is assigned further down in onCreate, but that runs before any tap
                // can reach this listener, so it is set by the time this line runs.
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId()) {
                    case R.id.overview:
                        fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        // The drawer's overview entry shows overcopy, while the "TOD" extra below
                        // shows over.
                        fragmentTransaction.replace(R.id.frame,overcopy);
                        fragmentTransaction.commit();
                        break;
                    case R.id.notes:
                        fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame,notes);
                        fragmentTransaction.commit();
                        break;

                    case R.id.daily:
                        // Opened without a "Tab" extra, unlike the Homework, Classwork and
                        // Assignment extras below.
                        Intent i=new Intent(MainActivity.this,DailyActivity.class);
                        startActivity(i);
                        break;

                    case R.id.notice:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, not);
                        fragmentTransaction.commit();
                        break;
                    case R.id.emergency:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, viewemer);
                        fragmentTransaction.commit();
                        break;
                    case R.id.fees:
                       fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fees);
                        fragmentTransaction.commit();
                        break;
                    case R.id.attendance:

                        // Chosen by the att_type resource. For example, "BIOMETRIC" shows
                        // biometric, "DAYWISE" shows schoolatt, and any other value, including an
                        // empty one, shows atten.
                        if(atttype.equals("BIOMETRIC")){
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, biometric);
                            fragmentTransaction.commit();
                        }
                        else if(atttype.equals("DAYWISE"))
                        {
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, schoolatt);
                            fragmentTransaction.commit();
                        }

                        else{
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, atten);
                            fragmentTransaction.commit(); }

                        break;

                    case R.id.lect:
                        // lect_type "DAYWISE" shows the day-wise lecture screen; any other value
                        // shows the pager-based lecture screen.
                        if(lecttype.equals("DAYWISE")){
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, lectday);
                            fragmentTransaction.commit();
                        }
                        else {
                            fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, lect);
                            fragmentTransaction.commit();
                        }
                        break;
                    case R.id.testattendance:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, testatt);
                        fragmentTransaction.commit();
                        break;
                    case R.id.testschedule:
                        // With test_type "TEST" the schedule comes from TestsFragment in
                        // "Schedule" mode; otherwise ExamFragment is built in "Examination" mode.
                        if(testtype.equals("TEST")){
                            TestsFragment testSchedule=TestsFragment.newInstance("Schedule");
                            fragmentTransaction=getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame,testSchedule);
                            fragmentTransaction.commit();
                        }
                        else{
                            ExamFragment examination=ExamFragment.newInstance("Examination");
                             fragmentTransaction=getSupportFragmentManager().beginTransaction();
                             fragmentTransaction.replace(R.id.frame,examination);
                              fragmentTransaction.commit();
                        }
                        break;
                    case R.id.testresults:
                        // Same split for results: TestsFragment "Results" when test_type is
                        // "TEST", else ExamFragment "Results".
                        if(testtype.equals("TEST")) {
                            TestsFragment testResults=TestsFragment.newInstance("Results");
                            fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame,testResults);
                        fragmentTransaction.commit();
                        }
                        else{
                            ExamFragment examResults=ExamFragment.newInstance("Results");
                            fragmentTransaction=getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame,examResults);
                            fragmentTransaction.commit();
                        }
                        break;

                    case R.id.gallery:
                        fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame,gal);
                        fragmentTransaction.commit();
                        break;
                    case R.id.remarks:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, rem);
                        fragmentTransaction.commit();
                        break;

                    case R.id.Suggestion:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sug);
                        fragmentTransaction.commit();
                        break;

                    case R.id.Support:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sup);
                        fragmentTransaction.commit();
                        break;

                    case R.id.Rate:
                        // Same store link and fallback toast as the floating Rate button.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=info.norvolor.orbitschool&hl=en"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "No Store App Found", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    default:
                        // An id with no case here only shows a toast, but the tap still counts as
                        // handled.
                        Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show(); return true;
                }
                // Returning true tells NavigationView to show the item as selected.
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Links the drawer to the toolbar so the toolbar's navigation icon opens and closes it.
        // The two strings are the accessibility labels for opening and closing.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open, R.string.lbl_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registering the toggle as the drawer listener lets it follow the drawer's slide and open
        // and close events.
        drawerLayout.setDrawerListener(actionBarDrawerToggle); //enable click on nav bar
        // syncState draws the icon to match the drawer's current state; without it the icon may
        // not appear until the drawer moves.
        actionBarDrawerToggle.syncState(); //add humburger button on action bar

        /*----------------------------Extras------------------------------*/
        String menuFragment = getIntent().getStringExtra("Menu");
        // If none Start Home Fragment
        if(menuFragment!=null) {
            Log.i("Extra",menuFragment);
            if (menuFragment.equals("Notice")) {
                Log.i("Extra","1");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, not);
                fragmentTransaction.commit();
            } else if (menuFragment.equals("Homework")) {
                Log.i("Extra","2");
                Intent ii=new Intent(this,DailyActivity.class);
                ii.putExtra("Tab","Homework");
                startActivity(ii);
            } else if (menuFragment.equals("Classwork")) {
                Log.i("Extra","3");
                Intent ii=new Intent(this,DailyActivity.class);
                ii.putExtra("Tab","Classwork");
                startActivity(ii);
            }
            else if (menuFragment.equals("Assignment")) {
                Log.i("Extra","4");
                Intent ii=new Intent(this,DailyActivity.class);
                ii.putExtra("Tab","Assignment");
                startActivity(ii);
            } else if (menuFragment.equals("Attendance")) {
                Log.i("Extra","5");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, atten);
                fragmentTransaction.commit();
            } else if (menuFragment.equals("Remarks")) {
                Log.i("Extra","6");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, rem);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Results")) {
                Log.i("Extra","7");
                ExamFragment examResults=ExamFragment.newInstance("Results");
                fragmentTransaction=getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,examResults);
               fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Syllabus")) {
                Log.i("Extra","8");
                ExamFragment syllabus=ExamFragment.newInstance("Syllabus");
                fragmentTransaction=getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,syllabus);
                 fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Exam Timetable")) {
                Log.i("Extra","9");
                ExamFragment examination=ExamFragment.newInstance("Examination");
                fragmentTransaction=getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,examination);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Fees")) {
                Log.i("Extra","10");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,fees);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Gallery")) {
                Log.i("Extra","11");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,gal);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Bus Route")) {
                Log.i("Extra","12");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,bus);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Meal Calendar")) {
                Log.i("Extra","13");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,meal);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("Notes")) {
                Log.i("Extra","14");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,notes);
                fragmentTransaction.commit();
            }
            else if (menuFragment.equals("TOD")) {
                Log.i("Extra","15");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,over);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Emergency")) {
                Log.i("Extra","16");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,viewemer);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Lecture-Daywise")) {
                Log.i("Extra","17");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,lectday);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Lecture-Fixed")) {
                Log.i("Extra","18");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,lect);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Test Schedule")) {
                Log.i("Extra","19");
                TestsFragment testSchedule=TestsFragment.newInstance("Schedule");
                fragmentTransaction=getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,testSchedule);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Test Result")) {
                Log.i("Extra","20");
                TestsFragment test=TestsFragment.newInstance("Results");
                fragmentTransaction=getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,test);
                fragmentTransaction.commit();
            }

            else if (menuFragment.equals("Test Attendance")) {
                Log.i("Extra","21");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,testatt);
                fragmentTransaction.commit();
            }

            else {
                Log.i("Extra","Last");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, grid);
                fragmentTransaction.commit();;
            }
        }
        else
        { Log.i("Extra","EMPTY");
        GridhomeFragmentNew grid = new GridhomeFragmentNew();
        FragmentTransaction fragmentTransaction1=getSupportFragmentManager().beginTransaction();
        fragmentTransaction1.replace(R.id.frame,grid);
        fragmentTransaction1.commit();

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
         // Resets the toolbar title to the app name every time the activity returns to the
         // foreground.
         String Title=getResources().getString(R.string.app_name);
        setTitle(Title);
    }
    @Override
    public void onPause()
    { super.onPause();
        Log.i("Paused","Called");
        // A fresh task is created on each pause because an AsyncTask instance can be executed only
        // once.
        AsyncCallLastseen task1 = new AsyncCallLastseen();
        task1.execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Defaults to handled; only the branch for other ids asks the superclass.
        boolean result = true;

        // The action_sort item shows an about dialog built from the app_name and address
        // resources.
        if (id == R.id.action_sort) {
            // The version shown is this fixed number, not read from the package.
            int versionCode=2;
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this,R.style.AppTheme_Dark_Dialog).create();
            alertDialog.setTitle(Appname);
            // The message is the address, a version line, a blank line and the credit line.
            alertDialog.setMessage(" "+Address+"\n Version: " + Integer.toString(versionCode)
                    + "\n\n Developed by: Northwind Apps");
            alertDialog.setIcon(R.drawable.logo);
            // The single button opens NorvoLorActivity. Closing the dialog any other way does
            // nothing.
            alertDialog.setButton("Show Developer Profile", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i=new Intent(MainActivity.this,NorvoLorActivity.class);
                    startActivity(i);
                }});

            alertDialog.show();



        }
        else
        {
            // For the logout id the dialog is shown, and control then continues to the
            // action_search test below. Because that id is not action_search, result comes from
            // the superclass.
            if(id==R.id.logout)
            {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                alertDialog.setTitle("Warning...");
                alertDialog.setMessage("Do you really want to Log Out ?");
                alertDialog.setIcon(R.drawable.exit);
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        // Clears the whole session file, just like the floating Logout button.
                        // This copy does not collapse the floating menu.
                        registrationPreferences.edit().clear().commit();
                        Intent i = new Intent(MainActivity.this, IntroActivity.class);
                        finish();
                        startActivity(i);
                    } });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    } });
                alertDialog.show();

            }
            // Switch account from the toolbar: the same connectivity check, "UserSelection" = "0"
            // write and redirect as the floating Switch button.
            if(id==R.id.action_search)
            {   isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent){
                    registerationPrefsEditor.putString("UserSelection","0");
                    registerationPrefsEditor.commit();
                    Intent i=new Intent(this,UserSelectionActivityNew.class);
                    finish();
                    startActivity(i);
                }
                else{
                    Toast.makeText(MainActivity.this, "No Internet Connection - Can't Switch Accounts", Toast.LENGTH_LONG).show();
                }
            }
            else {
                // Any other id, including the home or up button, is passed to the superclass.
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // The first press, or one more than 1000 ms after the last recorded press, goes home. For
        // example, presses at 5000 and 5600 ms: the first shows the grid and records 5000, and the
        // second finds 5000 < 4600 false and exits. A press at 6200 instead finds 5000 < 5200 true
        // and goes home again.
        if (lastBackPressTime < System.currentTimeMillis() - 1000) {
            Log.i("EDUCARE","im inside if condition");
            lastBackPressTime = System.currentTimeMillis();
            // A new grid instance is built on each such press rather than reusing the grid field.
            GridhomeFragmentNew grid = new GridhomeFragmentNew();
            FragmentTransaction fragmentTransaction1=getSupportFragmentManager().beginTransaction();
            fragmentTransaction1.replace(R.id.frame,grid);
            fragmentTransaction1.commit();

        } else {
            // The default behaviour pops the back stack or finishes the activity.
            super.onBackPressed();
        }
    }


/**
 * Shows a one-button message dialog on the given context. status picks the success icon when true
 * and the fail icon when false.
 */
public void showAlertDialog(Context context,String title,String message,Boolean status)
{
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(status?R.drawable.success:R.drawable.fail);
        // The OK handler is empty; the dialog closes through its built-in dismissal on any button
        // press.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
@Override
    public void onClick(DialogInterface dialog, int i) { }
        });
        alertDialog.show();
        }

        public void showLogoutDialog(){
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for REQUEST_INTERNET with at least one entry are examined. An empty
        // grantResults array, which the platform delivers when a request is interrupted, is
        // ignored.
        if (requestCode == REQUEST_INTERNET && grantResults.length > 0) {
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_DENIED) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_INTERNET);
        }
        }
        }
        }

/*-------------------------------------------------------------------------------------------------------------*/

private class  AsyncCallLastseen extends AsyncTask<String, Void, Void>
{
    boolean failure = false;
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground and only logs.
        Log.i("Pause","Webservice Started");
    }
    @Override
    protected Void doInBackground(String... params)
    {
        // Any failure in the network call or logging is swallowed, so a failed report leaves no
        // trace beyond the log.
        try
        {
            Log.i("srno",Srno);
            Log.i("role",Role);
            ServiceSetPara serv = new ServiceSetPara();
            // Students are identified by GK_ID; every other role is identified by the stored
            // "Username" value, held here in Mobile.
            if(Role.equals("Student"))
            { jsonStr1 = serv.JSONINSERTLASTSEEN(GK_ID,Role,"InsertLastseen");}
            else
            {jsonStr1 = serv.JSONINSERTLASTSEEN(Mobile,Role,"InsertLastseen");
            }

            // Logs the raw server reply to the last-seen call.
            Log.i("Response Lastseen",jsonStr1);
        }
        catch (Exception e)
        {
        }

        // The task has no result; its generic result type is Void, so null is the only value it
        // can return.
        return null;
    }
    protected void onPostExecute(String message)
    {
        if (message != null)
        {
            Toast.makeText(MainActivity.this,message,Toast.LENGTH_LONG).show();
        }
    }
}

/*-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
private class  AsyncCallWSDATA extends AsyncTask<String, Void, Void>
{
    boolean failure = false;
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
    /**
     * Fetches the account data for Srno and Role on a background thread, then hands the values to
     * the UI thread to be saved as the default student.
     */
    @Override
    protected Void doInBackground(String... params)
    {
        try
        {
            Log.i("srno",Srno);
            Log.i("role",Role);
            ServiceSetPara serv = new ServiceSetPara();
            // Blocking network call made off the main thread, as doInBackground requires.
            jsonStr=serv.JSONGETDATA(Srno,Role,"GetData");
            // Parsing throws when the reply is not a JSON array, and the catch below ends the task
            // with nothing saved.
            JSONArray arr=new JSONArray(jsonStr);
            Log.i("Response Login",jsonStr);

            System.out.println(jsonStr.length());
            // Each element overwrites the same fields, so only the last object's values survive.
            // With an empty array the fields keep whatever they held before.
            for (int i=0; i < arr.length();i++)
            {
                JSONObject obj = arr.getJSONObject(i);
                student_id=obj.getString("Student_Id");
                B_Code=obj.getString("B_Code");
                B_Name=obj.getString("B_Name");
                Type=obj.getString("Type");
                Medium=obj.getString("Medium");
                Grno=obj.getString("GR_No");
                Rollno=obj.getString("Roll_No");
                Batch=obj.getString("Batch");
                Std=obj.getString("Std");
                Div=obj.getString("Div");
            }
            Log.i("Students", students.toString());
            Log.i("SID", stdid.toString());
            // The preference writes are posted to the main thread, so they run after this
            // background method has already moved on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        // Saving Student Details As Default User
                        Log.i("Success","Saving Default User and entering");
                        registerationPrefsEditor.putString("Student_Id",student_id);
                        // "1" marks a student as chosen, so the redirect check in onCreate no
                        // longer fires.
                        registerationPrefsEditor.putString("UserSelection","1");
                        registerationPrefsEditor.putString("Student Name",SName);
                        registerationPrefsEditor.putString("SrNo",Srno);
                        registerationPrefsEditor.putString("Role",Role);
                        registerationPrefsEditor.putString("BCode",B_Code);
                        registerationPrefsEditor.putString("BName",B_Name);
                        registerationPrefsEditor.putString("Type",Type);
                        registerationPrefsEditor.putString("Medium",Medium);
                        registerationPrefsEditor.putString("GrNo",Grno);
                        registerationPrefsEditor.putString("Rollno",Rollno);
                        registerationPrefsEditor.putString("Batch",Batch);
                        registerationPrefsEditor.putString("Std",Std);
                        registerationPrefsEditor.putString("Div",Div);
                        // Every put above reaches the file together in this single synchronous
                        // commit.
                        registerationPrefsEditor.commit();
                        Log.i("Success","Saving Complete");
                    }
                }
            });

        }
        catch (Exception e)
        {
        }

        return null;
    }

    protected void onPostExecute(String message)
    {if (message != null)
    { Toast.makeText(MainActivity.this,message,Toast.LENGTH_LONG).show(); }
    }
}

}
