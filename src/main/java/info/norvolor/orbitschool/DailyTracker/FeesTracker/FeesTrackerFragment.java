/*
 * Builds the fee collection view: a 63-day date strip, the collections of the chosen day fetched
 * over Retrofit, and a search box that narrows them. The static getDate does all loading;
 * onCreateView calls it once for today and DateSlideAdapterFees calls it on every tap. Each
 * successful response replaces the static dataList and dataAdapter and installs them in
 * dataRecycleView, so onCreateView has to assign that view first. filter narrows whatever the last
 * successful response stored.
 */
package info.norvolor.orbitschool.DailyTracker.FeesTracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.admindailylogs.collectionreport.Collection;
import info.norvolor.orbitschool.admindailylogs.collectionreport.CollectionAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the fee collections of one day picked from a horizontal date strip (DateSlideAdapterFees),
 * with a search box that filters the loaded collections.
 */
public class FeesTrackerFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Static so that the static getDate can reach these views; they belong to the fragment that
     * ran onCreateView last.
     */
    static RecyclerView recyclerView;
    static DateSlideAdapterFees adapter;
    List<Date> list;
    EditText search;
    static RetrofitInterface retrofitInterface;
    /**
     * The full result of the last successful request, which filter treats as its unfiltered
     * source.
     */
    static List<Collection> dataList;
    static RecyclerView dataRecycleView;
    static CollectionAdapter dataAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_day_tracker, container, false);
        recyclerView = v.findViewById(R.id.rec);
        Date currDate = new Date();
        // 63 days: 60 before today, today at index 60, and the next two days.
        list = getDateList(currDate);
        adapter = new DateSlideAdapterFees(getContext(), list, currDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 62 is the final index of the 63-entry list, so the strip ends up showing today and the
        // two days after it.
        recyclerView.smoothScrollToPosition(60 + 2);
        // This must be set before the getDate call below, whose response puts its adapter here.
        dataRecycleView = v.findViewById(R.id.recyclerView);
        search = v.findViewById(R.id.search);
        // The initial load for today, because binding the strip highlights today but fetches
        // nothing.
        getDate(currDate, getContext());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        return v;
    }

    private void filter(String text) {
        // Nothing loaded yet (request pending or failed)
        if (dataList == null || dataAdapter == null) {
            return;
        }
        ArrayList<Collection> filteredList = new ArrayList<>();
        for (Collection item : dataList) {
            // An item is kept when the query is found in its name, Std_Name, Batch_Name or type,
            // ignoring case, or in its receipt number; a receipt number of 1205 matches "20". The
            // else-if chain adds each item at most once, and an empty query keeps them all.
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getStd_Name().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getBatch_Name().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getType().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (String.valueOf(item.getReceipt_No()).contains(text)) {
                filteredList.add(item);
            }
        }
        // Every keystroke rebuilds the subset from the full dataList, so shortening the query
        // brings items back.
        dataAdapter.filterList(filteredList);
    }

    /**
     * Fetches the Collection entries of one day and shows them in a new adapter. The dialog is
     * dismissed on every response and on failure.
     */
    public static void getDate(Date date, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        SharedPreferences registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The saved BCode is sent as the first argument of the collection request.
        String Head = registrationPreferences.getString("BCode", "");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // The day is formatted as two-digit day, two-digit month and four-digit year with slashes,
        // in the default time zone, and is also passed to CollectionAdapter.
        final String date_in_string = df.format(date);
        retrofitInterface = RetrofitInstance.getServiceData();
        // enqueue returns at once and the request runs asynchronously; the dialog stays up until a
        // callback runs.
        retrofitInterface.getCollectionData(Head, date_in_string, "Collection").enqueue(new Callback<List<Collection>>() {
            @Override
            public void onResponse(Call<List<Collection>> call, Response<List<Collection>> response) {
                // A non-successful status leaves the earlier day's list and adapter on screen and
                // only closes the dialog.
                if (response.isSuccessful()) {
                    dataList = response.body();
                    // The adapter is new for each day, so text already in the search box is not
                    // applied to it until the text changes.
                    dataAdapter = new CollectionAdapter(context, dataList, date_in_string);
                    dataRecycleView.setAdapter(dataAdapter);
                    dataRecycleView.setLayoutManager(new LinearLayoutManager(context));
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Collection>> call, Throwable t) {
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Adds i days, or goes back for a negative i, keeping the time of day; Calendar rolls over
     * month and year ends, so the first of a month minus 1 gives the previous month's last day.
     */
    private Date getDate(Date d, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, i);
        return cal.getTime();
    }

    /**
     * The first loop adds 61 days, from 60 days ago up to today at index 60; the second adds the
     * next two days at 61 and 62.
     */
    private List<Date> getDateList(Date currDate) {
        List<Date> list = new ArrayList<>();
        for (int i = 60; i >= 0; i--) {
            list.add(getDate(currDate, -i));
        }
        for (int i = 1; i <= 2; i++) {
            list.add(getDate(currDate, i));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restored on each resume, so the title is correct again after returning from another
        // screen.
        getActivity().setTitle("Fees Tracker");
    }
}
