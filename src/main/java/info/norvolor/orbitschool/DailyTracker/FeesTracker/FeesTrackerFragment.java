package info.norvolor.orbitschool.DailyTracker.FeesTracker;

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
import info.norvolor.orbitschool.admindailylogs.collectionreport.Collection;
import info.norvolor.orbitschool.admindailylogs.collectionreport.CollectionAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fees tracker screen, not written yet. Its date strip (DateSildeAdapterFees) calls the static
 * getDate, which loads that day's fee collections into dataRecycleView the way
 * AdmissionsTrackerFragment.getDate does.
 */
public class FeesTrackerFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    static RetrofitInterface retrofitInterface;
    static List<Collection> dataList;
    static RecyclerView dataRecycleView;
    static CollectionAdapter dataAdapter;

    /**
     * Fetches the Collection entries of one day and shows them in a new adapter. The dialog is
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
        retrofitInterface.getCollectionData(Head, date_in_string, "Collection").enqueue(new Callback<List<Collection>>() {
            @Override
            public void onResponse(Call<List<Collection>> call, Response<List<Collection>> response) {
                if (response.isSuccessful()) {
                    dataList = response.body();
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
}
