package info.norvolor.orbitschool.DailyTracker.EnquiryTracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.admindailylogs.adminEnquiry.Enquiry;
import info.norvolor.orbitschool.admindailylogs.adminEnquiry.EnquiryAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enquiry tracker screen, not written yet. Its date strip (DateSildeAdapterEnq) calls the static
 * getDate, which loads that day's enquiries into dataRecycleView the way
 * AdmissionsTrackerFragment.getDate does.
 */
public class EnquiryTrackerFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    static RetrofitInterface retrofitInterface;
    static List<Enquiry> dataList;
    static RecyclerView dataRecycleView;
    static EnquiryAdapter dataAdapter;

    /**
     * Fetches the Enquiry entries of one day and shows them in a new adapter. The dialog is
     * dismissed on every response and on failure.
     */
    public static void getDate(Date date, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        SharedPreferences registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String Head = registrationPreferences.getString("BCode", "");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        final String date_in_string = df.format(date);
        retrofitInterface = RetrofitInstance.getSeviceData();
        retrofitInterface.getFragmentData(Head, date_in_string, "Enquiry").enqueue(new Callback<List<Enquiry>>() {
            @Override
            public void onResponse(Call<List<Enquiry>> call, Response<List<Enquiry>> response) {
                if (response.isSuccessful()) {
                    dataList = response.body();
                    dataAdapter = new EnquiryAdapter(context, dataList);
                    dataRecycleView.setAdapter(dataAdapter);
                    dataRecycleView.setLayoutManager(new LinearLayoutManager(context));
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Enquiry>> call, Throwable t) {
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
