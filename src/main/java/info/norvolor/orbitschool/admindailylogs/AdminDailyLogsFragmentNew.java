/*
 * Builds the daily-logs screen around a static day. onCreateView stores the count views and list
 * in static fields, builds a 31-day strip and calls the static getDate for today. getDate stores
 * the day, creates retrofitInterface and fills the counts, and the lists below read the same day
 * and interface. Because of this shared state, onCreateView must run before getDate or loadList.
 * getDate also writes to whichever views the latest onCreateView created.
 */
package info.norvolor.orbitschool.admindailylogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.MainActivityAdmin;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInstance;
import info.norvolor.orbitschool.RetrofitAccessService.RetrofitInterface;
import info.norvolor.orbitschool.admindailylogs.adminEnquiry.Enquiry;
import info.norvolor.orbitschool.admindailylogs.adminEnquiry.EnquiryAdapter;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.AdmissionAdapter;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.Admissions;
import info.norvolor.orbitschool.admindailylogs.admincash.AdminCashFragment;
import info.norvolor.orbitschool.admindailylogs.admincheque.Cheque;
import info.norvolor.orbitschool.admindailylogs.admincheque.ChequeAdapter;
import info.norvolor.orbitschool.admindailylogs.adminvoucher.AdminVoucherFragment;
import info.norvolor.orbitschool.admindailylogs.studentAttendenceView.StudentAttendanceFragment;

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
 * Daily logs of the branch in pref BCode: a strip of days (DateSlideAdapter), the day's counts from
 * GetDashboardCount, and the way to that day's lists. Cash, vouchers and students attendance open
 * their own screens, which read the day back through getDateForFragment; cheques, admissions and
 * enquiries are shown in the list below the counts.
 */
public class AdminDailyLogsFragmentNew extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * The selected day, shared by getDate, loadList and getDateForFragment. Each new view of this
     * screen resets it to the current moment.
     */
    static Date getDate;
    /**
     * Static, so the static getDate can reach them. Each onCreateView replaces them with the new
     * view's widgets.
     */
    static TextView cash, cheque, voucher, admission, enquiry, bill;
    static RecyclerView dataRecycleView;
    /**
     * Assigned only inside getDate. loadList depends on the getDate call made at the end of
     * onCreateView having set it.
     */
    static RetrofitInterface retrofitInterface;
    static DateSlideAdapter adapter;
    RecyclerView recyclerView;
    List<Date> list;
    FragmentTransaction fragmentTransaction;

    public AdminDailyLogsFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_daily_logs, container, false);
        cash = v.findViewById(R.id.cash);
        cheque = v.findViewById(R.id.cheque);
        voucher = v.findViewById(R.id.voucher);
        admission = v.findViewById(R.id.admission);
        enquiry = v.findViewById(R.id.enquiry);
        bill = v.findViewById(R.id.bill);
        dataRecycleView = v.findViewById(R.id.recyclerView);
        dataRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView = v.findViewById(R.id.rec);
        // Holds the time of day as well as the date. getDateList derives every entry from this
        // same instant, so index 20 equals it exactly.
        Date currDate = new Date();
        // 31 days: 20 before today, today at index 20, and 10 after.
        list = getDateList(currDate);
        adapter = new DateSlideAdapter(getContext(), list, currDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Targets index 22, two past today at 20, so the strip scrolls far enough to show today
        // with a couple of later days after it.
        recyclerView.smoothScrollToPosition(20 + 2);
        // Sets getDate and retrofitInterface before any tap on cheques, admissions or enquiries,
        // which loadList needs.
        getDate(currDate, getContext());

        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new AdminCashFragment());
            }
        });
        voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new AdminVoucherFragment());
            }
        });
        v.findViewById(R.id.attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new StudentAttendanceFragment());
            }
        });
        cheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadList("Cheque");
            }
        });
        admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadList("Admission");
            }
        });
        enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadList("Enquiry");
            }
        });
        return v;
    }

    /**
     * The screen replaces this one in R.id.frame and goes on the back stack. On Back, this
     * fragment builds a new view, which resets the strip and the selected day to today.
     */
    private void show(Fragment fragment) {
        // The fragment must be hosted by MainActivityAdmin, or this cast throws.
        fragmentTransaction = ((MainActivityAdmin) getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.addToBackStack("s");
        fragmentTransaction.commit();
    }

    /**
     * Loads the chosen day's cheques, admissions or enquiries into the list below the counts.
     */
    private void loadList(String type) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        String Head = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString("BCode", "");
        // Day, month and four-digit year with leading zeros, so the 5th of March becomes 05/03
        // followed by the year.
        String date_in_string = new SimpleDateFormat("dd/MM/yyyy").format(getDate);
        // The type string is also sent as the third request argument. Any value other than Cheque
        // or Admission goes to the enquiry call.
        if (type.equals("Cheque")) {
            retrofitInterface.getChequeData(Head, date_in_string, type).enqueue(new Callback<List<Cheque>>() {
                @Override
                public void onResponse(Call<List<Cheque>> call, Response<List<Cheque>> response) {
                    // An unsuccessful response leaves the list as it was and only closes the
                    // dialog.
                    if (response.isSuccessful()) {
                        dataRecycleView.setAdapter(new ChequeAdapter(getContext(), response.body()));
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<Cheque>> call, Throwable t) {
                    Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } else if (type.equals("Admission")) {
            retrofitInterface.getAdmissionData(Head, date_in_string, type).enqueue(new Callback<List<Admissions>>() {
                @Override
                public void onResponse(Call<List<Admissions>> call, Response<List<Admissions>> response) {
                    if (response.isSuccessful()) {
                        dataRecycleView.setAdapter(new AdmissionAdapter(getContext(), response.body()));
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<Admissions>> call, Throwable t) {
                    Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } else {
            retrofitInterface.getFragmentData(Head, date_in_string, type).enqueue(new Callback<List<Enquiry>>() {
                @Override
                public void onResponse(Call<List<Enquiry>> call, Response<List<Enquiry>> response) {
                    if (response.isSuccessful()) {
                        dataRecycleView.setAdapter(new EnquiryAdapter(getContext(), response.body()));
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<Enquiry>> call, Throwable t) {
                    Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Stores the day picked in the strip for getDateForFragment and shows that day's counts. A list
     * of another day is cleared.
     */
    public static void getDate(Date date, final Context context) {
        // On the first call getDate is null, so equals is false and the list is cleared. Picking
        // the same instant again keeps the loaded list.
        if (!date.equals(getDate)) {
            dataRecycleView.setAdapter(null);
        }
        // Stored before the request starts, so loadList and getDateForFragment already see the new
        // day while the counts are still loading.
        getDate = date;
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        SharedPreferences registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String Head = registrationPreferences.getString("BCode", "");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date_in_string = df.format(date);
        // A new interface is fetched on every call and kept in the static field for loadList.
        retrofitInterface = RetrofitInstance.getServiceData();
        retrofitInterface.getDashboardContent(Head, date_in_string).enqueue(new Callback<List<DashboardContent>>() {
            @Override
            public void onResponse(Call<List<DashboardContent>> call, Response<List<DashboardContent>> response) {
                if (response.isSuccessful()) {
                    // The counts come as the first element of the returned list.
                    DashboardContent n = response.body().get(0);
                    // Count and amount go on two lines. For example, 3 cash entries totalling 1500
                    // show as "Cash : 3", then "Rs. 1500".
                    cash.setText("Cash : " + n.getCash() + "\nRs. " + n.getCashAmount());
                    cheque.setText("Cheques : " + n.getCheque());
                    voucher.setText("Vouchers : " + n.getVoucher());
                    admission.setText("Admissions : " + n.getAdmission());
                    enquiry.setText("Enquiries : " + n.getEnquiry());
                    bill.setText("Bills : " + n.getBill());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashboardContent>> call, Throwable t) {
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns null until getDate(Date, Context) has run at least once.
     */
    public static Date getDateForFragment() {
        return getDate;
    }

    /**
     * Calendar.add shifts by whole days and carries into the month and year, keeping the time of
     * day. For example, the 1st of March with i = -1 gives the last day of February at the same
     * time.
     */
    private Date getDate(Date d, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, i);
        return cal.getTime();
    }

    /**
     * Entries are ordered oldest first, and index k holds currDate shifted by k − 20 days. Index 0
     * is 20 days back, and index 30 is 10 days ahead.
     */
    private List<Date> getDateList(Date currDate) {
        List<Date> list = new ArrayList<>();
        // Counting i down from 20 keeps the offsets ascending. i = 0 adds currDate's own instant,
        // which the strip highlights through Date.equals.
        for (int i = 20; i >= 0; i--) {
            list.add(getDate(currDate, -i));
        }
        for (int i = 1; i <= 10; i++) {
            list.add(getDate(currDate, i));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back after returning from the cash, voucher or
        // attendance screens.
        getActivity().setTitle("Daily Logs");
    }
}
