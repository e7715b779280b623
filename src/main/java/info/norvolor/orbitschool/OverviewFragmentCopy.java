/*
 * Shows the school's main menu as a grid and sends each tapped cell to its own screen. When the
 * view is built it reads the saved registration values from the private "MyPrefs" preferences. If
 * the host is MainActivity, a guest whose "Status" is "1" but who has not enrolled is moved to the
 * registration form instead. The fragment also holds a themed alert helper, a builder for a social
 * page link, and a background task that shows a progress dialog when a connection was found.
 */
package info.norvolor.orbitschool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.ayeshapromo.AyeshaCoursesActivity;
import info.norvolor.orbitschool.guestusers.UserDetailsActivity;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.overview_fragment.Social;
import info.norvolor.orbitschool.overview_rescategory.ResCategoryActivity;
import info.norvolor.orbitschool.overviewabout.MenuAboutActivity;
import info.norvolor.orbitschool.overviewfeatures.MenuFeaturesActivity;
import info.norvolor.orbitschool.overviewmenucontact.MenuContactActivity;
import info.norvolor.orbitschool.overviewmenuevents.MenuEvents;
import info.norvolor.orbitschool.overviewmenunotes.MenuNotesActivity;

/**
 * A simple {@link Fragment} subclass. Use the {@link OverviewFragmentCopy#newInstance} factory
 * method to create an instance of this fragment.
 */
public class OverviewFragmentCopy extends Fragment {
    /**
     * Opened in onCreateView and read there for the values that decide whether a guest must be
     * redirected.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    public static final String MyPREFERENCES = "MyPrefs";
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Web address of the page; getFacebookPageURL embeds it in the app link or returns it
     * unchanged when the app package is absent.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/exampletutorials/";
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
    FragmentTransaction fragmentTransaction;
    ConnectionDetector cd;
    /**
     * Set once in onCreateView and not refreshed afterwards; AsyncCallWS reads it to decide
     * whether to show the progress dialog.
     */
    Boolean isInternetPresent = false;
    String jsonStr;
    TextView tod;
    String UID, B_Code, Medium, TOD;
    String Thought;
    ProgressDialog progressDialog;

    public OverviewFragmentCopy() {
        // Required empty public constructor
    }

    /**
     * The argument goes into the arguments bundle rather than a field, so it is still there when
     * the system rebuilds the fragment through the empty constructor; onCreate copies it into
     * mParam1.
     */
    public static OverviewFragmentCopy newInstance(String param1) {
        OverviewFragmentCopy fragment = new OverviewFragmentCopy();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments, so mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title comes back whenever this fragment is shown again after
        // a launched screen returns.
        String Title = getActivity().getResources().getString(R.string.about_school);
        getActivity().setTitle(Title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_overview_copy, container, false);
        GridView gridView = (GridView) v.findViewById(R.id.gridview);
        gridView.setAdapter(new OverviewImageAdapter(getActivity()));
        // Missing keys default to "", so the equals checks below run on an empty string and never
        // on null.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        tod = (TextView) v.findViewById(R.id.tvtod);
        cd = new ConnectionDetector(getActivity());
        // The result is taken only here, so a connection that drops or returns later is not seen
        // by this fragment.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();

        UID = registrationPreferences.getString("UID","");
        B_Code = registrationPreferences.getString("BCode","");
        Medium = registrationPreferences.getString("Medium","");
        Thought = registrationPreferences.getString("Thought","");

        Log.i("UID",UID);
        Log.i("B_Code",B_Code);
        Log.i("Medium",Medium);
        Log.i("Thought",Thought);

        // Guests who have not filled in the registration form are sent to it
        if (getActivity() instanceof MainActivity) {
            if (registrationPreferences.getString("Status","").equals("1")) {
                if (registrationPreferences.getString("Guest_Enrolled","").equals("1")) {
                    Log.i("GUEST","FILLED REG. FORM");
                }
                else {
                    Intent i5 = new Intent(getActivity(), UserDetailsActivity.class);
                    Log.i("GUEST","NOT FILLED REG. FORM");
                    // The host is finished before the form starts, so pressing back on the form
                    // does not return to this menu.
                    getActivity().finish();
                    startActivity(i5);
                }
            }
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent in ;
                // Cells are matched by index alone, so reordering the adapter's items changes
                // which screen each cell opens.
                switch (position){
                    case 0:
                        // This entry is the only one that passes extras, a title and a local asset
                        // page for the screen to load.
                        Intent metho = new Intent(getActivity(), MenuAboutActivity.class);
                        metho.putExtra("TextValue", "About Us");
                        metho.putExtra("url", "file:///android_asset/pages/about.html".toString());
                        startActivity(metho);
                        break;
                    case 1:
                        in = new Intent(getActivity(), MenuFeaturesActivity.class);
                        startActivity(in);
                        break;
                    case 2:
                        in = new Intent(getActivity(), AyeshaCoursesActivity.class);
                        startActivity(in);

                        break;
                    case 3:
                        in = new Intent(getActivity(), MenuNotesActivity.class);
                        startActivity(in);
                        break;
                    case 4:
                        in = new Intent(getActivity(), MenuEvents.class);
                        startActivity(in);
                        break;
                    case 5:
                        in = new Intent(getActivity(), ResCategoryActivity.class);
                        startActivity(in);
                        break;
                    case 6:
                         in = new Intent(getActivity(), Social.class);
                        startActivity(in);
                        break;
                    case 7:
                        in = new Intent(getActivity(), MenuContactActivity.class);
                        startActivity(in);
                        break;
                    // Any position beyond 7 has no screen and only shows a short toast.
                    default:
                        Toast.makeText(getActivity(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return v;
    }

    /**
     * Builds a dialog in the dark dialog theme with a success icon when status is true and a fail
     * icon otherwise. Its single OK button has an empty handler and relies on the dialog's default
     * dismissal.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        // Set Dialog Title
        alertDialog.setTitle(title);
        // Set Dialog Message
        alertDialog.setMessage(message);
        // Set alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // Set OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Show Alert Message
        alertDialog.show();
    }

    /**
     * The local variable shadows the static field of the same name, which is why the field is
     * reached through the class name. If the app package is installed with a version code at or
     * above the threshold, the web address is wrapped in a modal app link. An older installed
     * version gets a link built from the page id. When the package is not installed,
     * NameNotFoundException is caught and the plain web address is returned.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String FACEBOOK_URL;
        try {
            // Newer Facebook app versions open pages through the facewebmodal link
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                FACEBOOK_URL = "fb://facewebmodal/f?href=" + OverviewFragmentCopy.FACEBOOK_URL;
            } else {
                FACEBOOK_URL = "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            FACEBOOK_URL = OverviewFragmentCopy.FACEBOOK_URL;
        }
        return FACEBOOK_URL;
    }

    /**
     * Uses the fragment's isInternetPresent flag and progressDialog field, so it must run while
     * the fragment is attached to an activity.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // With no connection at view creation no dialog is created, so progressDialog keeps
            // whatever value it had before.
            if (isInternetPresent) {
                progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("TOD","Registration: pre-execute completed");
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        protected void onPostExecute(String message) {
            {
                if (jsonStr.equals(null)) {

                }
            Log.i("SMG","Login: Post Request Closed");
            }
            // A null message shows no toast.
            if (message != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
