/*
 * Fetches the images shared with the student's class and shows them through the features adapter.
 * onCreateView reads the head, subhead, std and batch ids from MyPrefs, wires swipe-to-refresh,
 * and starts AsyncCallWS only when ConnectionDetector reports a connection. The task calls the
 * service on the worker thread and parses the reply in onPostExecute on the main thread,
 * rebuilding imageList each time. An empty result shows a dialog instead of an adapter.
 */
package info.norvolor.orbitschool.gallery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.overviewfeatures.FeaturesAdapter;
import info.norvolor.orbitschool.overviewfeatures.ModelClass_Our_Features;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Images shared with the student's class (the admin's and faculty's Click and Share). Each row is
 * a title and a picture, as in the features list, whose adapter it uses: a tap opens FullImage.
 */
public class GalleryFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    /**
     * Keys missing from the preferences become empty strings and are sent as they are.
     */
    String Head_ID, Subhead_ID, Std_ID, Batch_ID;
    private List<ModelClass_Our_Features> imageList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Gallery");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_notes, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Head_ID = registrationPreferences.getString("Head_ID", "");
        Subhead_ID = registrationPreferences.getString("Subhead_ID", "");
        Std_ID = registrationPreferences.getString("Std_ID", "");
        Batch_ID = registrationPreferences.getString("Batch_ID", "");

        recyclerView = (RecyclerView) v.findViewById(R.id.meal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_meal);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh starts the task without checking the connection first.
                new AsyncCallWS().execute();
            }
        });

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Toast.makeText(getActivity(), "Internet Connecion Required!!", Toast.LENGTH_SHORT).show();
        }
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // When the pull gesture started the task, the swipe spinner already shows progress, so
            // no dialog is created.
            if (!swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            ServiceSetPara serv = new ServiceSetPara();
            return serv.JSONGETSHAREDIMAGES(Head_ID, Subhead_ID, Std_ID, Batch_ID, "GetSharedImage");
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // progressDialog is null only before the first dialog. On a refresh run it still holds
            // the earlier, already dismissed dialog, and dismissing that again has no effect.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Stops the swipe spinner in every case, including after a dialog-driven run where it
            // was not spinning.
            swipeRefreshLayout.setRefreshing(false);
            // Parsing runs here on the main thread, so clearing and refilling the list cannot
            // overlap with the adapter reading it.
            imageList.clear();
            try {
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    ModelClass_Our_Features image = new ModelClass_Our_Features();
                    image.setTitle(obj.getString("Title"));
                    // The service sends only a file name, so the shared-image folder address is
                    // prepended to form the full image address.
                    image.setImage("http://app.school.example/SharedImage/" + obj.getString("Imagename"));
                    imageList.add(image);
                }
            } catch (Exception e) {
                Log.i("GALLERY", String.valueOf(jsonStr));
            }
            // No images, whether from an empty array or a failed parse, shows the dialog and sets
            // no new adapter.
            if (imageList.isEmpty()) {
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog).setTitle("No Data Found")
                        .setMessage("No Images Have Been Shared With Your Class").setIcon(R.drawable.fail)
                        .setPositiveButton("OK", null).show();
            } else {
                // Each run that finds images attaches a new adapter over the same list.
                recyclerView.setAdapter(new FeaturesAdapter(getActivity(), imageList));
            }
        }
    }
}
