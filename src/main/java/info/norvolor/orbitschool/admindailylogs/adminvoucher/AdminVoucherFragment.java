/*
 * Shows one day's vouchers in a searchable list, with a button that opens an add-voucher web view.
 * onCreateView wires up the button, reads BCode from MyPrefs and the date from
 * AdminDailyLogsFragmentNew, and then requests vouchers with getVoucherData while a progress
 * dialog shows. A successful reply fills list and creates the adapter. Each edit of the search box
 * then runs filter, which passes the adapter a subset while list keeps the full reply.
 */
package info.norvolor.orbitschool.admindailylogs.adminvoucher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import info.norvolor.orbitschool.admindailylogs.AdminDailyLogsFragmentNew;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminVoucherFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Full reply of the last successful request. Each filter starts again from here, so clearing
     * the query brings every voucher back.
     */
    List<Voucher> list;
    VoucherAdapter adapter;
    RetrofitInterface retrofitInterface;
    public static final String MyPREFERENCES = "MyPrefs" ;
    private SharedPreferences registrationPreferences;
    /**
     * Created once in onCreateView and reused by the button's click handler.
     */
    private SharedPreferences.Editor registerationPrefsEditor;
    FloatingActionButton floatingActionButton;
    Date currDate;
    public AdminVoucherFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_voucher, container, false);
        recyclerView = (RecyclerView)v.findViewById(R.id.rec);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        floatingActionButton=(FloatingActionButton)v.findViewById(R.id.add_voucher);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicWebViewFragment webViewFragment = new DynamicWebViewFragment();
                // The flag is written and committed before the transaction runs. commit writes
                // synchronously, so the value is already stored in MyPrefs when the web-view
                // fragment is created.
                registerationPrefsEditor.putString("FragmentType", "Add_Voucher");
                registerationPrefsEditor.commit();
                // The cast requires the host activity to be MainActivityAdmin, and any other host
                // throws ClassCastException on click.
                FragmentManager fragmentManager = ((MainActivityAdmin) getActivity()).getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever is in R.id.frame. The back-stack entry lets Back return to
                // this list.
                fragmentTransaction.replace(R.id.frame, webViewFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();

            }
        });
        // Declared final so both callbacks can dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        SharedPreferences registrationPreferences ;
        registrationPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // An empty string when nothing is stored under BCode.
        String Head = registrationPreferences.getString("BCode","");
        Date currDate = AdminDailyLogsFragmentNew.getDateForFragment();
        // Two-digit day and month with a four-digit year, separated by slashes.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(currDate);
        retrofitInterface = RetrofitInstance.getServiceData();
        // enqueue returns immediately, so the search listener is attached before data arrives.
        // Retrofit runs the callbacks on Android's main thread, where views may be updated.
        retrofitInterface.getVoucherData(Head,date_in_string,"Voucher").enqueue(new Callback<List<Voucher>>() {
            @Override
            public void onResponse(Call<List<Voucher>> call, Response<List<Voucher>> response) {
                // Only a successful response creates the list and the adapter. Before that both
                // are null, and filter() returns early. An error status is told as such.
                if(response.isSuccessful()){
                    list = response.body();
                    adapter = new VoucherAdapter(getContext(),list);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    Toast.makeText(getContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Voucher>> call, Throwable t) {
                // Nothing came back, so list and adapter stay null and later searches return
                // early.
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
                // Called once the box holds the new text, so the whole query is filtered.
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
        ArrayList<Voucher> filteredList = new ArrayList<>();
        // looping through existing elements
        for (Voucher item : list) {
            // if the item is matched we are
            // adding it to our filtered list.
            if (item.getReceiver().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
            else if(item.getV_No().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getParticulars().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getAmount().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getId().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
        }
        adapter.filterList(filteredList);
    }
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Vouchers");
    }
}
