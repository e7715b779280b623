/*
 * Admin screen for daily admissions, with a horizontal strip of dates, a list of the admissions
 * fetched from the server for one date, a search box and a button that opens a web form to add an
 * admission. onCreateView builds the strip, stores the list view in a static field and loads today
 * through the static getDate. The static getDate fills the shared dataList and dataAdapter when
 * the server replies. filter reads those two fields, so it does nothing until a load has
 * succeeded. onCreateView must run before getDate is called, because the response handler writes
 * into dataRecycleView.
 */
package info.norvolor.orbitschool.DailyTracker.AdmissionTracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import info.norvolor.orbitschool.DynamicWebViewFragment;
import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.Admissions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionsTrackerFragment extends Fragment {
    public Context context=getContext();
    /**
     * These static fields are shared by every instance, so the last created view and the last
     * loaded list win.
     */
    static DateSlideAdapterAdmission adapter;

    static RetrofitInterface retrofitInterface;
    List<Date> list;
    FragmentTransaction fragmentTransaction;
    FloatingActionButton floatingActionButton;
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    static RecyclerView recyclerView;
    static AdmissionTrackerAdapter dataAdapter;
    static RecyclerView dataRecycleView;
    EditText search;
    static List<Admissions> dataList;
    public AdmissionsTrackerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_admissions_tracker, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        recyclerView = (RecyclerView) v.findViewById(R.id.rec);


        Date currDate=new Date();
        // Gives 63 dates, from 60 days back through today (index 60) to 2 days ahead (indexes 61
        // and 62).
        list=getDateList(currDate);

        adapter = new DateSlideAdapterAdmission(getContext(),list,currDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        Log.d("postion", "onCreateView: "+DateSlideAdapterAdmission.selectedItem);
        // For the list built above today is at index 60, so this scrolls to 62, the last date,
        // which brings today into view near the end of the strip.
        recyclerView.smoothScrollToPosition(getScrollPosition(list,currDate)+2);

        floatingActionButton = (FloatingActionButton) v.findViewById(R.id.add_addmission);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicWebViewFragment webViewFragment=new DynamicWebViewFragment();
                // The key is committed synchronously before the transaction, so the value is
                // already stored when the replacement fragment starts.
                registerationPrefsEditor.putString("FragmentType", "Add_Admission");
                registerationPrefsEditor.commit();
                fragmentTransaction= ((MainActivityAdmin) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, webViewFragment);
                // Adding to the back stack lets the back button return to this screen.
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });


        dataRecycleView = (RecyclerView) v.findViewById(R.id.recyclerView);
        search= (EditText) v.findViewById(R.id.search);

        // Loads today's admissions when the view is first shown.
        getDate(currDate,getContext());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters again after every edit, always starting from the full loaded list.
                filter(editable.toString());
            }
        });

        return v;
    }

    /**
     * Keeps the records whose name, class, batch or student id contains the text, ignoring case.
     * The else-if chain adds each record at most once even when several fields match. An empty
     * text matches every record, so clearing the box shows the full list again.
     */
    private void filter(String text) {
        // Nothing to filter until the admissions have been loaded
        if (dataList == null || dataAdapter == null) {
            return;
        }
        ArrayList<Admissions> filteredList = new ArrayList<>();
        for (Admissions item : dataList) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }

            else if (item.getStd().toLowerCase().contains(text.toLowerCase())) {
              filteredList.add(item);
            }

            else if (item.getBatch().toLowerCase().contains(text.toLowerCase())) {
              filteredList.add(item);
            }

            else if (item.getStudentId().toLowerCase().contains(text.toLowerCase())) {
               filteredList.add(item);
           }
        }
        // Only the adapter gets the filtered copy; dataList stays complete, so the next search
        // starts from all records.
        dataAdapter.filterList(filteredList);
    }

    /**
     * Static so it can reload without a fragment instance. It shows a progress dialog, reads the
     * branch code from preferences, formats the date as two-digit day, two-digit month and
     * four-digit year separated by slashes, and requests the "Admission" data for that branch and
     * day.
     */
    public static void getDate(Date date, Context context){
        final ProgressDialog progressDialog = new ProgressDialog(context,R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        SharedPreferences registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // An empty string is sent when no code has been stored.
        String Head=registrationPreferences.getString("BCode","");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(date);

        retrofitInterface = RetrofitInstance.getServiceData();

        Log.d("PlusOneDummyView", "onCreateView: "+date_in_string);
        Log.d("PlusOneDummyView", "onCreateView: "+Head);
        // The request runs asynchronously, and the dialog is dismissed on both success and
        // failure, so it never stays open after a reply.
        retrofitInterface.getAdmissionData(Head,date_in_string,"Admission").enqueue(new Callback<List<Admissions>>() {
            @Override
            public void onResponse(Call<List<Admissions>> call, Response<List<Admissions>> response) {
                // An unsuccessful response leaves the list shown before, with no message.
                if(response.isSuccessful()){
                    dataList =response.body();
                    Log.d("Inside_response", "Successfull");
                    // A fresh adapter is made for each load, so any search text already typed is
                    // not applied to the new data until it is edited again.
                    dataAdapter=new AdmissionTrackerAdapter(context, dataList);
                    dataRecycleView.setAdapter(dataAdapter);
                    dataRecycleView.setLayoutManager(new LinearLayoutManager(context));
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<Admissions>> call, Throwable t) {
                Toast.makeText(context,"Check Internet Connection",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns the index of the last date in the list equal to currDate, or 0 when none matches.
     * The loop stops before the last element, so that element is never checked.
     */
    private int getScrollPosition(List<Date> list, Date currDate) {
        int position=0;
        for(int i=0;i<list.size()-1;i++){
            if(list.get(i).equals(currDate))
                position=i;
        }
        return position;
    }

    /**
     * Adding days through Calendar rolls over month and year ends; an offset of 0 returns a date
     * equal to d, which lets getScrollPosition find today.
     */
    private Date getDate(Date d, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_MONTH, i);
        Date ans = cal.getTime();
        return ans;
    }

    private List<Date> getDateList(Date currDate) {
        List<Date> list=new ArrayList<>();
        int i;
        // Counting down from 60 puts the oldest date first, so the strip reads oldest to newest
        // from left to right.
        for(i=60;i>=0;i--){
            list.add(getDate(currDate,-i));
        }
        for(i=1;i<=2;i++){
            list.add(getDate(currDate,i));
        }
        return list;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title is restored when the user returns from the
        // add-admission screen.
        getActivity().setTitle("Admissions");
    }
}
