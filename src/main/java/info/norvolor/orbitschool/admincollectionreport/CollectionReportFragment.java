/*
 * Shows a branch's daily fee collection: a horizontal strip of dates running from twenty days
 * before today to ten days after, above a list filled by a Retrofit call for the chosen day.
 * onCreateView reads the branch code and admin details from the "MyPrefs" shared preferences,
 * builds the date strip and wires two buttons that switch between the strip and a from/to date
 * range card. The static getDate loads the list through static fields that onCreateView sets, so
 * it depends on that having run first. It also records the picked date for getDateForFragment.
 */
package info.norvolor.orbitschool.admincollectionreport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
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
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionReportFragment extends Fragment {
    String Type,B_Name,Admin_name,Admin_ID;
    FragmentTransaction fragmentTransaction;
    /**
     * These are static so the static getDate can reach them without a fragment instance; each
     * onCreateView overwrites them, so they point at the most recently created view.
     */
    static String Head;
    static String B_Code;
    static RecyclerView recyclerView;
    static RecyclerView dataRecycleView;
    static DateSlideAdapterCollection adapter;
    List<Date> list;
    Button viewDailyReportBtn;
    public Context context=getContext();
    /**
     * Last date passed to the static getDate; it stays null until that method is first called.
     */
    static Date getDate;
    TextView TVClass, TVDiv, TVSID, TVStudentname,TVGrno;
    String UID, Thoughts, Medium,jsonStrmedium,selectedmedium,Org_name;
    static RetrofitInterface retrofitInterface;
    Button toDateBtn,applyFilter;

    //Date
    private DatePickerDialog fromDatePickerDialog;
    /**
     * Formats the dates picked for both the from and to fields as day/month/year.
     */
    private SimpleDateFormat dateFormatter;
    EditText fromDateEt, toDateEt;
    CardView toDateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.colletion_fragment_layout, container, false);
        TVClass = v.findViewById(R.id.tvstdclass);
        TVDiv = v.findViewById(R.id.tvstddiv);
        // An empty string is the fallback for each missing key, so the labels and the request get
        // blank values rather than null.
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Type = registrationPreferences.getString("Type", "");
        B_Name = registrationPreferences.getString("BName","");
        Admin_name = registrationPreferences.getString("Admin Name", "");
        Admin_ID = registrationPreferences.getString("Admin_ID", "");
        TVClass.setText(Admin_name);
        TVDiv.setText("Branch : " + B_Name);
        recyclerView = v.findViewById(R.id.rec);
        dataRecycleView = v.findViewById(R.id.recyclerView);
        Head = registrationPreferences.getString("Head_ID", "");
        Log.d("Head_ID", "onCreateView: " + Head);
        // The strip is built around this instant, time of day included, and the same object goes
        // to the adapter and to getScrollPosition.
        Date currDate = new Date();
        list = getDateList(currDate);
        adapter = new DateSlideAdapterCollection(getContext(), list, currDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Log.d("postion", "onCreateView: " + DateSlideAdapterCollection.selectedItem);
        // Today sits at index 20 of the 31 dates, so the scroll targets index 22, two items past
        // today.
        recyclerView.smoothScrollToPosition(getScrollPosition(list, currDate) + 2);

        viewDailyReportBtn = v.findViewById(R.id.daily);
        toDateBtn = v.findViewById(R.id.to_date_btn);
        toDateEt = v.findViewById(R.id.toDate);
        toDateLayout = v.findViewById(R.id.to_date_lay);
        viewDailyReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Daily mode: show the date strip and offer the range button in its place.
                recyclerView.setVisibility(View.VISIBLE);
                viewDailyReportBtn.setVisibility(View.GONE);
                toDateBtn.setVisibility(View.VISIBLE);
                toDateLayout.setVisibility(View.GONE);
            }
        });

        toDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Range mode: hide the strip and show the from/to date card.
                recyclerView.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.VISIBLE);
                toDateBtn.setVisibility(View.GONE);
                viewDailyReportBtn.setVisibility(View.VISIBLE);
            }
        });

        applyFilter = v.findViewById(R.id.apply_filter);

        fromDateEt = v.findViewById(R.id.from_date);
        // TYPE_NULL keeps the soft keyboard from opening, so the field is set only through the
        // date picker.
        fromDateEt.setInputType(InputType.TYPE_NULL);
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        fromDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FIRED", "DATE EVENT");
                // The picker opens on the current date each time, not on the date already in the
                // field.
                Calendar newCalendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based, as Calendar's month is, and set keeps the
                        // current time of day. The formatter prints the month one-based, so day 5
                        // with monthOfYear 2 becomes 05/03/ followed by the year.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        fromDateEt.setText(dateFormatter.format(newDate.getTime()));
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.show();
            }
        });

        toDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FIRED", "DATE EVENT");
                Calendar newCalendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        toDateEt.setText(dateFormatter.format(newDate.getTime()));
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.show();
            }
        });

        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return v;

    }

    /**
     * Returns the index whose date equals currDate to the millisecond, or 0 when none matches.
     * getDateList adds zero days to the same instant at index 20, so that entry matches and 20 is
     * returned.
     */
    private int getScrollPosition(List<Date> list, Date currDate) {
        int position = 0;
        for (int i = 0; i < list.size() - 1; i++) {
            if (list.get(i).equals(currDate)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Adds i days, or subtracts them when i is negative, through Calendar, which carries across
     * month and year ends and keeps the time of day.
     */
    private Date getDate(Date d, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, i);
        Date ans = cal.getTime();
        return ans;
    }

    /**
     * Builds 31 dates in ascending order: indices 0 to 20 hold today minus 20 days through today,
     * and indices 21 to 30 hold today plus 1 through plus 10 days.
     */
    private List<Date> getDateList(Date currDate) {
        List<Date> list = new ArrayList<>();
        for (int i = 20; i >= 0; i--)
            list.add(getDate(currDate, -i));
        for (int i = 1; i <= 10; i++) {
            list.add(getDate(currDate, i));
        }
        return list;
    }

    /**
     * Stores the date in a static field for getDateForFragment and loads that day's collection of
     * the branch into the list.
     */
    public static void getDate(Date date, final Context context) {
        getDate = date;
        // The service is looked up on each call, so the static field is set before the request
        // below uses it.
        retrofitInterface = RetrofitInstance.getServiceData();
        Log.i("HEAD", "getDate: " + B_Code);
        // The date is sent as day/month/year text, the same pattern the date fields display.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        final String date_in_string = df.format(date);
        Log.d("Date", "getDate: " + date_in_string);
        // Both the response and the failure callback dismiss this dialog, so it stays up until the
        // call ends either way.
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        // The request runs asynchronously, and B_Code comes from the last onCreateView. Each
        // request sends the fixed "Collection" argument.
        retrofitInterface.getCollectionData(B_Code, date_in_string, "Collection").enqueue(new Callback<List<Collection>>() {
            @Override
            public void onResponse(Call<List<Collection>> call, Response<List<Collection>> response) {
                // A non-successful HTTP response leaves the previous list in place and shows no
                // message; only failures to complete the call reach onFailure.
                if (response.isSuccessful()) {
                    // Each successful load replaces the adapter and layout manager, and the
                    // adapter also receives the formatted date string.
                    dataRecycleView.setAdapter(new CollectionAdapter(context, response.body(), date_in_string));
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

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title on resume restores it whenever the fragment comes back into view.
        getActivity().setTitle("Fees Collection");
    }

    /**
     * Returns the date from the last getDate call, or null if there has been none yet.
     */
    public static Date getDateForFragment() {
        return getDate;
    }
}
