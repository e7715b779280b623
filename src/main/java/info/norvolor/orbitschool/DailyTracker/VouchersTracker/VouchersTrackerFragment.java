/*
 * Shows a horizontal strip of dates ending two days after today, loads that day's vouchers from
 * the server into a second list, and narrows the list as the user types in a search box.
 * onCreateView builds both lists and starts the request through the static getDate(Date, Context),
 * whose callback stores the results in static fields that filter later reads. A floating button
 * records an "Add_Voucher" type in shared preferences and swaps in a web view screen.
 */
package info.norvolor.orbitschool.DailyTracker.VouchersTracker;

import android.app.Activity;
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

import info.norvolor.orbitschool.DailyTracker.AdmissionTracker.DateSlideAdapterAdmission;
import info.norvolor.orbitschool.DynamicWebViewFragment;
import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.admindailylogs.adminvoucher.Voucher;
import info.norvolor.orbitschool.admindailylogs.adminvoucher.VoucherAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VouchersTrackerFragment extends Fragment {
    /**
     * These views, adapters and the loaded list are static so that the static getDate can fill
     * them; the newest request to finish decides what dataList and dataAdapter hold.
     */
    static RecyclerView recyclerView;
    List<Date> list;
    static DateSlideAdapterVoucher adapter;
    static RetrofitInterface retrofitInterface;
    static List<Voucher> dataList;
    static RecyclerView dataRecycleView;
    static VoucherAdapter dataAdapter;
    public Context context=getContext();
    EditText search;
    FloatingActionButton floatingActionButton;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    FragmentTransaction fragmentTransaction;
    public static final String MyPREFERENCES = "MyPrefs" ;
    @Override
    public void onResume() {
        super.onResume();
        // Sets the title on every resume, so returning from the add-voucher screen restores it.
        getActivity().setTitle("Vouchers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_voucher_tracker, container, false);
        recyclerView = v.findViewById(R.id.rec);
        Date currDate = new Date();
        list = getDateList(currDate);
        adapter = new DateSlideAdapterVoucher(getContext(), list, currDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Log.d("postion", "onCreateView: "+ DateSlideAdapterAdmission.selectedItem);
        // getDateList puts today at index 60 of 63 entries, so the target is 62, the last date,
        // which brings today and the two following days into view.
        recyclerView.smoothScrollToPosition(getScrollPosition(list,currDate)+2);
        // Assigned before getDate runs, so the response callback has a RecyclerView to attach the
        // adapter to.
        dataRecycleView=v.findViewById(R.id.recyclerView);
        search = v.findViewById(R.id.search);
        getDate(currDate,getContext());
        registrationPreferences =getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        floatingActionButton =v.findViewById(R.id.add_voucher);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicWebViewFragment webViewFragment=new DynamicWebViewFragment();
                // commit() writes the type before the transaction below runs, and addToBackStack
                // lets Back return to this list.
                registerationPrefsEditor.putString("FragmentType","Add_Voucher");
                registerationPrefsEditor.commit();
                fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, webViewFragment);
                fragmentTransaction.addToBackStack("s");
                fragmentTransaction.commit();
            }
        });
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
    /**
     * Keeps each voucher, once and in its original order, whose receiver, V_No, particulars,
     * amount or id contains the text, ignoring case; the else-if chain stops at the first match.
     * Empty text matches every voucher, so clearing the box shows the full list again.
     */
    private void filter(String text) {
        // Nothing loaded yet (request pending or failed)
        if (dataList == null || dataAdapter == null) {
            return;
        }
        ArrayList<Voucher> filteredList = new ArrayList<>();

        for (Voucher item : dataList) {
            if (item.getReceiver().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }else if (item.getV_No().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getParticulars().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getAmount().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }else if(item.getId().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
        }
        dataAdapter.filterList(filteredList);
    }

    /**
     * Formats the date with leading zeros as day/month/four-digit year and asks the service for
     * "Voucher" data for the branch code saved under "BCode", or for an empty code if none is
     * saved. The progress dialog stays up until the callback runs.
     */
    public static void getDate(Date date, final Context context){
        final ProgressDialog progressDialog = new ProgressDialog(context,R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        SharedPreferences registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor registerationPrefsEditor = registrationPreferences.edit();
        final String  Head = registrationPreferences.getString("BCode","");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(date);
        retrofitInterface = RetrofitInstance.getServiceData();
        Log.d("PlusOneDummyView", "onCreateView: "+ date_in_string);
        Log.d("PlusOneDummyView", "onCreateView: "+ Head);
        Call<List<Voucher>> call = retrofitInterface.getVoucherData(Head,date_in_string,"Voucher");
        call.enqueue(new Callback<List<Voucher>>() {
            @Override
            public void onResponse(Call<List<Voucher>> call, Response<List<Voucher>> response) {
                // A screen rotated or closed meanwhile has neither the dialog's window nor the list.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    return;
                }
                // On an unsuccessful response the previous list and adapter stay as they are and
                // no message is shown; only the dialog is closed.
                if(response.isSuccessful()){
                    dataList = response.body();
                    Log.d("Inside_response", "Successfull");
                    // A new adapter replaces the old one, so any search text already typed is not
                    // applied until the text changes again.
                    dataAdapter= new VoucherAdapter(context,dataList);
                    dataRecycleView.setAdapter(dataAdapter);
                    dataRecycleView.setLayoutManager(new LinearLayoutManager(context));
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<Voucher>> call, Throwable t) {
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    return;
                }
                // A failed request leaves dataList as it was, so the search still filters the last
                // vouchers that loaded, or does nothing if none have.
                Toast.makeText(context,"Check Internet Connection",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns the last index whose date equals currDate, or 0 when none does. The final entry is
     * never checked, which does not matter because today sits at index 60.
     */
    private int getScrollPosition(List<Date> list, Date currDate) {
        int position =0;
        for(int i=0; i<list.size()-1;i++){
            if(list.get(i).equals(currDate))
                position = i;
        }
        return position;
    }

    /**
     * Calendar.add rolls across month and year ends, so subtracting 60 days from early March lands
     * in early January.
     */
    private Date getDate(Date d,int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE,i);
        Date ans=cal.getTime();
        return ans;

    }

    /**
     * Adds 61 dates from 60 days ago through today, then tomorrow and the day after, giving 63
     * entries in ascending order. Each date keeps currDate's time of day, which is why the equals
     * check in getScrollPosition finds today's entry.
     */
    private List<Date> getDateList(Date currDate) {
        List<Date> list = new ArrayList<>();
        for(int i=60; i>=0;i--){
            list.add(getDate(currDate, -i));
        }
        for(int i=1; i<=2;i++) {
            list.add(getDate(currDate, i));
        }
        return list;
    }
}
