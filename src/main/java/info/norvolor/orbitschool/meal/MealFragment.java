package info.norvolor.orbitschool.meal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.guestusernotes.NotesItems;
import info.norvolor.orbitschool.guestusernotes.RecyclerAdapter;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The meal calendar of the student's branch ("Meal Calendar" notification). Each row is a month
 * and its menu, in the publications list's rows: a tap opens that month's calendar.
 */
public class MealFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    String UID, B_Code, Medium;
    private List<NotesItems> mealList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Meal Calendar");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_notes, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("Head_ID", "");
        Medium = registrationPreferences.getString("Subhead_Name", "");

        recyclerView = (RecyclerView) v.findViewById(R.id.meal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_meal);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new AsyncCallWS().execute();
            }
        });

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Toast.makeText(getActivity(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            if (!swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            ServiceSetPara serv = new ServiceSetPara();
            return serv.JSONGETMEALCALENDAR(UID, B_Code, Medium, "MealCalendar");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            swipeRefreshLayout.setRefreshing(false);
            mealList.clear();
            try {
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    NotesItems meal = new NotesItems();
                    meal.setTitle(obj.getString("Month"));
                    meal.setDesc(obj.getString("Menu"));
                    meal.setDescription(obj.getString("Attachment"));
                    mealList.add(meal);
                }
            } catch (Exception e) {
                Log.i("MEAL", String.valueOf(jsonStr));
            }
            if (mealList.isEmpty()) {
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog).setTitle("No Data Found")
                        .setMessage("The Meal Calendar Has Not Been Published By School").setIcon(R.drawable.fail)
                        .setPositiveButton("OK", null).show();
            } else {
                recyclerView.setAdapter(new RecyclerAdapter(getActivity(), mealList));
            }
        }
    }
}
