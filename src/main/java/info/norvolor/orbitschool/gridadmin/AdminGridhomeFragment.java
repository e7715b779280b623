/*
 * Shows the admin home screen as a grid of menu cells and swaps the host activity's content frame
 * to the screen matching the tapped cell. When the view is built, stored login values are read
 * from the "MyPrefs" shared preferences and the admin name and branch are shown in the header. The
 * menu labels come from the admin_grid_menu string array and are passed with the gridViewImageId
 * icon array to AdminCustomGridViewActivity. The click handler maps positions 0 to 8 to screens
 * and shows a toast for any other position, so labels, icons and switch cases must stay in the
 * same order.
 */
package info.norvolor.orbitschool.gridadmin;

import android.content.Context;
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

import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.OverviewFragmentCopy;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SupportFragment;
import info.norvolor.orbitschool.admin_home_class.HomeworkClasswork;
import info.norvolor.orbitschool.adminclickshare.AdminClickShareFragment;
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
import info.norvolor.orbitschool.network.ConnectionDetector;

public class AdminGridhomeFragment extends Fragment {
    GridView androidGridView;

    String Menu1,Menu2,Menu3,Menu_Desc1,Menu_Desc2,Menu_Desc3;
    String[] gridViewString;
    FragmentTransaction fragmentTransaction;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    String jsonStr,jsonStrmedium, Org_name,B_Name,B_Code, stdname,selectedmedium,Type,UID,
            Overviewimage,Splashimage,Thoughts,Admin_ID, Medium,Admin_name,stdclass,stddiv,stdrollno,stdgrno,stdtype,stdbatch,lecttype;
    private SharedPreferences registrationPreferences;
    private final String PATH = "/data/data/info.norvolor.orbitschool/";
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Name of the shared preferences file read in onCreateView; the faculty grid adapter declares
     * the same name.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView recyclerView;
    TextView TVClass,TVDiv,TVGrno,TVSID,TVStudentname;
    @Override
    public void onResume() {
        super.onResume();
        String Title = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(Title);
    }

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";

    // TODO: Rename and change types of parameters
    private String mParam1;

    /**
     * Icon for each grid position: entry i goes with label i of admin_grid_menu and with case i of
     * the click switch. Its nine entries match cases 0 to 8.
     */
    int[] gridViewImageId={R.drawable.agridmob,R.drawable.agridnotice, R.drawable.agridholiday, R.drawable.agridremarks, R.drawable.cw,R.drawable.agridsuggestion, R.drawable.agridemergency, R.drawable.agridclickshare, R.drawable.gridsupport};

    // Required empty public constructor
    public AdminGridhomeFragment() {}

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment AdminGridhomeFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static AdminGridhomeFragment newInstance(String param1) {
        // The value is stored in the arguments bundle under ARG_PARAM1, and onCreate copies it
        // back into mParam1.
        AdminGridhomeFragment fragment = new AdminGridhomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the public constructor instead of
        // newInstance, so the lookup is skipped in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.admin_fragment_gridhome, container, false);
        TVClass=(TextView)v.findViewById(R.id.tvstdclass);
        TVDiv=(TextView)v.findViewById(R.id.tvstddiv);
        TVGrno=(TextView)v.findViewById(R.id.tvstdgrno);

        registrationPreferences=getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor=registrationPreferences.edit();


        // Labels for the grid cells. Their order must match gridViewImageId and the switch cases
        // below.
        gridViewString = getResources().getStringArray(R.array.admin_grid_menu);

        cd=new ConnectionDetector(getActivity());
        // Connectivity is checked only once, when the view is created.
        isInternetPresent=cd.isConnectingToInternet();


        // A missing key gives an empty string; if "BName" was never stored, the branch line below
        // reads "Branch : " with nothing after it.
        UID=registrationPreferences.getString("UID","");
        B_Code=registrationPreferences.getString("BCode","");
        Type=registrationPreferences.getString("Type","");
        B_Name=registrationPreferences.getString("BName","");
        Admin_name=registrationPreferences.getString("Admin Name","");
        Admin_ID=registrationPreferences.getString("Admin_ID","");

        lecttype= getActivity().getResources().getString(R.string.lect_type);

        // The views found under the class and division ids show the admin name and the branch.
        TVClass.setText(Admin_name);
        TVDiv.setText("Branch : "+B_Name);

        AdminCustomGridViewActivity adapterViewAndroid = new AdminCustomGridViewActivity(getActivity(), gridViewString, gridViewImageId);
        androidGridView = (GridView) v.findViewById(R.id.grid_view_image_text);
        // One-pixel gaps between cells in both directions.
        androidGridView.setVerticalSpacing(1);
        androidGridView.setHorizontalSpacing(1);

        androidGridView.setScrollingCacheEnabled(false);
        androidGridView.setAdapter(adapterViewAndroid);

        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // A new instance of every target screen is built on each tap, but only the one for
                // position i is committed; the rest are dropped.
                AdminGridhomeFragment gridhome = new AdminGridhomeFragment();
                AdminTodFragment admintod = new AdminTodFragment();
                AdminNoticeFragment adminnotice = new AdminNoticeFragment();
                AdminHolidayFragment adminholiday = new AdminHolidayFragment();
                AdminSearchStudent adminsearch = new AdminSearchStudent();
                AdminRemarksFragment adminremarks = new AdminRemarksFragment();
                AdminOrgFeesReport adminorgfeesreport = new AdminOrgFeesReport();
                ViewSuggestionFragment adminsuggestion = new ViewSuggestionFragment();
                EmergencyCircularFragment emergencycircular = new EmergencyCircularFragment();
                AdminClickShareFragment clickshare = new AdminClickShareFragment();
                FacultyLeaveAction actionleave = new FacultyLeaveAction();
                SupportFragment sup = new SupportFragment();
                AdminLectureFragment adminLectureFragment = new AdminLectureFragment();
                EmerCircularNewFragment circularnew = new EmerCircularNewFragment();
                ViewLecturesFilterFragment viewLecturesFilterFragment = new ViewLecturesFilterFragment();
                HomeworkClasswork homeworkClasswork = new HomeworkClasswork();
                OverviewFragmentCopy overcopy=new OverviewFragmentCopy();


                // Position i is the index of the tapped cell; for example, tapping the fifth cell
                // gives i = 4, which shows homeworkClasswork.
                switch (i){

                    case 0:
                        // The cast assumes the host is MainActivityAdmin and throws
                        // ClassCastException under any other activity. replace() removes whatever
                        // sits in R.id.frame, and since nothing is added to the back stack, the
                        // Back button does not bring this grid back. commit() schedules the change
                        // rather than running it at once.
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, overcopy);
                        fragmentTransaction.commit();
                        break;
                    case 1:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminnotice);
                        fragmentTransaction.commit();
                        break;
                    case 2:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminholiday);
                        fragmentTransaction.commit();
                        break;
                    case 3:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminremarks);
                        fragmentTransaction.commit();
                        break;
                    case 4:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, homeworkClasswork);
                        fragmentTransaction.commit();
                        break;
                    case 5:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, adminsuggestion);
                        fragmentTransaction.commit();
                        break;
                    case 6:
                        fragmentTransaction =((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, circularnew);
                        fragmentTransaction.commit();
                        break;
                    case 7:
                        fragmentTransaction=((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, clickshare);
                        fragmentTransaction.commit();
                        break;
                    case 8:
                        fragmentTransaction=((MainActivityAdmin)getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sup);
                        fragmentTransaction.commit();
                        break;
                    // Reached only for a position outside 0 to 8, such as a tenth entry added to
                    // admin_grid_menu without a matching case.
                    default:
                        Toast.makeText(getActivity(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return v;

    }

}
