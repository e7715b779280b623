/*
 * Dialog that lists the lectures saved locally for a single date, passed as the "DateLect"
 * argument in dd/MM/yyyy form. onCreate wraps that date in the param array, and onCreateView
 * clears the list and calls Select_Rows. Select_Rows reads the matching rows from SQLiteDB and
 * builds one LectureItems per row through DisplayLecture. It then either shows the empty message
 * or attaches a RecyclerAdapter. No network request is made here, even though connectivity is
 * checked.
 */
package info.norvolor.orbitschool.adminviewlectures;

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
import info.norvolor.orbitschool.faclectures.LectureItems;
import info.norvolor.orbitschool.faclectures.RecyclerAdapter;
import info.norvolor.orbitschool.network.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LecturelistFragment extends DialogFragment {

    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * One-element selection arguments for the date query; they stay null if no DateLect was
     * passed, and Select_Rows needs them.
     */
    String[] param;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;

    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String mParam1;

    ProgressDialog progressDialog;

    TextView Message;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    SQLiteDB sqlite_obj;
    String Std,Div,Medium,Batch,B_Code,UID,Rollno,Type;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Kept across view rebuilds as a field, so onCreateView clears it before loading again;
     * otherwise rows would be added twice.
     */
    private List<LectureItems> lectureList = new ArrayList<LectureItems>();

    private static final String ARG_PARAM1 = "param1";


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
        // The date is read under "DateLect", which is the key the calendar screen sets, not
        // ARG_PARAM1, the key newInstance writes.
        mParam1 = getArguments().getString("DateLect");
        if (mParam1!=null){
            Log.i("Parameter", mParam1);
            param = new String[]{mParam1};
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_lectlistpopup, container, false);

        swipeRefreshLayout=(SwipeRefreshLayout)v.findViewById(R.id.refresh_layout_lect);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        Message=(TextView)v.findViewById(R.id.tvmsg);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        sqlite_obj = new SQLiteDB(getActivity());
        cd=new ConnectionDetector(getActivity());
        // This connectivity result is stored but not used to choose a data source, because the
        // list always comes from the local database.
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = (RecyclerView)v.findViewById(R.id.lect_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lectureList.clear();
        // The rows are loaded directly in onCreateView, so Message, recyclerView and sqlite_obj
        // must all be assigned before this call.
        Select_Rows();

        getDialog().setTitle("Lecture Schedule");

        // The close and OK buttons both just dismiss the dialog.
        Button closebtn = (Button) v.findViewById(R.id.close_button);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button okbtn = (Button) v.findViewById(R.id.positive_button);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return v;
    }



    /**
     * Shows a modal message with a success or failure icon chosen by status; its OK button only
     * closes the alert.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Like showAlertDialog but with the default theme; pressing OK also calls the activity's
     * onBackPressed.
     */
    public void NoDataFound(Context context, String title, String message,
                            Boolean status) {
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

    String jsonStr;
    JSONObject obj;
    private void Select_Rows() {

        Log.i("SELECTING","DATEWISE");
        Log.i("Parameter",param.toString());
        sqlite_obj.open();
        // The date in param filters the LectureFaculty_Get query, and each row becomes one list
        // entry.
        Cursor c = sqlite_obj.LectureFaculty_Get(param);
        if (c.moveToFirst()) {
            do {
                DisplayLecture(c);
            } while (c.moveToNext());
        }
        sqlite_obj.close();
        // An empty result makes the message view visible and leaves the recycler without a new
        // adapter.
        if (lectureList.isEmpty()) {
            Log.i("EMPTY","SHOW TOAST");
            Message.setVisibility(View.VISIBLE);
        } else {
            Message.setVisibility(View.GONE);
            // A new adapter is built on each load and is given lectureList itself, so later
            // changes to that list affect what it shows.
            adapter = new RecyclerAdapter(getActivity(), lectureList);
            recyclerView.setAdapter(adapter);
        }
    }

    private void DisplayLecture(Cursor c) {

        Log.i("OFFLINE MODE","GETTING DATA START");
        // The item is added to the list before its fields are set, which works because the list
        // holds a reference to this same object.
        LectureItems lect = new LectureItems();
        lectureList.add(lect);
        lect.setSrno(c.getString(0));
        lect.setStd(c.getString(1));
        lect.setBatch(c.getString(2));
        lect.setLecture(c.getString(3));
        lect.setDate(c.getString(4));
        // The day label joins the first five characters of column 4 and the first three of column
        // 5 with a space. If column 4 holds a dd/MM/yyyy date, this keeps its dd/MM part. Values
        // shorter than five or three characters make substring throw.
        lect.setDay(c.getString(4).substring(0,5)+" "+c.getString(5).substring(0,3));
        lect.setTiming(c.getString(6));
        // The stored remarks text is shown with a "Topics/Remarks: " prefix.
        lect.setRemarks("Topics/Remarks: "+c.getString(7));

        Log.i("OFFLINE MODE","GETTING DATA END");

    }
}
