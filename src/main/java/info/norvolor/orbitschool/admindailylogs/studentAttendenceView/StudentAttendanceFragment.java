/*
 * Loads per-class student attendance for the date chosen in AdminDailyLogsFragmentNew and shows it
 * through StudentAttAdapter. The date is formatted as dd/MM/yyyy and sent with the organisation id
 * from the uid string resource to getStudentsAtt. A progress dialog covers the wait and is
 * dismissed in both callbacks. The search box filters the loaded rows by class and batch name and
 * does nothing until the response has created the adapter. Each resume resets the activity title.
 */
package info.norvolor.orbitschool.admindailylogs.studentAttendenceView;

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
import info.norvolor.orbitschool.admindailylogs.AdminDailyLogsFragmentNew;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentAttendanceFragment extends Fragment {


    RecyclerView recyclerView;
    StudentAttAdapter adapter;
    RetrofitInterface retrofitInterface;
    /**
     * Starts empty and is replaced by the response body; filter always searches this full list,
     * never the last filtered result.
     */
    List<StudentAttModel> list;
    List<AbsentStudent> list1;
    EditText search;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Name of the preferences file read for the head id.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    /**
     * Read from preferences with an empty string as the default when the key is absent.
     */
    private String      Head;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_student_att,container,false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        search = (EditText) v.findViewById(R.id.search);

        // Shown before the request starts and dismissed whether the call succeeds, returns an
        // error status, or fails.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        final Date currDate=AdminDailyLogsFragmentNew.getDateForFragment();
        // Gives a two-digit day and month and a four-digit year separated by slashes, the form
        // passed to getStudentsAtt.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(currDate);

        Head=registrationPreferences.getString("Head_ID","");

        retrofitInterface = RetrofitInstance.getServiceData();
        // The organisation id comes from a string resource, not from preferences.
        String org_id=getContext().getResources().getString(R.string.uid);
        // enqueue runs the request off the main thread and delivers the callbacks back on it, so
        // the adapter can be attached to the view directly in onResponse.
        retrofitInterface.getStudentsAtt(org_id,date_in_string).enqueue(new Callback<List<StudentAttModel>>() {
            @Override
            public void onResponse(Call<List<StudentAttModel>> call, Response<List<StudentAttModel>> response) {
                // On a non-success status the list stays empty and the adapter stays null, so
                // searches do nothing; the dialog is still dismissed below.
                if(response.isSuccessful()){

                    list=response.body();
                    // A new adapter is created from the response list, so the search filter works
                    // on exactly the rows that were loaded.
                    adapter = new StudentAttAdapter(list,getContext());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                }

                // Outside the success check so the dialog closes on error statuses as well.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StudentAttModel>> call, Throwable t) {
                // A screen left meanwhile has no context to show the toast in.
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and rebuilds the result from the full list each time.
                filter(editable.toString());
            }
        });

        return v;
    }

    /**
     * Matching is case-insensitive and rebuilt from the full list, so deleting characters widens
     * the results again; empty text matches every row because every string contains "".
     */
    private void filter(String text) {
        // nothing to filter until the data has been loaded
        if (adapter == null) {
            return;
        }

        //new array list that will hold the filtered data
        ArrayList<StudentAttModel> filteredList = new ArrayList<>();

        //looping through existing elements
        for (StudentAttModel item : list) {
            // Class and batch are joined with a space so a query spanning both matches, e.g. class
            // "5" and batch "A" give "5 A", which the query "5 a" finds.
            String s = item.getClassName()+" "+item.getBatch_Name();
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredList.add(item);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filteredList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreateView so the title is restored each time this screen
        // returns to the front.
        getActivity().setTitle("Students Attendance");
    }
}
