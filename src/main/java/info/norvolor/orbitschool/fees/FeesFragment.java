/*
 * Shows a student's fee summary and payment history, fetched from a web service when online and
 * read from local caches when offline. Online, AsyncCallWS fetches the summary for GK_ID, saves
 * the six amounts to SharedPreferences, fills the text views, and then starts AsyncCallWSLOG.
 * AsyncCallWSLOG fetches the payment log, appends one FeesItems per record to feesList, and copies
 * the same fields into ten parallel lists. sqlite() then replaces the SQLite table from those
 * lists, and the RecyclerAdapter is bound. Offline, the saved strings are shown and Select_Rows
 * rebuilds the list from SQLite. The two tasks share jsonStr, progressDialog, feesList and the
 * column lists, so the log task must start only after the summary task's dialog is dismissed.
 */
package info.norvolor.orbitschool.fees;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import android.support.v7.widget.DividerItemDecoration;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeesFragment extends Fragment {

    ProgressDialog progressDialog;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    public static final String MyPREFERENCES = "MyPrefs" ;



    /**
     * GK_ID is the key sent to both service calls. jsonStr holds the latest response from
     * whichever task ran last.
     */
    String GK_ID,jsonStr,UID,rollno,grno,Batch,Div,Medium,Std,Type,B_Code;
    /**
     * Written on the worker thread by AsyncCallWS and read on the UI thread inside its runnable.
     * If several summary objects arrive, the last one wins; an empty array leaves them as they
     * were.
     */
    String TotalTution, TotalDTS, PaidTution, BalanceTution, PaidDTS, BalanceDTS;
    SQLiteDB sqlite_obj;
    private RecyclerAdapter adapter;
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list object, so rows appended here become visible after
     * notifyDataSetChanged or a new adapter.
     */
    private List<FeesItems> feesList = new ArrayList<FeesItems>();

    /**
     * Parallel columns of the payment log: index i in every list belongs to the same record, in
     * the argument order Fees_Insert takes.
     */
    List<String> list1,list2,list3,list4,list5,list6,list7,list8,list9,list10;

    private PieChart mChart;

    private float[] yData = new float[2];
    private String[] xData = {"Balance", "Paid"};


    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    /**
     * The parameter is kept in the arguments Bundle, so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static FeesFragment newInstance(String param1) {
        FeesFragment fragment = new FeesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public FeesFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The title is reset on every resume, so it is correct again after returning from another
        // screen.
        String Title=  getActivity().getResources().getString(R.string.fees);
        getActivity().setTitle(Title);
    }
    TextView tvtuttotal,tvtutpaid,tvtutbalance,tvdtstotal,tvdtspaid,tvdtsbalance;
    private CoordinatorLayout coordinatorLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_fees, container, false);
        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        // This count is reset to 0 and written synchronously with commit each time the view is
        // created.
        registerationPrefsEditor.putInt("Feescount", 0);
        registerationPrefsEditor.commit();

        sqlite_obj = new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked only once, here; both tasks' onPreExecute read this same value.
        isInternetPresent = cd.isConnectingToInternet();

        tvtuttotal=(TextView)v.findViewById(R.id.tvtuttotal);
        tvtutpaid=(TextView)v.findViewById(R.id.tvtutpaid);
        tvtutbalance=(TextView)v.findViewById(R.id.tvtutbalance);
        tvdtstotal=(TextView)v.findViewById(R.id.tvdtstotal);
        tvdtspaid=(TextView)v.findViewById(R.id.tvdtspaid);
        tvdtsbalance=(TextView)v.findViewById(R.id.tvdtsbalance);

        GK_ID=registrationPreferences.getString("GK_ID", "");
        Log.i("GK_ID",GK_ID);

        recyclerView = (RecyclerView) v.findViewById(R.id.fees_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment's fields outlive its view, so the list is emptied before being refilled;
        // without this, rows would pile up each time the view is recreated.
        feesList.clear();

        // Online, AsyncCallWS loads the summary and then starts AsyncCallWSLOG for the log.
        // Offline, the cached summary text and the cached payment log are shown.
        if(isInternetPresent)
        {
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        }
        else
        {

            // A value that was never cached shows as an empty string.
            tvtuttotal.setText(registrationPreferences.getString("TotalTutionFees", ""));
            tvtutpaid.setText(registrationPreferences.getString("PaidTutionFees", ""));
            tvtutbalance.setText(registrationPreferences.getString("BalanceTutionFees", ""));
            tvdtstotal.setText(registrationPreferences.getString("TotalDTSFees", ""));
            tvdtspaid.setText(registrationPreferences.getString("PaidDTSFees", ""));
            tvdtsbalance.setText(registrationPreferences.getString("BalanceDTSFees", ""));
            Select_Rows();

            // The CLOSE listener does nothing itself; Snackbar dismisses itself when its action is
            // tapped.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });
            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);
            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the design library's id for the message view inside the Snackbar.
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        return v;
    }



    private SpannableString generateCenterText() {
        SpannableString s = new SpannableString("Fees \n Graphical View");
        s.setSpan(new RelativeSizeSpan(1f), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 8, s.length(), 0);
        return s;
    }
    private void addData() {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < yData.length; i++)
            yVals1.add(new Entry((float) (yData[i]), i));

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < xData.length; i++)
            xVals.add(xData[i]);


        PieDataSet dataSet = new PieDataSet(yVals1, "Fees");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.rgb(255, 0, 0));

        colors.add(Color.rgb(0, 155, 0));

        dataSet.setColors(colors);


        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);




        // undo all highlights
        mChart.highlightValues(null);


        mChart.invalidate();
    }




    /**
     * Reads columns 0 to 9 of the cursor's current row by position, so Fees_Get must return them
     * in the same order the log fields are stored. The item is added to the list first; this is
     * harmless because the setters fill the same object.
     */
    private void DisplayFees(Cursor c)
    {
        Log.i("OFFLINE MODE","GETTING DATA START");
        FeesItems fees = new FeesItems();
        feesList.add(fees);
        fees.setSrno(c.getString(0));
        fees.setDate(c.getString(1));
        fees.setReceipt_no(c.getString(2));
        fees.setType_book_tution(c.getString(3));
        fees.setStatus(c.getString(4));
        fees.setStatus_by(c.getString(5));
        fees.setCheque_no(c.getString(6));
        fees.setBank_name(c.getString(7));
        fees.setCheque_status(c.getString(8));
        fees.setAmt_received(c.getString(9));
        Log.i("OFFLINE MODE","GETTING DATA END");

    }


    /**
     * Started only from AsyncCallWS's UI runnable, after that task has dismissed its own dialog.
     */
    private class AsyncCallWSLOG extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            if(isInternetPresent)
            {
                // Replaces the shared progressDialog field; the summary task's dialog was already
                // dismissed, so only this one stays open.
                progressDialog = new ProgressDialog(getActivity(),
                        R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
            else
            {
                Select_Rows();
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try {



                ServiceSetPara serv = new ServiceSetPara();
                jsonStr = serv.JSONFEESLOG(GK_ID, "FeesLog");




                // Fresh lists on each run, so sqlite() writes only the records from this response.
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                list4 = new ArrayList<String>();
                list5 = new ArrayList<String>();
                list6 = new ArrayList<String>();
                list7 = new ArrayList<String>();
                list8 = new ArrayList<String>();
                list9 = new ArrayList<String>();
                list10 = new ArrayList<String>();

                Log.i("RESULT",jsonStr);



                // A parse or network failure falls into the catch below, which closes the dialog
                // and says so. The list and the cache are then left unchanged.
                JSONArray arr = new JSONArray(jsonStr);

              if (feesList == null) {
                  feesList = new ArrayList<FeesItems>();

              }
              else {
                  // Each record fills a FeesItems for display using optString, which gives an
                  // empty string for a missing key. It also fills the cache lists using getString,
                  // which throws on a missing key and sends control to the catch before anything
                  // is stored.
                  for (int z = 0; z < arr.length(); z++) {
                      JSONObject obj = arr.optJSONObject(z);


                      FeesItems fees = new FeesItems();
                      feesList.add(fees);
                      fees.setSrno(obj.optString("Sr_No"));
                      fees.setDate(obj.optString("Payment_Date"));
                      fees.setReceipt_no(obj.optString("Receipt_No_Txt"));
                      fees.setType_book_tution(obj.optString("Type"));
                      fees.setStatus(obj.optString("Status"));
                      fees.setStatus_by(obj.optString("Payment_Mode"));
                      fees.setCheque_no(obj.optString("Cheque_No"));
                      fees.setBank_name(obj.optString("Bank_Name"));
                      fees.setCheque_status(obj.optString("Cheque_Status"));
                      fees.setAmt_received(obj.optString("Amt_Recieved"));


                      list1.add(obj.getString("Sr_No"));
                      list2.add(obj.getString("Payment_Date"));
                      list3.add(obj.getString("Receipt_No_Txt"));
                      list4.add(obj.getString("Type"));
                      list5.add(obj.getString("Status"));
                      list6.add(obj.getString("Payment_Mode"));
                      list7.add(obj.getString("Cheque_No"));
                      list8.add(obj.getString("Bank_Name"));
                      list9.add(obj.getString("Cheque_Status"));
                      list10.add(obj.getString("Amt_Recieved"));

                  }
              }

                // doInBackground runs on a worker thread, so the database rewrite and the view
                // binding are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Rewrites the cache before binding, so an offline visit later shows this
                        // same log.
                        sqlite();

                        adapter = new RecyclerAdapter(getActivity(), feesList);
                        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);



                        // This onPostExecute takes a String, so it is an overload, not the
                        // AsyncTask callback (which takes Void). It runs only through this
                        // explicit call.
                        onPostExecute("START");

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                LoadFailure.show(getActivity(), progressDialog, null);
            }

            return null;
        }

        protected void onPostExecute(String message) {


            // Depends on the runnable having just set adapter and on onPreExecute having set
            // progressDialog.
            progressDialog.dismiss();
            adapter.notifyDataSetChanged();
            if (!jsonStr.equals(null)) {
                Log.i("ADAPTER", "BINDING AGAIN");

            }
        }
    }
    /**
     * Replaces the whole cached log: all rows are deleted, then one row is inserted per index of
     * list1, reading the same index from each list. For example, three log records give one delete
     * and three inserts. The lists stay equal in length because a throwing getString ends the task
     * before this is called.
     */
    private void sqlite()
    {
        sqlite_obj.open();
        sqlite_obj.Fees_Delete();
        for (int i = 0; i < (list1.size()); i++) {

            sqlite_obj.Fees_Insert(list1.get(i), list2.get(i), list3.get(i), list4.get(i), list5.get(i),
                    list6.get(i), list7.get(i), list8.get(i), list9.get(i),list10.get(i));
        }
        sqlite_obj.close();
    }
    /**
     * Appends the cached rows to feesList, so whatever the list already holds stays in front. The
     * adapter is bound only when at least one row exists; an empty cache only logs.
     */
    private void Select_Rows()
    {
        sqlite_obj.open();
        Cursor c=sqlite_obj.Fees_Get();

        // moveToFirst returns false on an empty cursor, so the do-while body never runs for an
        // empty table.
        if(c.moveToFirst())
        {
            do
            {
                DisplayFees(c);
            }while (c.moveToNext());


        }

        sqlite_obj.close();
        if (feesList.isEmpty()) {
            Log.i("EMPTY","SHOW TOAST");
        }
        else {
            adapter = new RecyclerAdapter(getActivity(), feesList);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Started from onCreateView only when isInternetPresent is true. It sets the summary views and
     * then chains the log task.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            if(isInternetPresent)
            {
                progressDialog = new ProgressDialog(getActivity(),
                        R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
            else
            {
                Select_Rows();
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try {



                ServiceSetPara serv = new ServiceSetPara();
                jsonStr = serv.JSONFEESUMMARY(GK_ID, "FeesSummary");

                Log.i("RESULT",jsonStr);


                JSONArray arr = new JSONArray(jsonStr);

                if (feesList == null) {
                    feesList = new ArrayList<FeesItems>();

                }
                else
                {


                    // Each object overwrites the six fields. With two objects, the second object's
                    // amounts are shown and saved.
                    for (int z = 0; z < arr.length(); z++) {
                        JSONObject obj = arr.optJSONObject(z);

                        TotalTution=obj.optString("Final_T_Fees");
                        PaidTution=obj.optString("T_Paid");
                        BalanceTution=obj.optString("T_Bal");


                        TotalDTS=obj.optString("Final_D_Fees");
                        PaidDTS=obj.optString("D_Paid");
                        BalanceDTS=obj.optString("D_Bal");

                        Log.i("TotalTution",TotalTution);


                    }
                }
                // Saving to preferences lets the offline branch of onCreateView show the same
                // amounts later. The dialog is dismissed before task1.execute() because execute
                // runs the log task's onPreExecute right away on this thread, and that method
                // assigns a new dialog to progressDialog; dismissing afterwards would close the
                // new one.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //***********STORE TO LOCAL STORAGE************

                        registerationPrefsEditor.putString("TotalTutionFees", TotalTution);
                        registerationPrefsEditor.putString("PaidTutionFees", PaidTution);
                        registerationPrefsEditor.putString("BalanceTutionFees", BalanceTution);

                        registerationPrefsEditor.putString("TotalDTSFees", TotalDTS);
                        registerationPrefsEditor.putString("PaidDTSFees", PaidDTS);
                        registerationPrefsEditor.putString("BalanceDTSFees", BalanceDTS);

                        // commit writes synchronously, so the values are on disk before the log
                        // task starts.
                        registerationPrefsEditor.commit();

                        Log.i("SUCESS","STORED IN LOCAL");



                        progressDialog.dismiss();



                        tvtuttotal.setText(TotalTution);
                        tvtutpaid.setText(PaidTution);
                        tvtutbalance.setText(BalanceTution);
                        tvdtstotal.setText(TotalDTS);
                        tvdtspaid.setText(PaidDTS);
                        tvdtsbalance.setText(BalanceDTS);


                        AsyncCallWSLOG task1 = new AsyncCallWSLOG();
                        task1.execute();

                        // Explicit call of the String overload, which only logs.
                        onPostExecute("START");
                    }
                });


            } catch (Exception e) {
                LoadFailure.show(getActivity(), progressDialog, null);
                Log.d("mException", e.getLocalizedMessage());
            }

            return null;
        }

        /**
         * An overload with a String parameter; it runs only when called directly, as from the
         * runnable.
         */
        protected void onPostExecute(String message) {


            if (!jsonStr.equals(null)) {
                Log.i("ADAPTER", "BINDING AGAIN");

            }
            Log.i("SMG", "Login: Post Request Closed");
        }
    }



}
