/*
 * Builds the administrator home screen. It inflates a tile layout, fills a header from values
 * stored in the "MyPrefs" shared preferences, starts a Retrofit request for slider images, and
 * attaches a click listener to the tiles. Each listener replaces whatever sits in the host
 * activity's R.id.frame container with another fragment, and every tile except profile pushes that
 * change onto the back stack under the name "s". Some destinations are created fresh on each tap,
 * while others are single instances held in fields of this fragment. Two tiles decide what to do
 * from a string resource, and two write a value into shared preferences before navigating.
 */
package info.norvolor.orbitschool.gridadmin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import info.norvolor.orbitschool.ComingSoonFragment;
import info.norvolor.orbitschool.DailyTracker.AdmissionTracker.AdmissionsTrackerFragment;
import info.norvolor.orbitschool.DailyTracker.EnquiryTracker.EnquiryTrackerFragment;
import info.norvolor.orbitschool.DailyTracker.FeesTracker.FeesTrackerFragment;
import info.norvolor.orbitschool.DailyTracker.VouchersTracker.VouchersTrackerFragment;
import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.OverviewFragmentCopy;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.StudentListFragment;
import info.norvolor.orbitschool.SupportFragment;
import info.norvolor.orbitschool.admin_home_class.HomeworkClasswork;
import info.norvolor.orbitschool.adminclickshare.AdminClickShareFragment;
import info.norvolor.orbitschool.admincollectionreport.CollectionReportFragment;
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
import info.norvolor.orbitschool.emergencycircular.EmerCircularNewFragment;
import info.norvolor.orbitschool.emergencycircular.EmergencyCircularFragment;
import info.norvolor.orbitschool.fac_branck_selection.FacultyBranchSelectionFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.profile.AdminProfileFragment;
import info.norvolor.orbitschool.slider.SliderAdapter;
import info.norvolor.orbitschool.slider.SliderModel;
import info.norvolor.orbitschool.studentlist.StudentListnewFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Meant to be hosted by MainActivityAdmin. Every click handler casts getActivity() to that class,
 * so any other host throws ClassCastException on the first tile tap. The host layout must also
 * contain a container with id R.id.frame, which every handler replaces.
 */
public class AdminGridhomeFragmentNew extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    Boolean isInternetPresent = false;
    String[] gridViewString;
    String Thoughts, Type, UID, B_Code, B_Name, Fac_Att_Type, Medium, lecttype;
    String stdname, stdrollno, stdclass, stdgrno, stddiv, stdbatch, stdtype, Menu_Desc1, Menu1, Menu_Desc2, Menu2, Menu_Desc3, Menu3, Splashimage, Overviewimage, Org_name, Admin_name, Admin_ID;
    /**
     * Names the preferences file that supplies the login values and receives the navigation flags.
     * Because it is public static, other classes can open the same file by this name.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private final String PATH = "/data/data/info.norvolor.dtech/";
    /**
     * Both are set in onCreateView. The one editor made there is shared by the tile handlers, and
     * each handler commits its own change.
     */
    private SharedPreferences registrationPreferences;
    private Editor registerationPrefsEditor;
    private String mParam1;

    TextView TVStudentname, TVClass, TVDiv, TVGrno, TVSID;
    LinearLayout profile, collection, view_lec_schedule, students_remark, students_doubts, online_lecture, fees_payment, about_sla, media, share, support, student_Att, daily, publish_holiday, publish_notice, view_suggestions, emergency_cell, publish_lecture_schedule, student_list, holiday, add_addmission, cw_hw;
    LinearLayout enqTrack, feesTrack, voucherTrack, staff_payroll, staff_att;
    GridView androidGridView;
    ConnectionDetector cd;
    String jsonStr, jsonStrmedium, Stud_Att_Type;
    String selectedmedium;
    /**
     * Starts as an empty list and is replaced wholesale by the body of a successful slider
     * response. It is never filled item by item.
     */
    List<SliderModel> sliderImageList;

    /**
     * These destination fragments are created once, when this home fragment is constructed, and
     * are reused by the tiles that refer to them. The same object goes into R.id.frame on every
     * tap, so whatever it keeps in its own fields carries over from one visit to the next while
     * this home instance lives.
     */
    AdminTodFragment tod = new AdminTodFragment();
    AdminNoticeFragment adminnotice = new AdminNoticeFragment();
    AdminHolidayFragment adminholiday = new AdminHolidayFragment();
    AdminSearchStudent adminsearch = new AdminSearchStudent();
    AdminRemarksFragment adminremarks = new AdminRemarksFragment();
    AdminOrgFeesReport adminorgfees = new AdminOrgFeesReport();
    ViewSuggestionFragment adminsuggestion = new ViewSuggestionFragment();
    EmergencyCircularFragment circular = new EmergencyCircularFragment();
    AdminClickShareFragment clickshare = new AdminClickShareFragment();
    FacultyLeaveAction leave = new FacultyLeaveAction();
    SupportFragment sup = new SupportFragment();
    AdminLectureFragment lect = new AdminLectureFragment();
    EmerCircularNewFragment circularnew = new EmerCircularNewFragment();
    ViewLecturesFilterFragment lectview = new ViewLecturesFilterFragment();
    HomeworkClasswork homeworkClasswork = new HomeworkClasswork();
    OverviewFragmentCopy overcopy = new OverviewFragmentCopy();
    RecyclerView recyclerView;

    /**
     * Shared by all click handlers. Each handler overwrites it with a new transaction and commits
     * that transaction straight away, so no state is carried from one tap to the next.
     */
    FragmentTransaction fragmentTransaction;

    @Override
    public void onResume() {
        // Runs every time this fragment returns to the foreground, including after Back pops a
        // destination off the stack. That way the activity title is reset to app_name, whatever
        // title another screen set in the meantime.
        super.onResume();
        String T = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(T);
    }

    public static AdminGridhomeFragmentNew newInstance(String param1) {
        // param1 is kept in the arguments bundle rather than only in a field, because the
        // framework restores arguments when it recreates the fragment. onCreate then reads the
        // value back into mParam1.
        AdminGridhomeFragmentNew fragment = new AdminGridhomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public AdminGridhomeFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance. In that case mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment manager adds the returned
        // view to the container itself. The view is final so that the asynchronous slider callback
        // can find the slider inside this same layout.
        final View v = inflater.inflate(R.layout.activity_user_new_admin, container, false);
        TVClass = v.findViewById(R.id.tvstdclass);
        TVDiv = v.findViewById(R.id.tvstddiv);
        TVGrno = v.findViewById(R.id.tvstdgrno);
        // MODE_PRIVATE keeps the file readable only by this app.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        gridViewString = getResources().getStringArray(R.array.admin_grid_menu);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        // Each login value falls back to an empty string when its key is missing, so a missing
        // branch name shows as "Branch : " with nothing after it instead of failing. The "Admin
        // Name" key contains a space and must match that spelling exactly.
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        B_Name = registrationPreferences.getString("BName", "");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        // Read once per view creation. The lecture-schedule tile compares this value with
        // "DAYWISE" on every tap.
        lecttype = getActivity().getResources().getString(R.string.lect_type);

        // TVGrno is looked up above but given no text here, so it keeps whatever the layout
        // defines.
        TVClass.setText(Admin_name);
        TVDiv.setText("Branch : " + B_Name);

        // Most tile ids are l1 to l14 rather than descriptive names. The field each one is
        // assigned to is the only thing that ties an id to its screen.
        publish_notice = v.findViewById(R.id.l1);
        emergency_cell = v.findViewById(R.id.l2);
        publish_holiday = v.findViewById(R.id.l3);
        publish_lecture_schedule = v.findViewById(R.id.l4);
        students_doubts = v.findViewById(R.id.l5);
        online_lecture = v.findViewById(R.id.l6);
        media = v.findViewById(R.id.l7);
        view_suggestions = v.findViewById(R.id.l8);
        cw_hw = v.findViewById(R.id.cwhw);
        students_remark = v.findViewById(R.id.review);
        staff_payroll = v.findViewById(R.id.l11);
        about_sla = v.findViewById(R.id.l12);
        share = v.findViewById(R.id.l13);
        support = v.findViewById(R.id.l14);
        view_lec_schedule = v.findViewById(R.id.lec_shedule);
        profile = v.findViewById(R.id.profile);
        student_Att = v.findViewById(R.id.stud_att);
        daily = v.findViewById(R.id.daily);
        fees_payment = v.findViewById(R.id.list);
        collection = v.findViewById(R.id.collection);
        collection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new CollectionReportFragment is built on each tap, so no state from an earlier
                // visit survives.
                CollectionReportFragment collectionFragment = new CollectionReportFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // replace removes every fragment currently in R.id.frame, this one included, and
                // adds the new one. When Back pops the entry, this fragment's view is created
                // again, so onCreateView runs once more: it re-registers all listeners and sends
                // the slider request again.
                fragmentTransaction.replace(R.id.frame, collectionFragment);
                // Every tile uses the same back-stack name "s", so the name cannot tell one
                // destination's entry from another's.
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });
        student_list = v.findViewById(R.id.student_list);
        holiday = v.findViewById(R.id.holiday);
        add_addmission = v.findViewById(R.id.add_addmission);

        enqTrack = v.findViewById(R.id.enq);
        feesTrack = v.findViewById(R.id.feesTrac);
        voucherTrack = v.findViewById(R.id.voucher);
        staff_att = v.findViewById(R.id.staff_att);

        voucherTrack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same replace, back stack, commit pattern as the collection tile,
                // with a new fragment on each tap.
                VouchersTrackerFragment vouchersFragment = new VouchersTrackerFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, vouchersFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        // Staff attendance opens ComingSoonFragment, not a working screen.
        staff_att.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ComingSoonFragment comingSoonFragment = new ComingSoonFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, comingSoonFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        feesTrack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new FeesTrackerFragment is created per tap, unlike the field-held destinations
                // further down.
                FeesTrackerFragment feesFragment = new FeesTrackerFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, feesFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        enqTrack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EnquiryTrackerFragment enquiryFragment = new EnquiryTrackerFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, enquiryFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        add_addmission.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add_addmission tile leads to the admissions tracker, not to an admission
                // form.
                AdmissionsTrackerFragment admissionsFragment = new AdmissionsTrackerFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, admissionsFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        // Initialised empty so the field is never null before the network reply arrives.
        sliderImageList = new ArrayList<>();
        RetrofitInterface retrofitInterface = RetrofitInstance.getServiceData();
        Call<List<SliderModel>> call = retrofitInterface.getSliderImages();
        // enqueue sends the request in the background and returns at once. On Android, Retrofit
        // delivers the callback on the main thread, so views can be touched directly inside it.
        // onCreateView does not wait for the reply.
        call.enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                // getContext() is null once the fragment is detached, for example when the user
                // leaves before the reply arrives. The check skips the slider setup in that case.
                // An unsuccessful HTTP status is ignored without any message, and the slider stays
                // empty.
                if (response.isSuccessful() && getContext() != null) {
                    sliderImageList = response.body();
                    // Looked up through the captured view v, so it finds the slider in the layout
                    // inflated by this particular call to onCreateView.
                    SliderView sliderView = v.findViewById(R.id.imageSlider);
                    sliderView.setSliderAdapter(new SliderAdapter(sliderImageList, getContext()));
                    sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // The adapter, indicator animation and transition are all set before
                    // auto-cycling starts, so the first cycle already uses them.
                    sliderView.startAutoCycle();
                }
            }

            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                // Uses the same attachment check as onResponse, because a failure can also arrive
                // after the fragment has been detached.
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holiday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new AdminHolidayFragment, while publish_holiday reuses the
                // single adminholiday field instance.
                AdminHolidayFragment holidayFragment = new AdminHolidayFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, holidayFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        student_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens StudentListnewFragment. Unlike the fees_payment tile below, it writes no
                // StudListType value first.
                StudentListnewFragment studentListnewFragment = new StudentListnewFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentListnewFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        fees_payment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentListFragment studentListFragment = new StudentListFragment();
                // StudListType is set to "Admin" before navigating. commit() writes synchronously
                // and returns only after the change is stored, so the value is saved before the
                // transaction below is built.
                registerationPrefsEditor.putString("StudListType", "Admin");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentListFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        daily.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AdminDailyLogsFragmentNew dailyLogsFragment = new AdminDailyLogsFragmentNew();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, dailyLogsFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
                // commit() only schedules the transaction. The count logged here is therefore read
                // before the transaction runs and can be one lower than after the new entry is
                // added.
                Log.d("BACK_STACK_VALUE", String.valueOf(((MainActivityAdmin) getActivity()).getSupportFragmentManager().getBackStackEntryCount()));
            }
        });

        // Read once per view creation. The attendance tile compares it with "BIOMETRIC" using
        // case-sensitive equals, so a value such as "biometric" takes the other branch.
        Stud_Att_Type = getActivity().getResources().getString(R.string.att_type);

        student_Att.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: if att_type is "BIOMETRIC", a toast appears and the screen stays
                // put. Any other value, for example "MANUAL", stores Transferto = "Att" and opens
                // the branch selection screen.
                if (Stud_Att_Type.equals("BIOMETRIC")) {
                    Toast.makeText(getActivity(), "Biometric Attendance System Already Active", Toast.LENGTH_SHORT).show();
                } else {
                    FacultyBranchSelectionFragment facultyBranchFragment = new FacultyBranchSelectionFragment();
                    // The value is written and committed before the replacement, so it is already
                    // stored when the branch selection fragment is created.
                    registerationPrefsEditor.putString("Transferto", "Att");
                    registerationPrefsEditor.commit();
                    Log.i("Transfer", registrationPreferences.getString("Transfer", ""));
                    fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame, facultyBranchFragment);
                    fragmentTransaction.addToBackStack("s");
                    fragmentTransaction.commit();
                }
            }
        });

        profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AdminProfileFragment profileFragment = new AdminProfileFragment();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, profileFragment);
                // This is the only tile whose transaction is not added to the back stack. Back
                // therefore cannot pop the profile screen to bring this home fragment back.
                fragmentTransaction.commit();
            }
        });

        publish_notice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Puts the field-held adminnotice instance into the container, so repeated taps
                // show the same object each time.
                fragmentTransaction.replace(R.id.frame, adminnotice);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        emergency_cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // This tile shows the EmerCircularNewFragment held in circularnew.
                fragmentTransaction.replace(R.id.frame, circularnew);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        publish_holiday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, adminholiday);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });
        publish_lecture_schedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the single AdminLectureFragment held in lect.
                fragmentTransaction.replace(R.id.frame, lect);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        view_suggestions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the ViewSuggestionFragment instance held in adminsuggestion.
                fragmentTransaction.replace(R.id.frame, adminsuggestion);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        cw_hw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the HomeworkClasswork instance built with this fragment; it is reused on
                // every tap.
                fragmentTransaction.replace(R.id.frame, homeworkClasswork);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        students_remark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the AdminRemarksFragment instance held in adminremarks.
                fragmentTransaction.replace(R.id.frame, adminremarks);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });


        about_sla.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // The about tile shows the OverviewFragmentCopy instance held in overcopy.
                fragmentTransaction.replace(R.id.frame, overcopy);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the AdminClickShareFragment instance held in clickshare.
                fragmentTransaction.replace(R.id.frame, clickshare);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        support.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // Shows the SupportFragment instance held in sup.
                fragmentTransaction.replace(R.id.frame, sup);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        // A view holds only one click listener, so this registration replaces the one set on
        // publish_lecture_schedule earlier. The outcome is the same, because both put lect into
        // R.id.frame with the same back-stack entry.
        publish_lecture_schedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, lect);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });

        view_lec_schedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a lect_type of exactly "DAYWISE" opens lectview, because equals is
                // case-sensitive. Any other value, such as "WEEKWISE", shows a toast and leaves
                // this screen in place.
                if (lecttype.equals("DAYWISE")) {
                    fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame, lectview);
                    fragmentTransaction.addToBackStack("s");
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "Please Visit Web Portal To View Lectures", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Returns before the slider request finishes. The callback fills the slider later, but
        // only if the fragment is still attached when the reply arrives.
        return v;
    }
}
