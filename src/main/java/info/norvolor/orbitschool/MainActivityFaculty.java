/*
 * Hosts the faculty home. onCreate reads display strings and two feature switches (lect_type,
 * fac_att_type) from resources, wires the floating action menu, fills the drawer header from the
 * login prefs and shows the faculty grid in R.id.frame. Every screen change goes through show,
 * which replaces the frame and adds a back-stack entry, and onBackPressed falls back to the grid.
 * Logout clears all of "MyPrefs" and restarts at IntroActivity, and every onPause posts the
 * last-seen time using the faculty id, UID and BCode stored in those prefs.
 */
package info.norvolor.orbitschool;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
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

import info.norvolor.orbitschool.adminsearchstudent.AdminSearchStudent;
import info.norvolor.orbitschool.admintod.AdminTodFragment;
import info.norvolor.orbitschool.chatadminlist.AdminChatListFragment;
import info.norvolor.orbitschool.facbiometric.BiometricAttendFragment;
import info.norvolor.orbitschool.faclectures.LectFacultyFragment;
import info.norvolor.orbitschool.facultyattendance.FacultyAttendance;
import info.norvolor.orbitschool.facultyleave.FacultyLeaveFragment;
import info.norvolor.orbitschool.gridfaculty.FacultyGridhomeFragmentNew;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyFragment;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

/**
 * Faculty home screen, the mirror of MainActivityAdmin: toolbar, navigation drawer, floating
 * action menu (call support, rate, logout) and the fragment shown in R.id.frame. The drawer opens
 * the faculty functions that the home grid has no tile for, as the older faculty grid opened them.
 */
public class MainActivityFaculty extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Loaded once in onCreate from string resources; lecttype and Fac_Att_Type decide whether the
     * lectures and biometric drawer entries open their screens or only show a toast.
     */
    String Address, CallPhone, Appname, lecttype, Fac_Att_Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_faculty);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        registrationPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        Appname = getResources().getString(R.string.app_name);
        Address = getResources().getString(R.string.address);
        CallPhone = getResources().getString(R.string.masyssupport);
        lecttype = getResources().getString(R.string.lect_type);
        Fac_Att_Type = getResources().getString(R.string.fac_att_type);

        final FloatingActionsMenu menuMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Starts collapsed so the menu's state matches the invisible overlay set just below.
        menuMultipleActions.collapse();
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // The overlay background is fully transparent (alpha 0 of 255) while the menu is closed;
        // expanding raises it to 240, nearly opaque.
        frameLayout.getBackground().setAlpha(0);
        menuMultipleActions.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                frameLayout.getBackground().setAlpha(240);
                // While the menu is expanded, any touch on the overlay collapses it and returns
                // true, so that touch does not reach the screen underneath.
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
                frameLayout.getBackground().setAlpha(0);
                // Dropping the listener stops the overlay from collapsing a menu that is already
                // closed.
                frameLayout.setOnTouchListener(null);
            }
        });

        findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer prefilled with the masyssupport number; ACTION_DIAL leaves
                // placing the call to the user.
                intent.setData(Uri.parse("tel:" + CallPhone));
                menuMultipleActions.collapse();
                startActivity(intent);
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=info.norvolor.orbitschool&hl=en"));
                menuMultipleActions.collapse();
                // On a device with no app for the market: scheme, startActivity throws
                // ActivityNotFoundException, and a toast is shown instead.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No Store App Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuMultipleActions.collapse();
                logout();
            }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigationView);
        // The header shows "Faculty Name" and "Qualification" as stored at login; a missing key
        // gives empty text.
        View header = navigationView.getHeaderView(0);
        ((TextView) header.findViewById(R.id.tvadminname)).setText(registrationPreferences.getString("Faculty Name", ""));
        ((TextView) header.findViewById(R.id.tvadmindesignation)).setText("Qualification: " + registrationPreferences.getString("Qualification", ""));
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The checked state is flipped rather than set, so choosing the same item twice
                // unchecks it.
                menuItem.setChecked(!menuItem.isChecked());
                drawerLayout.closeDrawers();
                // Each case passes a new fragment instance to show, so picking entries repeatedly
                // keeps adding back-stack entries.
                switch (menuItem.getItemId()) {
                    case R.id.fac_tod:
                        show(new AdminTodFragment());
                        break;
                    case R.id.fac_search:
                        show(new AdminSearchStudent());
                        break;
                    case R.id.fac_lectures:
                        // An exact, case-sensitive match on the resource value; any other value
                        // blocks the lectures screen and only shows the toast.
                        if (lecttype.equals("DAYWISE")) {
                            show(new LectFacultyFragment());
                        } else {
                            Toast.makeText(getApplicationContext(), "Access Denied !! Fixed Lectures System Is Active. ", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.fac_myattendance:
                        if (Fac_Att_Type.equals("BIOMETRIC")) {
                            show(new BiometricAttendFragment());
                        } else {
                            Toast.makeText(getApplicationContext(), "Biometric Attendance System Not Activated Yet", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.fac_attendance:
                        show(new FacultyAttendance());
                        break;
                    case R.id.fac_leave:
                        show(new FacultyLeaveFragment());
                        break;
                    case R.id.fac_messages:
                        show(new AdminChatListFragment());
                        break;
                    case R.id.fac_circulars:
                        show(new ViewEmergencyFragment());
                        break;
                    case R.id.Support:
                        show(new SupportFragment());
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        });

        // The item listener above reads drawerLayout only when an item is tapped, by which time
        // this assignment has run.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Ties the toolbar's drawer icon to the drawer; syncState draws the icon to match the
        // drawer's current closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open, R.string.lbl_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The first screen also goes through show, so it becomes the first back-stack entry.
        show(new FacultyGridhomeFragmentNew());
    }

    /**
     * Replaces whatever R.id.frame holds and records the change under the name "s"; every entry
     * shares that name, so only the entry count matters to onBackPressed.
     */
    private void show(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.addToBackStack("s");
        fragmentTransaction.commit();
    }

    private void logout() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivityFaculty.this);
        alertDialog.setTitle("Warning...");
        alertDialog.setMessage("Do you really want to Log Out ?");
        alertDialog.setIcon(R.drawable.exit);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the cleared login is on disk before
                // IntroActivity starts; clearing the whole file also drops the cached push id.
                registrationPreferences.edit().clear().commit();
                // finish removes this screen, so pressing back from IntroActivity does not return
                // to the logged-out home.
                finish();
                startActivity(new Intent(MainActivityFaculty.this, IntroActivity.class));
            }
        });
        alertDialog.setNegativeButton("NO", null);
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the title each time the activity returns, since the fragments set their own
        // titles in their onResume.
        setTitle(Appname);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when another activity opens over this one or the app goes
        // to the background.
        new AsyncCallLastseen().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_sort opens the About dialog with the app name and address; its single button
        // opens NorvoLorActivity.
        if (id == R.id.action_sort) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivityFaculty.this, R.style.AppTheme_Dark_Dialog).create();
            alertDialog.setTitle(Appname);
            alertDialog.setMessage(" " + Address + "\n Version: 2\n\n Developed by: Acme Software");
            alertDialog.setIcon(R.drawable.logo);
            alertDialog.setButton("Show Developer Profile", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(MainActivityFaculty.this, NorvoLorActivity.class));
                }
            });
            alertDialog.show();
            return true;
        } else if (id == R.id.logout) {
            logout();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so the timestamp outlives this activity instance and is shared by every instance in
     * the process.
     */
    private static long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // When one back-stack entry is left, the frame is replaced by a fresh grid, without adding
        // an entry, before the press is passed on.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, new FacultyGridhomeFragmentNew());
            fragmentTransaction.commit();
        }
        // Presses within 1000 ms of the last handled one are ignored: presses at t and t+600 ms
        // act once, and a third at t+1200 ms acts again.
        if (lastBackPressTime < System.currentTimeMillis() - 1000) {
            lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    /**
     * Sends the faculty member's last-seen time, as MainActivity does for parents and students.
     */
    private class AsyncCallLastseen extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // Sends "Faculty ID", "UID" and "BCode" from prefs with the "InsertLastseen"
                // action; missing keys go as empty strings.
                String reply = new ServiceSetAdmin().JSONFACULTYLASTSEEN(registrationPreferences.getString("Faculty ID", ""),
                        registrationPreferences.getString("UID", ""), registrationPreferences.getString("BCode", ""), "InsertLastseen");
                // The reply is only logged; any exception, for example with no connection, ends
                // the task without any visible effect.
                Log.i("Response Lastseen", String.valueOf(reply));
            } catch (Exception e) {
            }
            return null;
        }
    }
}
