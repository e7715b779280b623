/*
 * Shows one day's cash entries in a searchable list. onCreateView reads the value stored under
 * BCode in MyPrefs and the date from AdminDailyLogsFragmentNew, then requests the matching entries
 * with getCashData while a progress dialog shows, and either callback dismisses that dialog. A
 * successful reply fills list and creates the adapter. From then on each edit of the search box
 * runs filter, which hands the adapter a subset while list keeps the whole reply.
 */
package info.norvolor.orbitschool.admindailylogs.admincash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class AdminCashFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Full result of the last successful request. filter reads from here and not from the adapter,
     * so narrowing a search and then widening it brings entries back.
     */
    List<Cash> list;
    CashAdapter adapter;
    RetrofitInterface retrofitInterface;
    Date currDate;

    public AdminCashFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_cash, container, false);
        recyclerView = (RecyclerView)v.findViewById(R.id.rec);
        // Declared final so the anonymous callback below can dismiss it once the request ends
        // either way.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);

        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        SharedPreferences registrationPreferences ;
        registrationPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // An empty string when nothing is stored under BCode, and the request is still sent with
        // it.
        String Head = registrationPreferences.getString("BCode","");
        Date currDate = AdminDailyLogsFragmentNew.getDateForFragment();
        // Two-digit day and month and a four-digit year, joined by slashes, so the ninth day of
        // the third month becomes 09/03 followed by the year.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(currDate);
        retrofitInterface = RetrofitInstance.getServiceData();
        Log.d("PlusOneDummyView", "onCreateView: "+date_in_string);
        Log.d("PlusOneDummyView", "onCreateView: "+Head);
        // enqueue returns at once and the request runs in the background, so the search listener
        // below is set up before any data arrives. On Android, Retrofit calls onResponse and
        // onFailure on the main thread, which is why they may touch views.
        retrofitInterface.getCashData(Head,date_in_string,"Cash").enqueue(new Callback<List<Cash>>() {
            @Override
            public void onResponse(Call<List<Cash>> call, Response<List<Cash>> response) {
                // Only a successful response creates the list and the adapter. Until then both
                // stay null, which filter() checks for. An error status is told as such.
                if(response.isSuccessful()){
                    list = response.body();
                    adapter = new CashAdapter(getContext(),list);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    Toast.makeText(getContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Cash>> call, Throwable t) {
                // No reply arrived at all, so list and adapter stay null and later searches do
                // nothing.
                Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        EditText serach = (EditText)v.findViewById(R.id.search);
        serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the box already holds its new text, so filter sees the whole current
                // query.
                filter(s.toString());
            }
        });
        return v;
    }
    private void filter(String text) {
        // nothing to filter until the data has been loaded
        if (list == null || adapter == null) {
            return;
        }
        // A new list on each call, so filtering never changes list itself.
        ArrayList<Cash> filteredList = new ArrayList<>();
        // looping through existing elements
        for (Cash item : list) {
            // if the item is matched we are
            // adding it to our filtered list.
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
            else if(item.getStd().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getBatch().toLowerCase().contains(text.toLowerCase())){
            filteredList.add(item);
            }else if(item.getStatus().toLowerCase().contains(text.toLowerCase())){
            filteredList.add(item);
            }else if(item.getRec_no().toLowerCase().contains(text.toLowerCase())){
            filteredList.add(item);
            }else if(item.getAmount().toLowerCase().contains(text.toLowerCase())){
            filteredList.add(item);
        }
        }
        adapter.filterList(filteredList);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Cash");
    }
}
