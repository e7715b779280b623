/*
 * Lets a student send a suggestion, made up of a subject and free text, to the school's web
 * service. onCreateView reads the student's saved profile from shared preferences and wires the
 * submit button. A click checks connectivity, copies both fields into Subject and Suggestion, and
 * runs validation, which either starts AsyncCallWS or shows an error toast. The task sends the
 * request on a background thread, then reports the server's reply through showAlertDialog on the
 * UI thread. The fields Subject, Suggestion, GK_ID, jsonStr and progressDialog are shared between
 * the click handler and the task.
 */
package info.norvolor.orbitschool.suggestion;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.SQLiteDB;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.notice.NoticeItems;
import info.norvolor.orbitschool.notice.RecyclerAdapter;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFragment extends Fragment {
    RecyclerView recyclerView;
    TextView standard,morning, batch,student_name,stu_id,TVGrno;
    private List<NoticeItems> noticeList = new ArrayList<>();
    private RecyclerAdapter adapter;
    ConnectionDetector cd;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    Boolean isInternetPresent = false;
    /**
     * Every profile value below is read from this file; a missing key yields an empty string, not
     * null, so the later string calls never see null.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    EditText edtname, edtmobile, edtsubject, edtsuggestion;
    private Button Generate;
    String stdclass, stddiv, stdbatch, stdrollno, stdname, stdgrno,GK_ID,Subject,Suggestion,B_Code,stdtype;
    String lecttype;
    String jsonStr;
    private static final String ARG_PARAM1 = "param1";

    List<String> list1, list2, list3, list4,list5;
SQLiteDB sqlite_obj;
private String mParam1;

/**
 * Stores param1 in the argument Bundle, which survives the fragment being recreated; onCreate
 * reads it back into mParam1.
 */
public static SuggestionFragment newInstance(String param1) {
        SuggestionFragment fragment = new SuggestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
        }

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        }
ProgressDialog progressDialog;
@Override
    public void onResume() {
        super.onResume();
        String Title = getActivity().getResources().getString(R.string.suggestion);
        getActivity().setTitle(Title);
        }
@Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_suggestion_three, container, false);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        Generate = (Button) v.findViewById(R.id.btn_submit);
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled here, but the click handler samples it again so the decision
        // reflects the state at submit time.
        isInternetPresent = cd.isConnectingToInternet();
        stdname = registrationPreferences.getString("Student Name", "");
        stdtype = registrationPreferences.getString("Type", "");
        stdclass = registrationPreferences.getString("Std_Name", "");
        stddiv = registrationPreferences.getString("Div", "");
        stdgrno = registrationPreferences.getString("GrNo", "");
        stdbatch = registrationPreferences.getString("Batch_Name", "");
        stdrollno = registrationPreferences.getString("Rollno", "");
        B_Code = registrationPreferences.getString("BCode", "");
        GK_ID = registrationPreferences.getString("GK_ID", "");
        Log.i("GK_ID",GK_ID);
        edtsubject=(EditText)v.findViewById(R.id.tvsubject);
        edtsuggestion=(EditText)v.findViewById(R.id.tvthoughts) ;
        Generate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();

                // check for Internet status
                if (isInternetPresent) {
                    // Internet Connection is Present

                    Subject=edtsubject.getText().toString();
                    Suggestion=edtsuggestion.getText().toString();
                    // validation reads the Subject and Suggestion fields assigned just above, so
                    // those assignments must come first.
                    validation();
                } else {
                    // Internet connection is not present
                    // Ask user to connect to Internet
                    showAlertDialog(getActivity(), "No Internet Connection",
                            "You don't have internet connection.", false);

                }
            }
        });

        return v;
        }

 private void validation(){
     boolean fail = false;
     // A subject needs at least 10 characters; a 9-character subject sets the field error and
     // marks failure.
     if(Subject.isEmpty()||Subject.length()<10){
         fail=true;
         edtsubject.setError("Enter Subject More than 10 Characters");
     }
     // Both checks always run before the decision, so both fields can show an error at once; the
     // suggestion passes with 5 or more characters.
     if(Suggestion.isEmpty()||Suggestion.length()<5){
         fail=true;
         edtsuggestion.setError("Enter Suggesstion More than 50 Characters");
     }
     // Passing starts the upload through onSuggestionSuccess; failing shows a toast and leaves the
     // typed text in place.
     if(fail!=true){
         onSuggestionSuccess();
     }else {
         onSuggestionFailed();
     }
 }
 /**
  * Rereads both fields itself and, unlike validation, clears the error on each field that passes;
  * here the suggestion must reach 50 characters.
  */
 public boolean validate(){
     boolean valid = true;
     Subject = edtsubject.getText().toString();
     Suggestion = edtsuggestion.getText().toString();
     if (Subject.isEmpty()||Subject.length()<10) {
         edtsubject.setError("Enter Subject More than 10 Characters");
         valid = false;
     } else
         edtsubject.setError(null);
     if (Suggestion.isEmpty()||Suggestion.length()<50) {
         edtsuggestion.setError("Enter Suggesstion More than 50 Characters");
         valid = false;
     } else
         edtsuggestion.setError(null);
     return valid;
 }

 public void onSuggestionFailed() {
     Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
     Generate.setEnabled(true);
 }
 public void onSuggestionSuccess() {
     Generate.setEnabled(true);
     // A new task is built for each submit because an AsyncTask instance can be executed only
     // once.
     AsyncCallWS task = new AsyncCallWS();
     task.execute();
 }
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog);
        // create() is called straight away, so title, message, icon and button are set on the
        // dialog rather than on the builder.
        final AlertDialog alertDialog = builder.create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * onPreExecute runs on the UI thread and keeps the progress dialog in the fragment field;
     * doInBackground then performs the blocking request.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(
                    getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            Log.i("SMG", "Suggestion: pre-execute completed");


        }

        @Override
        protected Void doInBackground(String... params) {
            ServiceSetPara serv = new ServiceSetPara();
            // Sends GK_ID, subject, suggestion and a fixed type label; the raw reply is kept in
            // jsonStr for the comparisons below.
            jsonStr = serv.JSONSETSUGGESTION(GK_ID,Subject, Suggestion, "Suggestion");
            Log.i("Response Login", jsonStr);

            System.out.println(jsonStr.length());
                progressDialog.dismiss();
                // A screen left while the request ran has no activity to report to.
                if (getActivity() == null) {
                    return null;
                }
                // The reply is compared with its quotes, as a JSON string literal; a bare Success
                // without quotes would fall through to the generic ERROR alert.
                if (jsonStr.equals("\"Success\"")) {
                    // Views may only be changed on the main thread, so the update is posted with
                    // runOnUiThread; on success both fields are cleared before the alert.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            edtsubject.setText("");
                            edtsuggestion.setText("");

                            showAlertDialog(getActivity(), "SUCCESS",
                                    "Submitted Sucessfully", true);
                        }
                    });
                } else {
                    // Only this exact literal gives the UNSUCCESSFULL alert; any other reply gets
                    // the ERROR alert below.
                    if (jsonStr.equals("\"Unsucessful\"")){
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                showAlertDialog(getActivity(), "UNSUCCESSFULL",
                                        "Please Try Again", false);

                            }
                        });
                    }else {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                showAlertDialog(getActivity(), "ERROR",
                                        "Please Try Again", false);


                            }
                        });

                    }



                }
            return null;
        }
        protected void onPostExecute(String file_url) {


        }

    }


    }
