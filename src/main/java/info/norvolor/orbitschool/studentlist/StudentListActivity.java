/*
 * Shows the students of one batch of one class, with a search box that narrows the list as the
 * user types. onCreate parses the standard_id and batch_id extras as integers and fetches every
 * student for the organisation id held in a string resource. It keeps only the students whose
 * class and batch ids both match, and filter scans that list on each edit to build a new one for
 * the adapter. The adapter exists only after a successful response, and a progress dialog covers
 * the fetch until success, an error status or a failure dismisses it.
 */
package info.norvolor.orbitschool.studentlist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class StudentListActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * All students of the chosen batch; filter reads it and never changes it, so clearing the
     * search shows everyone again.
     */
    List<StudentListModel> list;
    StudentListAdapter adapter;
    RetrofitInterface retrofitInterface;
    EditText searchEt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        searchEt=findViewById(R.id.search);



        Intent intent = getIntent();
        // Both extras must be present as numeric strings; parseInt throws NumberFormatException on
        // null or other text.
        int standard_id = Integer.parseInt(intent.getStringExtra("standard_id"));
        int batch_id = Integer.parseInt(intent.getStringExtra("batch_id"));
        Log.i("INTENT", String.valueOf(batch_id));
        Log.i("INTENT", String.valueOf(standard_id));
        // The organisation id comes from the app's resources, not from the Intent.
        String org_id=getApplicationContext().getResources().getString(R.string.uid);
        Log.i("UID", "onCreate: "+org_id);



        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        retrofitInterface = RetrofitInstance.getServiceData();
        list = new ArrayList<>();
        // The call returns the whole organisation's students, so the batch selection happens here
        // on the device.
        retrofitInterface.getStudentListData(org_id).enqueue(new Callback<List<StudentListModel>>() {
            @Override
            public void onResponse(Call<List<StudentListModel>> call, Response<List<StudentListModel>> response) {
                // A successful call with a null body still gets an adapter, over an empty list.
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        for (StudentListModel i : response.body()){

                            // A student with Std_Id 5 and Batch_ID 2 is kept only when the extras
                            // were "5" and "2"; matching one id is not enough.
                            if (i.getStd_Id()==standard_id && i.getBatch_ID()==batch_id){
                                list.add(i);
                            }

                        }
                    }

                    adapter = new StudentListAdapter(list,StudentListActivity.this);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                }
                else {
                    // On an error status no adapter is set, so the screen stays empty and searches
                    // do nothing.
                    Toast.makeText(StudentListActivity.this,"No Data Found",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<List<StudentListModel>> call, Throwable t) {
                // Covers network and conversion failures: shows the exception text and dismisses
                // the dialog.
                Toast.makeText(StudentListActivity.this,t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {




            }

            @Override
            public void onTextChanged(CharSequence a, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole text of the box, not just the change.
                filter(s.toString());
            }
        });


    }

    /**
     * Keeps a student when the text, ignoring case, appears in the full name, class and batch,
     * father, mother, address or SMS number, checked in that order. The first match adds the
     * student once, and an empty text matches every student.
     */
    private void filter(String text) {
        ArrayList<StudentListModel> filteredList = new ArrayList<>();
        for (StudentListModel item : list) {

            String name=item.getFirst_Name()+" "+item.getLast_Name();
            String batch=item.getStd_Name()+" "+item.getBatch_Name();
            if (name.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
            else if(batch.toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
            else if (item.getFather_Name()!=null && item.getFather_Name().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
            else if(item.getMother_Name()!=null && item.getMother_Name().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
            else if (item.getAddress()!=null && item.getAddress().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
            else if (item.getMobile_For_SMS()!=null && item.getMobile_For_SMS().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
        }
        // the adapter only exists once a successful response has arrived
        if (adapter != null)
            adapter.filterList(filteredList);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the title on every resume rather than once in onCreate.
        getSupportActionBar().setTitle("Students List");
    }
}
