/*
 * Loads the organisation's standards from the web service, shows them in a RecyclerView, and
 * narrows the visible rows as the user types in the search box. onCreateView shows a progress
 * dialog and enqueues a Retrofit call. On success, the callback stores the body in list and builds
 * the adapter. Each edit of the search text calls filter, which reads that same list and hands the
 * matches to the adapter; until a successful response arrives the adapter is null, so typing does
 * nothing.
 */
package info.norvolor.orbitschool.studentlist;

import android.app.ProgressDialog;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentListnewFragment extends Fragment {

RecyclerView recyclerView;
    EditText search;
    ClassListAdapter adapter;
    /**
     * Unfiltered result of the last successful request; filter always searches this list rather
     * than the shown rows, so deleting characters widens the result again.
     */
    List<StandardListModel> list;
    RetrofitInterface retrofitInterface;
    List<Batches> list1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_student_listnew, container, false);
        recyclerView=(RecyclerView)v.findViewById(R.id.recyclerView);
        list=new ArrayList<>();
        list1=new ArrayList<>();
        search=(EditText)v.findViewById(R.id.search);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();


        retrofitInterface= RetrofitInstance.getServiceData();
        // The organisation id comes from a string resource, so it is the same for every user of a
        // build.
        String org_id = getContext().getResources().getString(R.string.uid) ;
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views directly.
        retrofitInterface.getStandardAndBatch(org_id).enqueue(new Callback<List<StandardListModel>>() {
            @Override
            public void onResponse(Call<List<StandardListModel>> call, Response<List<StandardListModel>> response) {
                // A screen left meanwhile has no context for the list; the dialog still closes.
                if (response.isSuccessful() && getContext() != null){
                    list=response.body();
                    adapter=new ClassListAdapter(list,getContext());

                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                }
                // Dismissal sits outside the if, so the dialog also closes on an HTTP error
                // status, where no rows and no message appear.
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<StandardListModel>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(),t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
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
                // Runs after every edit, including clearing the box; an empty string is contained
                // in every name, so all rows return.
                filter(editable.toString());
            }
        });
        return v;
    }
    private void filter(String text) {
        // nothing to filter until the list has been loaded
        if (adapter == null || list == null) {
            return;
        }
        //new array list that will hold the filtered data
        ArrayList<StandardListModel> filteredList = new ArrayList<>();
        //looping through existing elements
        for (StandardListModel i : list) {
            //if the existing elements contains the search input
            if (i.getStd_Name().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredList.add(i);
            }else {
                // Only rows whose name failed are checked against the student count, so typing "3"
                // also finds a total of "35", and no row is added twice.
                if (i.getTotal_Students().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredList.add(i);
                }
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filteredList);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so the title is restored each time the fragment returns to the
        // foreground.
        getActivity().setTitle("Students");
    }
}
