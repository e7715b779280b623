/*
 * Builds the faculty home dashboard: it inflates the layout, shows the faculty name stored in the
 * "MyPrefs" shared preferences, loads slider images asynchronously through Retrofit, and wires
 * each tile to swap the fragment shown in R.id.frame of the hosting MainActivityFaculty. Some
 * tiles open their destination directly. Others (student attendance, click share, notice,
 * classwork) first write a "Transferto" value into the shared preferences with a synchronous
 * commit, then open a FacultyBranchSelectionFragment. The shared preferences and their editor are
 * fields assigned in onCreateView. The click handlers read them only when clicked, so onCreateView
 * must run before any tile is tapped.
 */
package info.norvolor.orbitschool.gridfaculty;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import info.norvolor.orbitschool.MainActivityFaculty;
import info.norvolor.orbitschool.OverviewFragmentCopy;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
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
import info.norvolor.orbitschool.emergencycircular.EmerCircularNewFragment;
import info.norvolor.orbitschool.fac_branck_selection.FacultyBranchSelectionFragment;
import info.norvolor.orbitschool.facbiometric.BiometricAttendFragment;
import info.norvolor.orbitschool.faclectures.LectFacultyFragment;
import info.norvolor.orbitschool.faculty_hw_cw.FacultyClassworkHomework;
import info.norvolor.orbitschool.facultyattendance.FacultyAttendance;
import info.norvolor.orbitschool.facultyleave.FacultyLeaveFragment;
import info.norvolor.orbitschool.gallery.GalleryFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.profile.FacultyProfileFragment;
import info.norvolor.orbitschool.slider.SliderAdapter;
import info.norvolor.orbitschool.slider.SliderModel;
import info.norvolor.orbitschool.studentlist.StudentListnewFragment;
import info.norvolor.orbitschool.takeattendance.TakeAttFragment;
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard fragment that holds destination fragments as fields. Tiles that pass a field to
 * replace() reuse the same fragment object on every click, while other tiles construct a fresh
 * fragment each time.
 */
public class FacultyGridhomeFragmentNew extends Fragment {
    TextView tvstdclass, tvstddiv, TVClass, TVGrno, TVDiv;
    String Menu1, Menu2, Menu3, Menu_Desc1, Menu_Desc2, Menu_Desc3;
    LinearLayout student_att,emergency,about,click_share,student_list,remark,holiday,academic_plan,Notice,profile;
    LinearLayout my_lectures, lecture_tracking, update_classwork, my_payroll, students_doubts, online_lectures, view_suggestions,class_home;
    LinearLayout linearLayout;
    CardView MySchedule, MyAttendance, StudentAttendance, StudentHw;
    RecyclerView recyclerView;
    /**
     * These destinations are created eagerly, one set per dashboard instance, as soon as this
     * fragment is constructed, before any tile is tapped.
     */
    TakeAttFragment takeatt = new TakeAttFragment();
    FragmentTransaction fragmentTransaction;
    /**
     * Bundle key shared by newInstance, which writes it, and onCreate, which reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    AdminTodFragment tod = new AdminTodFragment();
    AdminHolidayFragment adminholiday = new AdminHolidayFragment();
    AdminSearchStudent adminsearch = new AdminSearchStudent();
    AdminRemarksFragment adminremarks = new AdminRemarksFragment();
    AdminOrgFeesReport adminorgfees = new AdminOrgFeesReport();
    ViewSuggestionFragment adminsuggestion = new ViewSuggestionFragment();
    EmerCircularNewFragment circular = new EmerCircularNewFragment();
    AdminClickShareFragment clickshare = new AdminClickShareFragment();
    AdminBarchart adminbar = new AdminBarchart();
    AdminFeesReportFragment adminfees = new AdminFeesReportFragment();
    GalleryFragment gallery = new GalleryFragment();
    FacultyAttendance fac_att = new FacultyAttendance();
    FacultyLeaveFragment fac_leave = new FacultyLeaveFragment();
    AdminChatListFragment adminlist = new AdminChatListFragment();
    ViewEmergencyFragment viewemer = new ViewEmergencyFragment();
    SupportFragment sup = new SupportFragment();
    AdminLectureFragment lect = new AdminLectureFragment();
    LectFacultyFragment lectfac = new LectFacultyFragment();
    FacultyClassworkHomework homework = new FacultyClassworkHomework();
    GridView androidGridView;
    String[] gridViewString;
    ConnectionDetector cd;
    /**
     * Evaluated once in onCreateView from ConnectionDetector and not refreshed afterwards, so it
     * reflects connectivity only at the time the view was created.
     */
    Boolean isInternetPresent = false;
    /**
     * Both are assigned in onCreateView and reassigned at its end; the click listeners read these
     * fields when clicked, not when registered.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Name of the private shared-preferences file read for "Username" and "Faculty Name" and
     * written with the "Transferto" key.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    String jsonStr;
    String stdname,stdclass,stddiv,stdtype,stdbatch,stdgrno,Splashimage,Overviewimage,facultry_no,faculty_name,lecttype,Stud_Att_Type,Fac_Att_Type;
    private final String PATH = "/data/data/info.norvolor.dtech/";
    AdminNoticeFragment adminnotice = new AdminNoticeFragment();
    LectFacultyFragment lectFacultyFragment = new LectFacultyFragment();
    FacultyBranchSelectionFragment branchSelection = new FacultyBranchSelectionFragment();
    BiometricAttendFragment att = new BiometricAttendFragment();
    /**
     * Starts as an empty list in onCreateView and is replaced by the server response body only
     * when the slider request succeeds.
     */
    List<SliderModel> sliderImageList;

    /**
     * Runs every time the fragment resumes, so a title set by another screen is replaced with the
     * app name when the user comes back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        final String Title =  getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(Title);
    }

    /**
     * Puts param1 into the arguments bundle rather than a field, because the framework keeps
     * arguments when it recreates the fragment; onCreate then restores it into mParam1.
     */
    public static FacultyGridhomeFragmentNew newInstance(String param1) {
        FacultyGridhomeFragmentNew fragment = new FacultyGridhomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, for example
     * after a configuration change.
     */
    public FacultyGridhomeFragmentNew() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is built with the plain constructor instead of newInstance, there are
        // no arguments and mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.activity_user_new_faculty, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // The attendance and lecture type flags come from string resources at build time, not from
        // the server or from preferences.
        Fac_Att_Type = getActivity().getResources().getString(R.string.fac_att_type);
        Stud_Att_Type = getActivity().getResources().getString(R.string.att_type);
        lecttype = getActivity().getResources().getString(R.string.lect_type);
        // Both reads default to an empty string, so with no "Faculty Name" stored, tvstdclass
        // below is set to empty text.
        facultry_no = registrationPreferences.getString("Username", "");
        faculty_name = registrationPreferences.getString("Faculty Name", "");
        gridViewString = getResources().getStringArray(R.array.faculty_grid_menu);
        cd = new ConnectionDetector(getActivity());
        // A single connectivity check at view creation; the Retrofit call below is sent whatever
        // this returns.
        isInternetPresent = cd.isConnectingToInternet();
        class_home = v.findViewById(R.id.class_home);
        linearLayout = v.findViewById(R.id.view_schedule);
        MySchedule = v.findViewById(R.id.MySchedule);
        MyAttendance = v.findViewById(R.id.MyAttendance);
        StudentAttendance = v.findViewById(R.id.StudentAttendance);
        StudentHw = v.findViewById(R.id.StudentHw);
        tvstdclass = v.findViewById(R.id.tvstdclass);
        tvstdclass.setText(faculty_name);
        // The generic ids l1 to l8 map onto named tiles; of these, only update_classwork (l3) and
        // view_suggestions (l8) get click listeners in this method.
        my_lectures = v.findViewById(R.id.l1);
        lecture_tracking = v.findViewById(R.id.l2);
        update_classwork = v.findViewById(R.id.l3);
        academic_plan = v.findViewById(R.id.l4);
        my_payroll = v.findViewById(R.id.l5);
        students_doubts = v.findViewById(R.id.l6);
        online_lectures = v.findViewById(R.id.l7);
        view_suggestions = v.findViewById(R.id.l8);
        student_att = v.findViewById(R.id.stud_att);
        profile = v.findViewById(R.id.profile);
        Notice = v.findViewById(R.id.notice);
        click_share = v.findViewById(R.id.Clickshare);
        emergency = v.findViewById(R.id.emergency);
        student_list = v.findViewById(R.id.list);
        about = v.findViewById(R.id.about);
        holiday = v.findViewById(R.id.holiday);
        remark = v.findViewById(R.id.review);
        // Stays an empty list until the request below succeeds and replaces it with the response
        // body.
        sliderImageList = new ArrayList<>();
        // enqueue() sends the request in the background, and on Android Retrofit runs the callback
        // on the main thread, so views can be touched inside it.
        RetrofitInterface retrofitInterface = RetrofitInstance.getServiceData();
        retrofitInterface.getSliderImages().enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                // The context check skips setup if the fragment was detached before the response
                // arrived. A response that is not successful does nothing here: no slider and no
                // toast.
                if (response.isSuccessful() && getContext() != null) {
                    sliderImageList = response.body();
                    // Uses the inflated view v captured from onCreateView rather than getView(),
                    // so this works even if the callback runs while that view is no longer shown.
                    SliderView sliderView = v.findViewById(R.id.imageSlider);
                    SliderAdapter adapter = new SliderAdapter(sliderImageList, getContext());
                    sliderView.setSliderAdapter(adapter);
                    sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // Auto-cycling starts only after the adapter is set, so the slider never
                    // cycles over an empty adapter.
                    sliderView.startAutoCycle();
                }

            }
            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the shared adminremarks field instance, so repeated clicks show the same fragment
        // object.
        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casting getActivity() to MainActivityFaculty fails with ClassCastException if
                // another activity hosts this fragment. Without addToBackStack, Back does not
                // return to this dashboard after the replace.
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, adminremarks);
                fragmentTransaction.commit();
            }
        });
        holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new holiday fragment is built on every click, unlike the adminholiday field.
                AdminHolidayFragment holidayFragment = new AdminHolidayFragment();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,holidayFragment);
                fragmentTransaction.commit();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverviewFragmentCopy overcopy = new OverviewFragmentCopy();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,overcopy);
                fragmentTransaction.commit();
            }
        });
        student_att.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads att_type from resources again rather than using Stud_Att_Type, which holds
                // the same value. Only an exact, case-sensitive match with "BIOMETRIC" shows the
                // toast and skips navigation.
                if (getActivity().getResources().getString(R.string.att_type).equals("BIOMETRIC")){
                    Toast.makeText(getActivity(), "Biometric Attendance System Already Active", Toast.LENGTH_SHORT).show();
                }else{
                    FacultyBranchSelectionFragment branchSelection = new FacultyBranchSelectionFragment();
                    // "Att" is stored before the branch selection screen opens; commit() writes
                    // synchronously, so the value is already saved when the transaction runs.
                    registerationPrefsEditor.putString("Transferto", "Att");
                    registerationPrefsEditor.commit();
                    Log.i("Transfer", registrationPreferences.getString("Transfer", ""));
                    fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, branchSelection);
                    fragmentTransaction.commit();
                }

            }
        });
        student_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentListnewFragment studentListnewFragment = new StudentListnewFragment();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentListnewFragment);
                fragmentTransaction.commit();
            }
        });
        // Reuses the circular field instance, so returning to this tile shows the same
        // EmerCircularNewFragment object.
        emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, circular);
                fragmentTransaction.commit();

            }
        });
        // Same pattern as student attendance, but stores "Clickshare" and does no attendance-type
        // check.
        click_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FacultyBranchSelectionFragment branchSelection = new FacultyBranchSelectionFragment();
                registerationPrefsEditor.putString("Transferto", "Clickshare");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,branchSelection);
                fragmentTransaction.commit();
            }
        });
        // Stores "Notice" under "Transferto" before the branch selection screen, following the
        // same order of steps as the click-share tile.
        Notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FacultyBranchSelectionFragment branchSelection = new FacultyBranchSelectionFragment();
                registerationPrefsEditor.putString("Transferto", "Notice");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,branchSelection);
                fragmentTransaction.commit();
            }
        });
        // A fresh FacultyProfileFragment is built on each click, so no profile state carries over
        // between visits.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FacultyProfileFragment profileFragment = new FacultyProfileFragment();
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, profileFragment);
                fragmentTransaction.commit();
            }
        });
        // Reuses the adminsuggestion field instance across clicks.
        view_suggestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityFaculty) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, adminsuggestion);
                fragmentTransaction.commit();
            }
        });

        update_classwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "Hw" as the transfer target; this is the only branch-selection tile that
                // does not build its own FacultyBranchSelectionFragment.
                registerationPrefsEditor.putString("Transferto", "Hw");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityFaculty)getActivity()).getSupportFragmentManager().beginTransaction();
                // This reuses the field instance branchSelection. The other branch-selection tiles
                // create a new FacultyBranchSelectionFragment on every click.
                fragmentTransaction.replace(R.id.frame,branchSelection);
                fragmentTransaction.commit();

            }
        });
        // The listeners above look up registerationPrefsEditor when clicked, so they use this
        // second editor, not the one created at the top of the method.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Returns the same view v that the slider callback and every listener captured, so they
        // all work on this one inflated layout.
        return v;
    }
}
