/*
 * Loads the class's weekly lecture timetable from the web service and shows it as one tab per day.
 * onCreateView reads the class keys from shared preferences and clears the day lists. If online it
 * starts AsyncCallWS; if not, it shows a dialog that leaves the screen. The task groups the
 * reply's rows by day name into two parallel lists, days and lectures, whose indices must stay
 * aligned. onPostExecute then builds a pager whose pages are RecyclerViews over each day's list
 * and links the tabs to it, or leaves through the no-data dialog when no day was read.
 */
package info.norvolor.orbitschool.lecture;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.lecturedaywise.LectureDayItems;
import info.norvolor.orbitschool.lecturedaywise.RecyclerAdapter;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fixed weekly timetable of the selected child's class: one page per day, each a list of that
 * day's lectures in the lecture cards of the day-wise screen. It needs a connection.
 */
public class ViewPagerFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs" ;
    ProgressDialog progressDialog;
    ViewPager viewPager;
    TabLayout tabLayout;
    String Type, UID, B_Code, Medium, Std, Div, Batch;
    /**
     * days and lectures are parallel: lectures.get(i) holds the lectures of days.get(i), and days
     * keep the order of their first row in the reply.
     */
    private List<String> days = new ArrayList<String>();
    private List<List<LectureDayItems>> lectures = new ArrayList<List<LectureDayItems>>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.lect));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lecture_pager, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);

        // The child pick writes the class under the Head/Subhead/Std/Batch keys, so those fill
        // the branch, medium, standard and batch of this call; the batch name stands for Div.
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("Head_ID", "");
        Medium = registrationPreferences.getString("Subhead_ID", "");
        Std = registrationPreferences.getString("Std_ID", "");
        Div = registrationPreferences.getString("Batch_Name", "");
        Batch = registrationPreferences.getString("Batch_ID", "");

        // Both lists live as long as the fragment instance, so clearing both together keeps them
        // aligned and empty when the view is created again.
        days.clear();
        lectures.clear();
        // The ConnectionDetector constructor stores the context that the connection check uses.
        if (new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            NoDataFound(getActivity(), "No Internet Connection", "You don't have internet connection.");
        }
        return v;
    }

    /**
     * Pressing OK leaves the screen by calling onBackPressed, as there is nothing to show.
     */
    public void NoDataFound(Context context, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Goes through the host activity's back handling, which pops this screen or closes
                // the activity.
                getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // All seven class fields go into the request along with "Text" and "Lecture". The
                // reply must be a JSON array, or the parse throws into the catch below.
                JSONArray arr = new JSONArray(new ServiceSetPara().JSONGETLECTURE(Type, UID, B_Code, Medium, Std,
                        Div, Batch, "Text", "Lecture"));
                // The reply comes day by day; a new day name starts a new page.
                for (int i = 0; i < arr.length(); i++) {
                    // optJSONObject gives null for a non-object element. The getString below then
                    // throws, which ends the loop and keeps the days read so far.
                    JSONObject obj = arr.optJSONObject(i);
                    // For example, rows for Monday, Monday, Tuesday give days [Monday, Tuesday]
                    // and lecture lists of sizes 2 and 1. A later Monday row joins the first list
                    // rather than starting a new page.
                    if (!days.contains(obj.getString("Lect_Day"))) {
                        days.add(obj.getString("Lect_Day"));
                        lectures.add(new ArrayList<LectureDayItems>());
                    }
                    List<LectureDayItems> day = lectures.get(days.indexOf(obj.getString("Lect_Day")));
                    LectureDayItems lect = new LectureDayItems();
                    // Serial numbers restart at 1 for each day, so the first Tuesday row gets 1
                    // even if it is the third row of the reply.
                    lect.setSrno(String.valueOf(day.size() + 1));
                    lect.setLecture(obj.getString("Lecture"));
                    lect.setTiming(obj.getString("Lect_Timing"));
                    // Date, Day and Remarks are never set here and stay null on these items.
                    lect.setFaculty("FACULTY: " + obj.getString("Faculty_Name"));
                    day.add(lect);
                }
            } catch (Exception e) {
                // A failed call or an unreadable reply leaves no pages.
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // An empty days list covers no rows, a failed call and an unreadable reply alike.
            if (days.isEmpty()) {
                NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes");
                return;
            }
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return days.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Each page is built in code as a bare RecyclerView over that day's list, so
                    // no page layout is inflated.
                    RecyclerView page = new RecyclerView(getActivity());
                    page.setLayoutManager(new LinearLayoutManager(getActivity()));
                    page.setAdapter(new RecyclerAdapter(getActivity(), lectures.get(position)));
                    container.addView(page);
                    return page;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Tab labels are the day names exactly as the service sent them.
                    return days.get(position);
                }
            });
            // Must run after setAdapter, because the tabs are built from the adapter's page count
            // and titles.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
