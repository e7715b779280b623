/*
 * Builds the home screen: a header with the stored student's details and a grid of menu cells
 * whose taps open the app's other screens. onCreateView reads labels from the grid_menu resource,
 * and reads per-cell counts and student fields from the MyPrefs shared preferences. It then hands
 * labels, the gridViewImageId icons and the gridNotificationCount badges to
 * CustomGridViewActivity. The click listener maps each grid position to a screen, and most of
 * those screens are swapped into MainActivity's R.id.frame container. The attendance, lecture and
 * test cells pick a variant from string resources. Position i of the labels, icons, counts and
 * switch cases always refers to the same menu item.
 */
package info.norvolor.orbitschool.gridhome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.DailyActivity;
import info.norvolor.orbitschool.DevelopmentFragment;
import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.OverviewFragment;
import info.norvolor.orbitschool.OverviewFragmentCopy;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SupportFragment;
import info.norvolor.orbitschool.Tests.TestsFragment;
import info.norvolor.orbitschool.attendance.AttendanceFragment;
import info.norvolor.orbitschool.attendance.AttendanceSchoolFragment;
import info.norvolor.orbitschool.attendance.BiometricAttendFragment;
import info.norvolor.orbitschool.bus.BusFragment;
import info.norvolor.orbitschool.exam.ExamFragment;
import info.norvolor.orbitschool.fees.FeesFragment;
import info.norvolor.orbitschool.gallery.GalleryFragment;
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
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyStudentFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GridhomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GridhomeFragment extends Fragment {
    // the fragment initialization parameter key
    private static final String ARG_PARAM1 = "param1";
    /**
     * Name of the shared-preferences file read in onCreateView for both the student details and
     * the badge counts.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private String mParam1;
    RecyclerView recyclerView;
    GridView androidGridView;



    /**
     * Menu labels loaded from R.array.grid_menu; their number decides how many cells the grid
     * shows.
     */
    String[] gridViewString;
    String Menu1;
    String Menu2;
    String Menu3;
    String Menu_Desc1;
    String Menu_Desc2;
    String Menu_Desc3;
    String Overviewimage;
    String Splashimage;
    String jsonStr;
    TextView TVStudentname, TVClass, TVDiv, TVGrno, TVSID;
    String stdname, stdclass, stdgrno, stdbatch, stdrollno, stddiv;
    /**
     * The three routing switches are read from string resources, not preferences, so the screen
     * chosen for cells 5, 6, 8 and 9 is fixed by the app's resources; stdtype comes from
     * preferences.
     */
    String lecttype, atttype, stdtype, testtype;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    private final String PATH = "/data/data/info.norvolor.rankerstuitions/";
    String B_Code;
    /**
     * Shared by every click case; each case begins and commits its own transaction before
     * breaking.
     */
    FragmentTransaction fragmentTransaction;
    public GridhomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the activity title to the app name each time this screen resumes, so the home
        // grid shows it whenever it comes back to the foreground.
        String Title = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(Title);
    }

    /**
     * Stores param1 in the arguments bundle under ARG_PARAM1, and onCreate copies it into mParam1.
     * The framework keeps arguments across fragment recreation, unlike constructor parameters,
     * which is why the public constructor stays empty.
     */
    public static GridhomeFragment newInstance(String param1) {
        GridhomeFragment fragment = new GridhomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created with the plain constructor, as in the
        // click listener below; mParam1 then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_gridhome, container, false);
        // Labels are reloaded from resources each time the view is built, so they follow the
        // current configuration, such as the locale.
        gridViewString = getResources().getStringArray(R.array.grid_menu);
        lecttype = getActivity().getResources().getString(R.string.lect_type);
        atttype = getActivity().getResources().getString(R.string.att_type);
        testtype = getActivity().getResources().getString(R.string.test_type);
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once per view creation through the static
        // isConnectingToInternet, not rechecked on later clicks.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();


        // MyPrefs is opened in private mode and holds both the student fields and the per-cell
        // counts read below.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();



        // Each index matches a grid position, so index 7 with key TestAttendancecount feeds the
        // badge on the cell whose click opens TestAttendanceFragment. Key strings must match the
        // stored names exactly; a key that was never stored returns the default 0, which hides
        // that cell's badge.
        gridNotificationCount[0] = registrationPreferences.getInt("Overviewcount", 0);
        gridNotificationCount[1] = registrationPreferences.getInt("Noticecount", 0);
        gridNotificationCount[2] = registrationPreferences.getInt("Feescount", 0);
        gridNotificationCount[3] = registrationPreferences.getInt("Dailycount", 0);
        gridNotificationCount[4] = registrationPreferences.getInt("Emergencycount", 0);
        gridNotificationCount[5] = registrationPreferences.getInt("Attendancecount", 0);
        gridNotificationCount[6] = registrationPreferences.getInt("Lecturecount", 0);
        gridNotificationCount[7] = registrationPreferences.getInt("TestAttendancecount", 0);
        gridNotificationCount[8] = registrationPreferences.getInt("Testschedulecount", 0);
        gridNotificationCount[9] = registrationPreferences.getInt("TestResultscount", 0);
        gridNotificationCount[10] = registrationPreferences.getInt("Gallerycount", 0);
        gridNotificationCount[11] = registrationPreferences.getInt("Notescount", 0);
        gridNotificationCount[12] = registrationPreferences.getInt("Remarkscount", 0);
        gridNotificationCount[13] = registrationPreferences.getInt("Suggestioncount", 0);
        gridNotificationCount[14] = registrationPreferences.getInt("Suportcount", 0);

        TVStudentname = (TextView) v.findViewById(R.id.tvstdname);
        TVClass = (TextView) v.findViewById(R.id.tvstdclass);
        TVDiv = (TextView) v.findViewById(R.id.tvstddiv);
        TVGrno = (TextView) v.findViewById(R.id.tvstdgrno);



        // Missing keys default to the empty string, so the equals check below needs no null test,
        // and with nothing stored the header shows only label prefixes such as "Class: ".
        stdname = registrationPreferences.getString("Student Name", "");
        stdtype = registrationPreferences.getString("Type", "");
        stdclass = registrationPreferences.getString("Std_Name", "");
        stddiv = registrationPreferences.getString("Div", "");
        stdgrno = registrationPreferences.getString("GrNo", "");
        stdbatch = registrationPreferences.getString("Batch_Name", "");
        stdrollno = registrationPreferences.getString("Rollno", "");
        B_Code = registrationPreferences.getString("BCode", "");

        // Both branches fill the header the same way: the view named TVDiv shows the batch, and
        // TVGrno shows the roll number, labelled as Student ID.
        if (stdtype.equals("School")) {
            TVStudentname.setText(stdname);


            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
            TVGrno.setText("Student ID: " + stdrollno);
        } else {
            TVStudentname.setText(stdname);

            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
            TVGrno.setText("Student ID: " + stdrollno);
        }


        // Labels, icons and counts are passed as parallel arrays. The adapter stores these same
        // array references and reads entry i when drawing cell i, so grid_menu should not list
        // more than the fifteen icons and counts.
        CustomGridViewActivity adapterViewAndroid = new CustomGridViewActivity(getActivity(),  gridViewString, gridViewImageId, gridNotificationCount);
        androidGridView = (GridView) v.findViewById(R.id.grid_view_image_text);
        // One-pixel gaps between cells and no scrolling drawing cache.
        androidGridView.setVerticalSpacing(1);
        androidGridView.setHorizontalSpacing(1);
        androidGridView.setScrollingCacheEnabled(false);
        androidGridView.setAdapter(adapterViewAndroid);
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every click builds fresh instances of all candidate screens, but only the one
                // chosen by the switch is committed; the rest are discarded when the method
                // returns.
                Fragment dev = new DevelopmentFragment();
                Fragment overview2 = new OverviewFragment();
                Fragment overview = new NoticeFragment();
                Fragment display = new RemarksFragment();
                Fragment display1 = new ViewPagerFragment();
                Fragment display2 = new ExamFragment();
                Fragment display3 = new AttendanceFragment();
                Fragment display4 = new AttendanceSchoolFragment();
                Fragment displays = new BiometricAttendFragment();
                Fragment display5 = new ResultFragment();
                Fragment display6 = new SuggestionFragment();
                Fragment display7 = new SupportFragment();
                Fragment display8 = new FeesFragment();
                Fragment display9 = new BusFragment();
                Fragment display11 = new MealFragment();
                Fragment gridhome = new GridhomeFragment();
                Fragment gallery = new GalleryFragment();
                Fragment viewemers = new ViewEmergencyStudentFragment();
                Fragment notes = new NotesFragment();
                Fragment lectdaywise = new LectdaywiseFragment();
                Fragment stdfeedbackwise = new TestAttendanceFragment();

                Fragment overcopy = new OverviewFragmentCopy();

                // Position i is the grid cell index, in the same order as labels, icons and
                // counts. Each fragment case replaces whatever is in MainActivity's R.id.frame and
                // commits without addToBackStack, so the grid is not kept on the fragment back
                // stack. The cast throws ClassCastException if the host activity is not
                // MainActivity.
                switch (i) {


                    case 0:

                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        // Cell 0 commits the OverviewFragmentCopy instance, not the
                        // OverviewFragment held in overview2.
                        fragmentTransaction.replace(R.id.frame, overcopy);
                        fragmentTransaction.commit();

                        break;



                    case 1:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        // Cell 1 opens NoticeFragment, held in the local named overview, and cell
                        // 2 opens FeesFragment.
                        fragmentTransaction.replace(R.id.frame, overview);
                        fragmentTransaction.commit();
                        break;

                    case 2:


                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, display8);
                        fragmentTransaction.commit();

                        break;

                    case 3:


                        // Daily is the one cell that launches a separate activity, so the grid
                        // fragment stays in place underneath it.
                        Intent in = new Intent(getActivity(), DailyActivity.class);
                        startActivity(in);

                        break;

                    case 4:


                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, viewemers);
                        fragmentTransaction.commit();

                        break;

                    case 5:
                        // Exact, case-sensitive match on att_type: "BIOMETRIC" gives
                        // BiometricAttendFragment, "DAYWISE" gives AttendanceSchoolFragment, and
                        // any other value falls back to AttendanceFragment.
                        if (atttype.equals("BIOMETRIC")) {
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, displays);
                            fragmentTransaction.commit();
                        } else if (atttype.equals("DAYWISE")) {
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, display4);
                            fragmentTransaction.commit();
                        } else {
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, display3);
                            fragmentTransaction.commit();
                        }


                        break;


                    case 6:


                        // lect_type "DAYWISE" selects LectdaywiseFragment; every other value opens
                        // ViewPagerFragment.
                        if (lecttype.equals("DAYWISE")) {
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, lectdaywise);
                            fragmentTransaction.commit();
                        } else {
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, display1);
                            fragmentTransaction.commit();
                        }
                        break;

                    case 7:


                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        // Cell 7 opens TestAttendanceFragment through the local stdfeedbackwise.
                        fragmentTransaction.replace(R.id.frame, stdfeedbackwise);
                        fragmentTransaction.commit();

                        break;

                    case 8:


                        // With test_type "TEST", cells 8 and 9 open TestsFragment with "Schedule"
                        // or "Results". Otherwise ExamFragment is created through its factory with
                        // "Examination" or "Results", rather than by reusing the plain display2
                        // instance.
                        if (testtype.equals("TEST")) {


                            Fragment testSchedule = TestsFragment.newInstance("Schedule");
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, testSchedule);
                            fragmentTransaction.commit();
                        } else {
                            Fragment examination = ExamFragment.newInstance("Examination");
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, examination);
                            fragmentTransaction.commit();
                        }

                        break;

                    case 9:
                        if (testtype.equals("TEST")) {


                            Fragment testResults = TestsFragment.newInstance("Results");
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, testResults);
                            fragmentTransaction.commit();
                        } else {

                            Fragment exm = ExamFragment.newInstance("Results");
                            fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, exm);
                            fragmentTransaction.commit();
                        }


                        break;

                    case 10:


                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, gallery);
                        fragmentTransaction.commit();

                        break;

                    case 11:

                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, notes);
                        fragmentTransaction.commit();
                        break;

                    case 12:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        // Cells 12 to 14 open the Remarks, Suggestion and Support screens in that
                        // order, matching the nic_remarks, nic_sugg and nic_support icons.
                        fragmentTransaction.replace(R.id.frame, display);
                        fragmentTransaction.commit();
                        break;

                    case 13:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, display6);
                        fragmentTransaction.commit();
                        break;


                    case 14:


                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, display7);
                        fragmentTransaction.commit();

                        break;

                    default:
                        // Positions outside 0 to 14 show a short toast instead of navigating.
                        Toast.makeText(getActivity(), "Somethings Wrong", Toast.LENGTH_SHORT).show();

                }



            }
        });

        return v;
    }

    /**
     * One icon resource per grid position, in the same order as grid_menu, the badge keys and the
     * switch cases; its fifteen entries bound how many cells getView can draw.
     */
    int[] gridViewImageId = new int[]{
            R.drawable.nic_overview,
            R.drawable.nic_notice,
            R.drawable.nic_fees,
            R.drawable.nic_daily,
            R.drawable.nic_emer,
            R.drawable.nic_lect_att,
            R.drawable.nic_lecture,
            R.drawable.nic_test_att,
            R.drawable.nic_test,
            R.drawable.nic_results,
            R.drawable.nic_gallery,
            R.drawable.nic_notes,
            R.drawable.nic_remarks,
            R.drawable.nic_sugg,
            R.drawable.nic_support,
    };

    /**
     * Fifteen zero-initialised slots, filled from preferences in onCreateView. Field initialisers
     * run during construction, so this array exists before onCreateView even though it is declared
     * last.
     */
    int[] gridNotificationCount = new int[15];

}
