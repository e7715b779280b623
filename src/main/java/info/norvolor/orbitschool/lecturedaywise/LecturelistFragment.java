/*
 * Dialog that lists the lectures stored in SQLite for a single date. onCreate takes the date from
 * the DateLect argument, and onCreateView builds the views and calls Select_Rows. Select_Rows
 * queries the table with that date, turns each row into a LectureDayItems through DisplayLecture
 * and hands the list to RecyclerAdapter, or shows the tvmsg message when no row matches. It reads
 * only local data, and the close and OK buttons both just dismiss the dialog.
 */
package info.norvolor.orbitschool.lecturedaywise;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LecturelistFragment extends DialogFragment {
    public static final String MyPREFERENCES = "MyPrefs";
    private static final String ARG_PARAM1 = "param1";
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    ProgressDialog progressDialog;
    String jsonStr;
    String UID;
    String Type;
    String B_Code;
    String Rollno;
    String Std;
    String Div;
    String Medium;
    String Batch;
    FragmentTransaction fragmentTransaction;
    JSONObject obj;
    SQLiteDB sqlite_obj;
    String[] param;
    TextView Message;
    private CoordinatorLayout coordinatorLayout;
    private List<LectureDayItems> lectureList = new ArrayList<>();
    private String mParam1;
    private RecyclerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    RecyclerView recyclerView;

    public LecturelistFragment() {
        // Required empty public constructor
    }

    public static LecturelistFragment newInstance(String param1) {
        LecturelistFragment fragment = new LecturelistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads DateLect, the dd/MM/yyyy date put by LectdaywiseFragment, not the param1 key set
        // by newInstance; getArguments() must not be null here.
        mParam1 = getArguments().getString("DateLect");
        if (mParam1 != null) {
            Log.i("Parameter", mParam1);
            // param stays null when no date was given, and Select_Rows passes it straight to the
            // query.
            param = new String[]{mParam1};
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_lectlistpopup, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_lect);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        Message = (TextView) v.findViewById(R.id.tvmsg);

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        sqlite_obj = new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());

        isInternetPresent = cd.isConnectingToInternet();
        recyclerView = (RecyclerView) v.findViewById(R.id.lect_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // lectureList is a field that survives view recreation, so it is emptied before reloading;
        // without this, each lecture would be listed twice.
        lectureList.clear();
        Select_Rows();

        getDialog().setTitle("Lecture Schedule");
        Button closebtn=(Button)v.findViewById(R.id.close_button);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button okbtn=(Button)v.findViewById(R.id.positive_button);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    /**
     * Builds and shows a one-button alert in the dark dialog theme; status picks the success or
     * fail icon, and OK only closes it.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Same kind of alert in the default theme, except that OK also sends a back press to the host
     * activity.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Queries the rows whose date matches param, fills lectureList in cursor order, and then shows
     * either the empty message or the list. The adapter is attached only when at least one row was
     * found, so an empty day leaves the RecyclerView without an adapter.
     */
    private void Select_Rows() {
        Log.i("SELECTING", "DATEWISE");
        Log.i("Parameter", param.toString());

        Cursor c;
        sqlite_obj.open();
        c = sqlite_obj.LectureDaywise_Get(param);

        if (c.moveToFirst()) {
            do {
                DisplayLecture(c);
            }
            while (c.moveToNext());
        }
        sqlite_obj.close();
        if (lectureList.isEmpty()) {
            Log.i("EMPTY", "SHOW TOAST");
            Message.setVisibility(View.VISIBLE);
        } else {
            Message.setVisibility(View.GONE);
            adapter = new RecyclerAdapter(getActivity(), lectureList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Maps one cursor row to a list item by column position: 0 serial number, 1 lecture, 2 date, 3
     * day, 4 timing, 5 topic and remarks, 6 faculty. The item is added to the list before its
     * fields are set, and the list holds that same object, so it still ends up filled in.
     */
    private void DisplayLecture(Cursor c) {
        Log.i("OFFLINE MODE", "GETTING DATA START");
        LectureDayItems lect = new LectureDayItems();
        lectureList.add(lect);
        lect.setSrno(c.getString(0));
        lect.setLecture(c.getString(1));
        lect.setDate(c.getString(2));
        // Short day label made of the first five characters of the date and the first three of the
        // day name, so dd/MM/yyyy text keeps dd/MM and Monday becomes Mon; values shorter than
        // that throw StringIndexOutOfBoundsException.
        lect.setDay(c.getString(2).substring(0, 5) + " " + c.getString(3).substring(0, 3));
        lect.setTiming(c.getString(4));
        // Remarks and faculty get visible label prefixes here; the stored values carry none.
        lect.setRemarks("TOPIC/REMARKS: " + c.getString(5));
        lect.setFaculty("FACULTY: " + c.getString(6));
        Log.i("OFFLINE MODE", "GETTING DATA END");
    }


}
