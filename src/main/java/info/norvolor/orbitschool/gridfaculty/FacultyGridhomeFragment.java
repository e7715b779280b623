/*
 * Shows the faculty home screen: a header with the faculty name, six shortcut cards and an image
 * grid, each of which swaps the fragment in the host activity's R.id.frame container for another
 * screen. String resources decide whether the schedule and attendance cards navigate or only show
 * a toast, and the MyPrefs shared preferences file supplies the signed-in faculty name. Four of
 * the cards open the same branch-selection fragment and differ only in the "Transferto" preference
 * they write just before the transaction. Every navigation casts the host to MainActivityFaculty,
 * so the fragment works only inside that activity and its frame container.
 */
package info.norvolor.orbitschool.gridfaculty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.MainActivityFaculty;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SupportFragment;
import info.norvolor.orbitschool.adminbarchart.AdminBarchart;
import info.norvolor.orbitschool.adminclickshare.AdminClickShareFragment;
import info.norvolor.orbitschool.adminfeesreport.AdminFeesReportFragment;
import info.norvolor.orbitschool.adminholiday.AdminHolidayFragment;
import info.norvolor.orbitschool.adminlecture.AdminLectureFragment;
import info.norvolor.orbitschool.adminnotice.AdminNoticeFragment;
import info.norvolor.orbitschool.adminorgfees.AdminOrgFeesReport;
import info.norvolor.orbitschool.adminremarks.AdminRemarksFragment;
import info.norvolor.orbitschool.adminsearchstudent.AdminSearchStudent;
import info.norvolor.orbitschool.adminsuggestion.ViewSuggestionFragment;
import info.norvolor.orbitschool.admintod.AdminTodFragment;
import info.norvolor.orbitschool.chatadminlist.AdminChatListFragment;
import info.norvolor.orbitschool.emergencycircular.EmergencyCircularFragment;
import info.norvolor.orbitschool.fac_branck_selection.FacultyBranchSelectionFragment;
import info.norvolor.orbitschool.facbiometric.BiometricAttendFragment;
import info.norvolor.orbitschool.faclectures.LectFacultyFragment;
import info.norvolor.orbitschool.faculty_hw_cw.FacultyClassworkHomework;
import info.norvolor.orbitschool.facultyattendance.FacultyAttendance;
import info.norvolor.orbitschool.facultyleave.FacultyLeaveFragment;
import info.norvolor.orbitschool.gallery.GalleryFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.takeattendance.TakeAttFragment;
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyFragment;

/**
 * Holds the views, settings and destination fragments for the home screen. Everything is wired up
 * in onCreateView, so the type strings, preferences and view fields are null until the view has
 * been created; only the preset destination fragments exist earlier.
 */
public class FacultyGridhomeFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores its argument and onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the private shared preferences file that supplies the login values and receives the
     * Transferto choice.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    private String mParam1;
    LinearLayout linearLayout;
    TextView tvstdclass, tvstddiv;
    RecyclerView recyclerView;
    TextView TVGrno, TVClass, TVDiv;
    ConnectionDetector cd;
    FragmentTransaction fragmentTransaction;
    Boolean isInternetPresent = false;
    String jsonStr;
    String[] gridViewString;
    LinearLayout class_home;
    /**
     * Opened in onCreateView. The editor is kept in a field so that the card handlers can write
     * Transferto without reopening the file.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private final String PATH = "/data/data/info.norvolor.orbitschool/";
    GridView androidGridView;
    String stdbatch, stdgrno, stdclass, stddiv, stdname, stdtype, facultry_no, faculty_name;
    String Splashimage, Overviewimage, Fac_Att_Type, Stud_Att_Type, lecttype;

    /**
     * These destination fragments are created once with this home fragment and reused on every
     * click of their card, while the grid handler builds its destinations anew on each tap.
     */
    AdminNoticeFragment adminnotice = new AdminNoticeFragment();
    FacultyClassworkHomework homework = new FacultyClassworkHomework();
    LectFacultyFragment lectFacultyFragment = new LectFacultyFragment();
    /**
     * One instance serves all four branch-selection cards, so its destination depends only on the
     * Transferto value written just before it is shown.
     */
    FacultyBranchSelectionFragment branchSelection = new FacultyBranchSelectionFragment();
    CardView MySchedule, MyAttendance, StudentAttendance, StudentHw, Notice, Clickshare;
    TakeAttFragment takeatt = new TakeAttFragment();
    BiometricAttendFragment att = new BiometricAttendFragment();
    String Menu1, Menu2, Menu3, Menu_Desc1, Menu_Desc2, Menu_Desc3;


    /**
     * Grid icons, passed with the faculty_grid_menu strings to the adapter and paired with them by
     * index. The index order is the same as the position branches in the item click handler, so
     * the last entry, index 11, lines up with the store-opening branch.
     */
    int[] gridViewImageId = new int[]{
            R.drawable.agridthoughts,
            R.drawable.agridnotice,
            R.drawable.agridclickshare,
            R.drawable.agridremarks,
            R.drawable.agridstudent,
            R.drawable.agridfaculty,
            R.drawable.agridattendance,
            R.drawable.agridleave,
            R.drawable.agridmessage,
            R.drawable.agridemergency,
            R.drawable.gridsupport,
            R.drawable.gridrate,
    };

    /**
     * A public no-argument constructor is required because the framework recreates fragments
     * reflectively; use newInstance to supply an argument.
     */
    public FacultyGridhomeFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the activity title reads the app name whatever
        // another screen set it to before.
        String Title = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(Title);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FacultyGridhomeFragment.
     */
    public static FacultyGridhomeFragment newInstance(String param1) {
        // The argument goes through setArguments so it survives the fragment being recreated by
        // the framework; onCreate reads it back.
        FacultyGridhomeFragment fragment = new FacultyGridhomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as when the plain constructor is used, mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.faculty_gride_viewcopy, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // The three type switches come from string resources rather than preferences, so they are
        // fixed for a build. The card handlers compare them with equals, which is case-sensitive,
        // so only an exact "DAYWISE" or "BIOMETRIC" matches.
        Fac_Att_Type = getActivity().getResources().getString(R.string.fac_att_type);
        Stud_Att_Type = getActivity().getResources().getString(R.string.att_type);
        lecttype = getActivity().getResources().getString(R.string.lect_type);
        // Both values default to an empty string when the login data was never stored, so the
        // header then shows an empty name instead of failing.
        facultry_no = registrationPreferences.getString("Username", "");
        faculty_name = registrationPreferences.getString("Faculty Name", "");

        // Grid labels. The adapter pairs them by index with gridViewImageId.
        gridViewString = getResources().getStringArray(R.array.faculty_grid_menu);

        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked once here, when the view is created, and this fragment does not
        // check it again afterwards.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        class_home = (LinearLayout) v.findViewById(R.id.class_home);
        linearLayout = (LinearLayout) v.findViewById(R.id.view_schedule);
        MySchedule = (CardView) v.findViewById(R.id.MySchedule);
        MyAttendance = (CardView) v.findViewById(R.id.MyAttendance);
        StudentAttendance = (CardView) v.findViewById(R.id.StudentAttendance);
        StudentHw = (CardView) v.findViewById(R.id.StudentHw);
        Notice = (CardView) v.findViewById(R.id.Notice);
        Clickshare = (CardView) v.findViewById(R.id.Clickshare);

        tvstdclass = (TextView) v.findViewById(R.id.tvstdclass);

        // The header shows the faculty name read from preferences above.
        tvstdclass.setText(faculty_name);



        // Each card handler follows the same pattern: it begins a transaction on the host's
        // support fragment manager, replaces whatever is in R.id.frame and commits. None of them
        // adds the transaction to the back stack.
        MySchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The schedule screen opens only when lect_type is exactly "DAYWISE"; any other
                // value gets the access-denied toast.
                if (lecttype.equals("DAYWISE")) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, lectFacultyFragment);
                    fragmentTransaction.commit();
                }else {
                    Toast.makeText(getActivity(), "Access Denied !! Fixed Lectures System Is Active. ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        MyAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Personal attendance opens the biometric screen only when fac_att_type is
                // "BIOMETRIC"; otherwise a toast explains that the system is not active.
                if (Fac_Att_Type.equals("BIOMETRIC")) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, att);
                    fragmentTransaction.commit();
                }else {
                    Toast.makeText(getActivity(), "Biometric Attendance System Not Activated Yet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        StudentAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check is the reverse of the one on the card above. When student attendance
                // is already "BIOMETRIC", manual attendance is refused. Any other value leads to
                // branch selection with Transferto set to Att.
                if (Stud_Att_Type.equals("BIOMETRIC")){
                    Toast.makeText(getActivity(), "Biometric Attendance System Already Active", Toast.LENGTH_SHORT).show();
                }else {
                    // The same branchSelection instance serves four cards. Only the "Transferto"
                    // value written just before the replace (Att, Hw, Notice or Clickshare) differs
                    // between them, so each of these handlers must write its value before
                    // committing the transaction.
                    registerationPrefsEditor.putString("Transferto", "Att");
                    // Editor.commit writes synchronously and returns only once the value is
                    // stored, so Transferto is in place before the transaction below starts.
                    registerationPrefsEditor.commit();
                    Log.i("Transfer", registrationPreferences.getString("Transfer", ""));
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, branchSelection);
                    fragmentTransaction.commit();

                }

            }
        });

        StudentHw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sequence matches the attendance card, with Transferto set to Hw and no type
                // check.
                registerationPrefsEditor.putString("Transferto", "Hw");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, branchSelection);
                fragmentTransaction.commit();
            }
        });

        Notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transferto is set to Notice, then the shared branch-selection fragment is shown.
                registerationPrefsEditor.putString("Transferto", "Notice");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, branchSelection);
                fragmentTransaction.commit();
            }
        });

        Clickshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transferto is set to Clickshare, then the shared branch-selection fragment is
                // shown.
                registerationPrefsEditor.putString("Transferto", "Clickshare");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, branchSelection);
                fragmentTransaction.commit();
            }
        });

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();


        // load the gridview
        FacultyCustomGridViewActivity adapterViewAndroid = new FacultyCustomGridViewActivity(getActivity(), gridViewString, gridViewImageId);
        // One-pixel spacing lets the white grid background show as thin lines between tiles.
        androidGridView = (GridView) v.findViewById(R.id.grid_view_image_text);
        androidGridView.setBackgroundColor(Color.WHITE);
        androidGridView.setVerticalSpacing(1);
        androidGridView.setHorizontalSpacing(1);
        androidGridView.setScrollingCacheEnabled(false);
        // The adapter was built from the label and icon arrays above, so the tile order equals
        // their index order.
        androidGridView.setAdapter(adapterViewAndroid);
        // implement setOnItemClickListener event on gridItem click
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the tapped tile's index in the adapter. v here is the tapped tile, not
            // the fragment's root view.
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // Every tap constructs a fresh instance of each destination listed here, but only
                // the one matching the position is shown. Position 1 instead reuses the
                // adminnotice field created with this fragment.
                final AdminTodFragment tod = new AdminTodFragment();
                final AdminSearchStudent adminsearch = new AdminSearchStudent();
                final AdminRemarksFragment adminremarks = new AdminRemarksFragment();
                final AdminClickShareFragment clickshare = new AdminClickShareFragment();
                final FacultyAttendance fac_att = new FacultyAttendance();
                final FacultyLeaveFragment fac_leave = new FacultyLeaveFragment();
                final AdminChatListFragment adminlist = new AdminChatListFragment();
                final ViewEmergencyFragment viewemer = new ViewEmergencyFragment();
                final SupportFragment sup = new SupportFragment();
                final LectFacultyFragment lectfac = new LectFacultyFragment();
                final FacultyGridhomeFragment facgrid = new FacultyGridhomeFragment();
                final AdminHolidayFragment holiday = new AdminHolidayFragment();
                final AdminOrgFeesReport adminorg = new AdminOrgFeesReport();
                final ViewSuggestionFragment viewsug = new ViewSuggestionFragment();
                final EmergencyCircularFragment circular = new EmergencyCircularFragment();
                final AdminBarchart admincp = new AdminBarchart();
                final AdminFeesReportFragment feesrepo = new AdminFeesReportFragment();
                final GalleryFragment gallery = new GalleryFragment();
                final AdminLectureFragment adminlect = new AdminLectureFragment();
                // Positions 0 to 10 each replace the frame with one screen, position 11 launches
                // the store, and anything higher shows the fallback toast. For example, a tap on
                // the ninth tile gives position 8 and opens the chat list.
                if (position == 0) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, tod);
                    fragmentTransaction.commit();
                } else if (position == 1) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, adminnotice);
                    fragmentTransaction.commit();
                } else if (position == 2) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, clickshare);
                    fragmentTransaction.commit();
                } else if (position == 3) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, adminremarks);
                    fragmentTransaction.commit();
                } else if (position == 4) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, adminsearch);
                    fragmentTransaction.commit();
                } else if (position == 5) {
                    // This grid entry opens a fresh lecture screen directly, without the DAYWISE
                    // check that the schedule card applies.
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, lectfac);
                    fragmentTransaction.commit();
                } else if (position == 6) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fac_att);
                    fragmentTransaction.commit();
                } else if (position == 7) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fac_leave);
                    fragmentTransaction.commit();
                } else if (position == 8) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, adminlist);
                    fragmentTransaction.commit();
                } else if (position == 9) {
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, viewemer);
                    fragmentTransaction.commit();
                } else if (position == 10) {
                    // Position 10 shows the support screen in the same frame as the other tiles.
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, sup);
                    fragmentTransaction.commit();
                } else if (position == 11) {
                    // open the app's store page
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market: scheme is opened with ACTION_VIEW, so a store app must handle
                    // it. If no app does, a toast says so.
                    intent.setData(Uri.parse("market://details?id=info.norvolor.orbitschool&hl=en"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "No Store App Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached only for positions above 11.
                    Toast.makeText(getActivity(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This root view is the one the card and grid listeners were attached to. The v parameters
        // inside the handlers shadow it and refer to the clicked view.
        return v;
    }


}
