/*
 * Builds the home grid screen, where each tappable tile either swaps another fragment into the
 * host activity's R.id.frame container, starts another activity, or fires an outside intent such
 * as share, browse or dial. All wiring happens in onCreateView: it starts an asynchronous Retrofit
 * request whose reply fills an auto-cycling image slider, attaches one click handler per tile, and
 * then reads the student's profile and per-section counters from preferences. Resource strings
 * decide which of several fragments some tiles open. The handlers share the fragmentTransaction
 * field and the destination fragments held in fields, and they require the host activity to be
 * MainActivity.
 */
package info.norvolor.orbitschool.gridhome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import info.norvolor.orbitschool.DailyActivity;
import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.OverviewFragmentCopy;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.SupportFragment;
import info.norvolor.orbitschool.Tests.TestsFragment;
import info.norvolor.orbitschool.attendance.AttendanceFragment;
import info.norvolor.orbitschool.attendance.AttendanceSchoolFragment;
import info.norvolor.orbitschool.attendance.BiometricAttendFragment;
import info.norvolor.orbitschool.exam.ExamFragment;
import info.norvolor.orbitschool.fees.FeesFragment;
import info.norvolor.orbitschool.fees.FeesWebViewFragment;
import info.norvolor.orbitschool.gallery.GalleryFragment;
import info.norvolor.orbitschool.lecture.ViewPagerFragment;
import info.norvolor.orbitschool.lecturedaywise.LectdaywiseFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.notes.NotesFragment;
import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.remarks.RemarksFragment;
import info.norvolor.orbitschool.results.ResultFragment;
import info.norvolor.orbitschool.slider.SliderAdapter;
import info.norvolor.orbitschool.slider.SliderModel;
import info.norvolor.orbitschool.suggestion.SuggestionFragment;
import info.norvolor.orbitschool.testattendance.TestAttendanceFragment;
import info.norvolor.orbitschool.viewemergencycircular.ViewEmergencyStudentFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment shown as the app's main menu; every navigation it performs replaces the content of
 * R.id.frame in MainActivity and never adds the transaction to the back stack.
 */
public class GridhomeFragmentNew extends Fragment {
    TextView TVStudentname, TVClass, TVDiv, TVGrno, TVSID;
    /**
     * Tile containers found in onCreateView; several are kept as fields only so their click
     * listeners can be attached there.
     */
    LinearLayout recorded_lectures, exam_result, exam_schedule, lecture_attendance, lecture_timetable, call_layout, social_layout, fees, notes_lay, support, website_intent, media, suggestions, notices, emergency_cell, assignments, share, about_iiam, ol_lecture, remarks;
    private SharedPreferences.Editor registerationPrefsEditor;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Profile values copied from the preferences at the end of onCreateView, each defaulting to an
     * empty string when the key is absent.
     */
    String stdtype, stdname, stdclass, stddiv, stdgrno, stdrollno, stdbatch, B_Code;
    LinearLayout l1;
    List<SliderModel> sliderImageList;
    private SharedPreferences registrationPreferences;
    LinearLayout downloads, exam_att;
    RecyclerView recyclerView;
    /**
     * lecttype, atttype and testtype hold resource strings that choose which destination some
     * tiles open.
     */
    String jsonStr, Menu1, Menu2, Menu3, Menu_Desc1, Menu_Desc2, Menu_Desc3, Splashimage, Overviewimage, lecttype, atttype, testtype;
    private final String PATH = "/data/data/info.norvolor.rankerstuitions/";
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /**
     * Shared by every tile handler; each click overwrites it with a fresh transaction before
     * replacing and committing.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Destination fragments created once per grid instance, so repeated taps on the same tile
     * reuse the same fragment object rather than building a new one.
     */
    NoticeFragment not = new NoticeFragment();
    RemarksFragment rem = new RemarksFragment();
    ViewPagerFragment lect = new ViewPagerFragment();
    AttendanceFragment atten = new AttendanceFragment();
    AttendanceSchoolFragment schoolatt = new AttendanceSchoolFragment();
    BiometricAttendFragment biometric = new BiometricAttendFragment();
    ResultFragment res = new ResultFragment();
    SuggestionFragment sug = new SuggestionFragment();
    FeesFragment feessum = new FeesFragment();
    GalleryFragment gal = new GalleryFragment();
    LectdaywiseFragment lectday = new LectdaywiseFragment();
    TestAttendanceFragment testatt =new TestAttendanceFragment();
    OverviewFragmentCopy overcopy =new OverviewFragmentCopy();
    /**
     * One slot per counter key read in onCreateView, indices 0 to 14 in the order the keys are
     * read there.
     */
    int[] gridNotificationCount = new int[15];

    /**
     * The framework re-creates fragments through this no-argument constructor, so any setup has to
     * travel through the arguments bundle instead.
     */
    public GridhomeFragmentNew() {

        // Required empty public constructor
    }

    /**
     * Runs each time the fragment becomes visible again, setting the activity title back to the
     * app name.
     */
    @Override
    public void onResume() {
        super.onResume();
        String Title = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(Title);
    }
    /**
     * Stores param1 in the arguments bundle under ARG_PARAM1 so that onCreate can read it back,
     * including after the system re-creates the fragment.
     */
    public static GridhomeFragmentNew newInstance(String param1) {
        GridhomeFragmentNew fragment = new GridhomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copies the stored argument into mParam1 only when arguments were supplied; otherwise mParam1
     * stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is kept final so that the slider callback and click handlers created below
        // can look up views inside it later.
        final View v = inflater.inflate(R.layout.activity_user_new, container, false);
        // These three strings decide the branch taken by the timetable, attendance, exam schedule
        // and result tiles; the comparisons below are exact and case-sensitive.
        lecttype = getActivity().getResources().getString(R.string.lect_type);
        atttype = getActivity().getResources().getString(R.string.att_type);
        testtype = getActivity().getResources().getString(R.string.test_type);

        // Starts empty so the field is never null before the network reply arrives, and is
        // replaced by the response body on success.
        sliderImageList = new ArrayList<>();
        RetrofitInterface retrofitInterface = RetrofitInstance.getServiceData();
        // enqueue runs the request off the main thread and returns at once, so the rest of the
        // screen is built before any slider data exists.
        retrofitInterface.getSliderImages().enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                // The reply can arrive after the fragment has been detached; getContext() is then
                // null, and the slider is left alone rather than built on a context that is gone.
                if (response.isSuccessful() && getContext() != null) {
                    sliderImageList = response.body();

                    // Looked up in the captured root view because this callback runs after
                    // onCreateView has already returned it.
                    final SliderView imageSlider = (SliderView)v.findViewById(R.id.imageSlider);
                    final SliderAdapter sliderAdapter = new SliderAdapter(sliderImageList,getContext());
                    imageSlider.setSliderAdapter(sliderAdapter);
                    imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                    imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // The adapter, indicator and transform are all set before auto-cycling begins.
                    imageSlider.startAutoCycle();

                }
            }

            // On a network failure the error text is shown as a short toast, again only while the
            // fragment still has a context.
            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Shares a plain-text message built from the store link resource, with the app name as
        // subject.
        share = (LinearLayout) v.findViewById(R.id.share_new);
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareMessage = "";
                shareMessage = shareMessage + getResources().getString(R.string.play_store_link);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                // Wrapping the intent in a chooser makes the system list every app that accepts
                // text/plain, under the title "Choose One".
                startActivity(Intent.createChooser(shareIntent, "Choose One"));
            }
        });
        // Opens the test attendance screen using the single instance held in testatt.
        exam_att = (LinearLayout) v.findViewById(R.id.atten);
        exam_att.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // The cast needs MainActivity as host; any other activity makes this line throw
                // ClassCastException.
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, testatt);
                fragmentTransaction.commit();

            }
        });
        // Unlike the field-held destinations, a new NotesFragment is built on every tap.
        notes_lay = (LinearLayout) v.findViewById(R.id.notes);
        notes_lay.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                NotesFragment notes = new NotesFragment();
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, notes);
                fragmentTransaction.commit();
            }
        });

        // Opens a freshly created SupportFragment on every tap.
        support = (LinearLayout) v.findViewById(R.id.support);
        support.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                SupportFragment sup = new SupportFragment();
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, sup);
                fragmentTransaction.commit();
            }
        });

        // Opens the website link resource in whatever app handles ACTION_VIEW for that URI,
        // normally a browser.
        website_intent = (LinearLayout) v.findViewById(R.id.website);
        website_intent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(getResources().getString(R.string.website_link));
                Intent web = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(web);

            }
        });

        // Builds a tel: URI from the phone resource and sends it with ACTION_VIEW, which opens the
        // dialer with the number filled in rather than placing the call.
        call_layout = (LinearLayout) v.findViewById(R.id.call_lay);
        call_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = getActivity().getResources().getString(R.string.phonetext1);
                Log.d("PHONE", phone);
                Uri uri = Uri.parse("tel:" + phone);
                Intent web = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(web);
            }
        });

        // Shows a bottom sheet holding four social links; a new dialog and a new sheet view are
        // built on every tap.
        social_layout = (LinearLayout) v.findViewById(R.id.social_lay);
        social_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is the fragment's context, so the dialog is themed with
                // BottomSheetDialogTheme on top of the hosting activity.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                        getContext(), R.style.BottomSheetDialogTheme
                );
                // The container is searched for in the grid's root view v, not in the tapped view;
                // with two-argument inflate, a found container receives the sheet and is returned
                // itself, while a null one returns the inflated sheet directly.
                View bottomSheetView = LayoutInflater.from(getContext())
                        .inflate(
                                R.layout.layout_bottom_sheet,
                                (LinearLayout)v.findViewById(R.id.bottom_sheet_container)
                        );
                bottomSheetView.findViewById(R.id.insta).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = getResources().getString(R.string.instagram_link);
                        if(link.contains("www.instagram.com"))
                        {
                            Uri uri = Uri.parse(link);
                            Intent web = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(web);
                        }
                        else
                        {
                            Toast.makeText(getContext(), "Coming Soon!!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                bottomSheetView.findViewById(R.id.fb).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page link decides whether Facebook is offered at all, but the first
                        // launch attempt uses the page id resource instead.
                        if(getResources().getString(R.string.facebook_page_link).contains("www.facebook.com")) {

                            // startActivity throws ActivityNotFoundException when nothing can
                            // handle the first URI; the catch then opens the plain page link,
                            // which a browser can handle.
                            try {
                                Uri uri;
                                uri = Uri.parse(getResources().getString(R.string.facebook_page_id));
                                Intent web = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(web);
                            } catch (Exception e) {
                                Uri uri;
                                uri = Uri.parse(getResources().getString(R.string.facebook_page_link));
                                Intent web = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(web);
                            }
                        }
                        else
                        {
                            Toast.makeText(getContext(), "Coming Soon!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                bottomSheetView.findViewById(R.id.jd).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = getResources().getString(R.string.justdial_link);
                        if(link.contains("www.justdial.com"))
                        {
                            Uri uri = Uri.parse(link);
                            Intent web = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(web);
                        }
                        else
                        {
                            Toast.makeText(getContext(), "Coming Soon!!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                bottomSheetView.findViewById(R.id.sulekha).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = getResources().getString(R.string.sulekha_link);
                        if(link.contains("www.sulekha.com"))
                        {
                            Uri uri = Uri.parse(link);
                            Intent web = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(web);
                        }
                        else
                        {
                            Toast.makeText(getContext(), "Coming Soon!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                // The listeners are attached before the sheet is set as content and shown, so taps
                // work from the first display.
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

            }
        });
        // Opens the overview screen using the overcopy instance.
        about_iiam = (LinearLayout) v.findViewById(R.id.about);
        about_iiam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, overcopy);
                fragmentTransaction.commit();
            }
        });

        // Notices tile; reuses the field instance held in not.
        notices = (LinearLayout) v.findViewById(R.id.l2);
        notices.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, not);
                fragmentTransaction.commit();

            }
        });
        // Opens a new ViewEmergencyStudentFragment on every tap.
        emergency_cell = (LinearLayout) v.findViewById(R.id.l3);
        emergency_cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewEmergencyStudentFragment viewemer = new ViewEmergencyStudentFragment();
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, viewemer);
                fragmentTransaction.commit();

            }
        });
        // Assignments are shown by starting DailyActivity, a separate activity, instead of
        // swapping a fragment into R.id.frame.
        assignments = (LinearLayout) v.findViewById(R.id.l4);
        assignments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because this is a new activity, the back button returns to this grid without
                // needing a back-stack entry.
                Intent in = new Intent(getActivity(), DailyActivity.class);
                startActivity(in);
            }
        });
        // The fees tile opens a new FeesWebViewFragment on every tap; the feessum field is not
        // used here.
        fees = (LinearLayout) v.findViewById(R.id.l5);
        fees.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FeesWebViewFragment fwf = new FeesWebViewFragment();
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fwf);
                fragmentTransaction.commit();

            }
        });
        // Timetable tile: lect_type equal to "DAYWISE" opens the day-wise timetable, and any other
        // value, including a lowercase "daywise", opens the pager view.
        lecture_timetable = (LinearLayout) v.findViewById(R.id.l6);
        lecture_timetable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lecttype.equals("DAYWISE")) {
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, lectday);
                    fragmentTransaction.commit();
                }
                else
                {
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, lect);
                    fragmentTransaction.commit();
                }
            }
        });
        // Attendance tile with three outcomes: "BIOMETRIC" opens biometric, "DAYWISE" opens
        // schoolatt, and any other value falls through to atten.
        lecture_attendance = (LinearLayout) v.findViewById(R.id.l7);
        lecture_attendance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // BIOMETRIC is checked first; since equals matches exactly, at most one of the two
                // named branches can ever match.
                if(atttype.equals("BIOMETRIC")) {
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, biometric);
                    fragmentTransaction.commit();
                }
                else  if(atttype.equals("DAYWISE")) {
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, schoolatt);
                    fragmentTransaction.commit();
                }
                else
                {
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, atten);
                    fragmentTransaction.commit();
                }

            }
        });
        // Exam schedule tile: test_type equal to "TEST" opens TestsFragment with "Schedule",
        // otherwise ExamFragment with "Examination".
        exam_schedule = (LinearLayout) v.findViewById(R.id.l8);
        exam_schedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is built on every tap because the mode string is passed in
                // through newInstance.
                if (testtype.equals("TEST")) {
                    TestsFragment testSchedule = TestsFragment.newInstance("Schedule");
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, testSchedule);
                    fragmentTransaction.commit();
                }
                else
                {
                    ExamFragment examination = ExamFragment.newInstance("Examination");
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, examination);
                    fragmentTransaction.commit();
                }
            }
        });
        // Results tile: uses the same test_type switch as the schedule tile, passing "Results" to
        // either TestsFragment or ExamFragment.
        exam_result = (LinearLayout) v.findViewById(R.id.l9);
        exam_result.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(testtype.equals("TEST")) {
                    TestsFragment testResults = TestsFragment.newInstance("Results");
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, testResults);
                    fragmentTransaction.commit();
                }
                else {
                    ExamFragment examResults = ExamFragment.newInstance("Results");
                    fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, examResults);
                    fragmentTransaction.commit();
                }
            }
        });
        // Opens the gallery using the gal instance.
        media = (LinearLayout) v.findViewById(R.id.l10);
        media.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, gal);
                fragmentTransaction.commit();

            }
        });
        recorded_lectures = (LinearLayout) v.findViewById(R.id.l12);
        recorded_lectures.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Opens remarks using the rem instance.
        remarks = (LinearLayout) v.findViewById(R.id.l13);
        remarks.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, rem);
                fragmentTransaction.commit();

            }
        });
        // Opens suggestions using the sug instance.
        suggestions = (LinearLayout) v.findViewById(R.id.l14);
        suggestions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, sug);
                fragmentTransaction.commit();

            }
        });
        ol_lecture = (LinearLayout) v.findViewById(R.id.ol_lec);
        ol_lecture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // isConnectingToInternet is called statically on the class, while the detector instance is
        // kept in cd.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        // Profile fields and counters are both read from this one "MyPrefs" file.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The editor is obtained here, while the values below are only read.
        registerationPrefsEditor = registrationPreferences.edit();
        // Each counter defaults to 0 when its key has never been written, so a fresh install gives
        // fifteen zeroes.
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

        // Header views are looked up here and filled from the profile values read below.
        TVStudentname = (TextView) v.findViewById(R.id.tvstdname);
        TVClass = (TextView) v.findViewById(R.id.tvstdclass);
        TVDiv = (TextView) v.findViewById(R.id.tvstddiv);
        TVGrno = (TextView) v.findViewById(R.id.tvstdgrno);
        // Keys must match those written into "MyPrefs" elsewhere, including their spaces and case;
        // a missing key yields "" and an empty label such as "Class: ".
        stdname = registrationPreferences.getString("Student Name", "");
        stdtype = registrationPreferences.getString("Type", "");
        stdclass = registrationPreferences.getString("Std_Name", "");
        stddiv = registrationPreferences.getString("Div", "");
        stdgrno = registrationPreferences.getString("GrNo", "");
        stdbatch = registrationPreferences.getString("Batch_Name", "");
        stdrollno = registrationPreferences.getString("Rollno", "");
        B_Code = registrationPreferences.getString("BCode", "");
        // Both branches set the same three texts: the name, "Class: " plus Std_Name, and "Batch: "
        // plus Batch_Name.
        if (stdtype.equals("School")) {
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
        }
        else {
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
        }
        return v;
    }

    /**
     * Builds and shows a one-button dialog with the dark dialog theme; status picks a success or
     * fail icon.
     */
    private void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // status is unboxed here, so passing a null Boolean throws NullPointerException.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // The listener does nothing extra; tapping an AlertDialog button dismisses the dialog by
        // default.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialog.show();
    }

}
