/*
 * Lets an admin pick a standard and batch, or a faculty member, and then opens the matching
 * lecture schedule screen. onCreateView reads session values from shared preferences and hides the
 * div or batch spinner based on Type. If a connection is present, it starts AsyncCallSTD, which
 * fetches the standard and faculty lists from ServiceSetAdmin and then attaches the spinner
 * adapters and listeners on the UI thread. Choosing a standard starts AsyncCallBATCH, which
 * refills the batch spinner. The listeners store the chosen names and IDs in fields, and the
 * submit button later reads those fields to build the next fragment.
 */
package info.norvolor.orbitschool.adminviewlectures;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.faclectures.LectFacultyFragment;
import info.norvolor.orbitschool.network.ConnectionDetector;
import info.norvolor.orbitschool.network.LoadFailure;
import info.norvolor.orbitschool.notice.RecyclerAdapter;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewLecturesFilterFragment extends Fragment
{
    /**
     * Key under which newInstance stores its argument; onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private ArrayList<String> medium;
    private ArrayList<String> std ;
    private ArrayList<String> div ;
    private ArrayList<String> batch ;
    /**
     * These lists are filled in pairs (facultyname with facultyid, Std_Name with Std_ID,
     * Batch_Name with Batch_ID), and each index of a pair comes from the same JSON object, so a
     * spinner position can be used directly to look up the matching ID.
     */
    private ArrayList<String> facultyname,Std_Name,Batch_Name;
    private ArrayList<String> facultyid,Std_ID,Batch_ID;
    private SharedPreferences registrationPreferences;

    private SharedPreferences.Editor registerationPrefsEditor;
    ConnectionDetector cd;
    /**
     * Cached connectivity result: set in onCreateView, refreshed on each submit click, and read
     * unchanged by the standard listener before it starts a batch fetch.
     */
    Boolean isInternetPresent = false;
    /**
     * Both tasks share this field, and each onPreExecute replaces it, so a dismiss acts on the
     * dialog shown most recently.
     */
    ProgressDialog progressDialog;
    Spinner dropmedium,dropstd,dropdiv,dropbatch,dropcircularfor,dropfaculty;
    /**
     * selectedcircularfor stays null until the filter spinner's listener runs, and that listener
     * is attached only after AsyncCallSTD succeeds; the submit handler calls equals on it.
     */
    String selectedmedium,selectedstd,selecteddiv,selectedbatch,selectedcircularfor;
    String selectedfacname,selectedfacid;
    EditText edttitle,edtdesc;
    TextView faculty_name,std_txt,batch_txt;
    FragmentTransaction fragmentTransaction;
    String jsonStr,jsonStrmedium,jsonstrstd,jsonstrdiv,jsonstrbatch,jsonstrfaculty;
    String UID,B_Code,Batch,Std,Div,Type,B_Name,Org_name,Title,Description,Medium,Admin_name,Admin_ID;
    /**
     * Written by the standard and batch spinner listeners; Selected_Std_ID is sent with the batch
     * request and both IDs go into the student fragment's arguments.
     */
    String Selected_Std_ID,Selected_Batch_ID,Selected_Std_Name,Selected_Batch_Name;
    private RecyclerAdapter adapter;
    private String mParam1;
    private Button Publish;
    /**
     * Options for the filter spinner; the listener and the submit handler test only for "Faculty",
     * so any other entry takes the student path.
     */
    String[] spcircularforValue =
            {
                    "Students",
                    "Faculty",
            };
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Wraps param1 in the arguments bundle so it survives fragment recreation; onCreate copies it
     * into mParam1.
     */
    public static ViewLecturesFilterFragment newInstance(String param1) {
        ViewLecturesFilterFragment fragment = new ViewLecturesFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Set on every resume, so the title is restored when this fragment returns to the front
        // from the back stack.
        String Title ="View Lecture Schedule";
        getActivity().setTitle(Title);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.admin_filter_lectschedule, container, false);
        // Every key is read with an empty-string default, so a missing value gives "", not null.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        UID=registrationPreferences.getString("UID", "");
        B_Code=registrationPreferences.getString("BCode", "");
        Type=registrationPreferences.getString("Type","");
        B_Name=registrationPreferences.getString("BName", "");
        Admin_name=registrationPreferences.getString("Admin Name","");
        Admin_ID=registrationPreferences.getString("Admin_ID","");
        Org_name=getActivity().getResources().getString(R.string.org_name);
        faculty_name = (TextView) v.findViewById(R.id.faculty_txt) ;
        std_txt = (TextView) v.findViewById(R.id.std_txt) ;
        batch_txt = (TextView) v.findViewById(R.id.batch_txt) ;
        dropmedium = (Spinner) v.findViewById(R.id.spmedium) ;
        dropstd = (Spinner) v.findViewById(R.id.spstd) ;
        dropdiv = (Spinner) v.findViewById(R.id.spdiv) ;
        dropbatch = (Spinner) v.findViewById(R.id.spbatch) ;
        dropcircularfor = (Spinner) v.findViewById(R.id.spcircularfor);
        dropfaculty = (Spinner) v.findViewById(R.id.spfaculty);
        dropmedium.setPrompt("Select Medium");
        dropstd.setPrompt("Select Std");
        dropdiv.setPrompt("Select Div");
        dropbatch.setPrompt("Select Batch");
        dropcircularfor.setPrompt("Choose Filter By");
        dropfaculty.setPrompt("Select Faculty");
        medium = new ArrayList<>();
        std = new ArrayList<>() ;
        div = new ArrayList<>() ;
        batch = new ArrayList<>() ;
        facultyname = new ArrayList<>() ;
        facultyid = new ArrayList<>();
        Std_Name = new ArrayList<>() ;
        Std_ID = new ArrayList<>();
        Batch_ID = new ArrayList<>();
        Batch_Name = new ArrayList<>() ;
        // School accounts filter by division and other accounts by batch, so only one of the two
        // spinners stays visible.
        if(Type.equals("School"))
        {
            dropbatch.setVisibility(View.GONE);
        }
        else
        {
            dropdiv.setVisibility(View.GONE);
        }
        // Without a connection no spinner gets an adapter, and the dialog's OK button leaves the
        // screen.
        if(isInternetPresent)
        {
            AsyncCallSTD task = new AsyncCallSTD();
            task.execute();
        }
        else
        {
            NoInternet(getActivity(),"No Internet Connection","You don't have internet connection.",false);
        }
        Publish = (Button)v.findViewById(R.id.btn_submit);
        Publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Connectivity is checked again at click time rather than relying on the value
                // from view creation.
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent)
                {
                    // Faculty mode passes only the selected faculty ID; every other choice builds
                    // a bundle for the student schedule.
                    if(selectedcircularfor.equals("Faculty"))
                    {
                        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame,LectFacultyFragment.newInstance(selectedfacid));
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else
                    {
                        // Head carries the branch code and Subhead is sent empty; Std and Batch
                        // are whatever the listeners last recorded, or null if no selection has
                        // fired yet.
                        Bundle data = new Bundle();
                        data.putString("Head",B_Code);
                        data.putString("Subhead","");
                        data.putString("Std",Selected_Std_ID);
                        data.putString("Batch",Selected_Batch_ID);
                        LectStudentsFragment lectstd = new LectStudentsFragment();
                         lectstd.setArguments(data);
                        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame,lectstd);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
                else
                {
                    NoInternet(getActivity(),"No Internet Connection","You don't have internet connection.",false);
                }
            }
        });
        return v;
    }
    /**
     * The OK button has an empty handler, so pressing it only closes the dialog; status picks the
     * success or fail icon.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        alertDialog.show();
    }
    /**
     * Same dialog as showAlertDialog, except that OK also leaves this screen; with status false it
     * shows the no-internet icon.
     */
    public void NoInternet(Context context, String title, String message, Boolean status)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.nointernet);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
               getActivity().onBackPressed();
            }
        });
        alertDialog.show();
    }
    /**
     * First load: fetches standards and then the faculty list in a single background pass, then
     * binds all three spinners at once.
     */
    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks input until one of the dismiss calls runs.
            progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "GETTING STD: pre-execute completed");
        }

        @Override
        protected Void doInBackground(final String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("BCODE", B_Code);
            try
            {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The standard request sends an empty first argument together with the branch
                // code; the reply must be a JSON array, or the constructor throws and control
                // jumps to the catch block.
                jsonstrstd= serv.JSONGETSTD("",B_Code,"GetStd");
                JSONArray a = new JSONArray(jsonstrstd);
                Log.i("Response Std", jsonstrstd);
                // Both names and IDs are appended to lists created in onCreateView, so each entry
                // is added once per view creation.
                for (int i = 0; i < a.length(); i++)
                {
                    JSONObject obj = a.getJSONObject(i);
                    Std_Name.add(obj.getString("Std"));
                    Std_ID.add(obj.getString("Std_Id"));
                }
                Log.i("STD NAME",Std_Name.toString());
                Log.i("STD ID",Std_ID.toString());
                jsonstrfaculty = serv.JSONGETFACULTY(UID, B_Code, "GetFacultyList");
                JSONArray b = new JSONArray(jsonstrfaculty);
                Log.i("Response Faculty", jsonstrfaculty);
                for (int i = 0; i < b.length(); i++)
                {
                    JSONObject obj = b.getJSONObject(i);
                    // The display name joins first and last name with one space, so First_Name "A"
                    // and Last_Name "B" show as "A B", while User_Id is stored at the same index.
                    facultyname.add(obj.getString("First_Name")+" "+obj.getString("Last_Name"));
                    facultyid.add(obj.getString("User_Id"));
                }
                Log.i("Set", "Done");
                // Views may only be touched on the main thread, so the adapters are built here
                // after the background loop has filled the lists.
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name);
                        dropstd.setAdapter(adapter2);
                        dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                Log.i("Event ", "Fired");
                                Selected_Std_Name=parent.getItemAtPosition(position).toString();
                                // The position indexes Std_ID directly; this holds because both
                                // lists were filled from the same JSON objects in the same order.
                                Selected_Std_ID=Std_ID.get(position);
                                Log.i("SELECTED STD",Selected_Std_Name);
                                Log.i("SELEC STD ID",Selected_Std_ID);
                                if(isInternetPresent)
                                {
                                    // Clearing first stops batches from the previously chosen
                                    // standard from piling up, because AsyncCallBATCH appends to
                                    // these lists.
                                    Batch_ID.clear();
                                    Batch_Name.clear();
                                    AsyncCallBATCH task = new AsyncCallBATCH();
                                    task.execute();
                                }
                                else
                                {
                                    NoInternet(getActivity(),"No Internet Connection","You don't have internet connection.",false);
                                }

                            }
                            public void onNothingSelected(AdapterView<?> parent)
                            {
                            }
                        });
                        ArrayAdapter<String> facName = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, facultyname);
                        facName.setDropDownViewResource(R.layout.spinnertextcolor);
                        dropfaculty.setAdapter(facName);
                        dropfaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                Log.i("Event ", "Fired");
                                selectedfacname=parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED FAC NAME",selectedfacname);
                                selectedfacid=facultyid.get(position);
                                Log.i("SELECTED FAC ID",selectedfacid);
                            }
                            public void onNothingSelected(AdapterView<?> parent)
                            {
                            }
                        });
                        // The filter spinner gets its adapter last, after the standard and faculty
                        // adapters, so its listener can switch visibility on spinners that are
                        // already populated.
                        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, spcircularforValue);
                        dropcircularfor.setAdapter(adapter6);
                        dropcircularfor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                Log.i("Event ", "Fired");
                                selectedcircularfor = parent.getItemAtPosition(position).toString();
                                Log.i("SELECTED Circular For", selectedcircularfor);
                                // Faculty mode hides every student control and shows the faculty
                                // picker; student mode reverses this and then applies the same
                                // School/other split used in onCreateView.
                                if (selectedcircularfor.equals("Faculty"))
                                {
                                    dropstd.setVisibility(View.GONE);
                                    batch_txt.setVisibility(View.GONE);
                                    std_txt.setVisibility(View.GONE);
                                    dropbatch.setVisibility(View.GONE);
                                    dropdiv.setVisibility(View.GONE);
                                    dropfaculty.setVisibility(View.VISIBLE);
                                    faculty_name.setVisibility(View.VISIBLE);
                                } else {
                                    faculty_name.setVisibility(View.GONE);
                                    dropfaculty.setVisibility(View.GONE);
                                    dropstd.setVisibility(View.VISIBLE);
                                    batch_txt.setVisibility(View.VISIBLE);
                                    std_txt.setVisibility(View.VISIBLE);
                                    dropbatch.setVisibility(View.VISIBLE);
                                    if (Type.equals("School"))
                                    {
                                        dropbatch.setVisibility(View.GONE);
                                        batch_txt.setVisibility(View.GONE);
                                    } else {
                                        dropdiv.setVisibility(View.GONE);
                                    }

                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent)
                            {
                            }
                        });
                    }
                });
                // Dismissed here on success; if an exception skips this call, onPostExecute still
                // dismisses the dialog.
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure, whether network, JSON parse or a missing key, ends up here, so the
                // spinners may stay without adapters.
                LoadFailure.show(getActivity(), null, null);
            }

            return null;
        }
        /**
         * Runs on the UI thread after doInBackground returns, in both the success and failure
         * paths, so the dialog is always closed.
         */
        @Override
        protected void onPostExecute(final Void result) {Log.i("EDUCARE", "STD: Post Request Closed");progressDialog.dismiss();}

    }
    /**
     * Fetches the batches for Selected_Std_ID; it is started from the standard listener after the
     * batch lists have been cleared.
     */
    private class AsyncCallBATCH extends AsyncTask<String, Void, Void> {
        boolean failure = false;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("EDUCARE", "GETTING STD: pre-execute completed");
        }

        @Override
        protected Void doInBackground(final String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("UID", UID);
            Log.i("BCODE", B_Code);
            Log.i("Selected_Std_ID",Selected_Std_ID);
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                // The request uses the currently selected standard ID and the branch code; a
                // non-array reply throws and goes to the catch block.
                jsonstrbatch = serv.JSONGETBATCH(Selected_Std_ID,B_Code, "GetBatch");
                JSONArray a = new JSONArray(jsonstrbatch);
                Log.i("Response Batch", jsonstrbatch);
                for (int i = 0; i < a.length(); i++) {
                    JSONObject obj = a.getJSONObject(i);
                    // Name and ID are added at the same index so that the batch listener can map a
                    // spinner position to Batch_ID.
                    Batch_Name.add(obj.getString("Batch"));
                    Batch_ID.add(obj.getString("Batch_Id"));
                }
                Log.i("Batch_Name",Batch_Name.toString());
                Log.i("Batch_ID",Batch_ID.toString());
                // A new adapter is set on each run, replacing the batch list shown for the
                // previously chosen standard.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name);
                        dropbatch.setAdapter(batchAdapter);
                        dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Log.i("Event ", "Fired");
                                Selected_Batch_Name =parent.getItemAtPosition(position).toString();
                                // Overwritten on every batch selection; the student bundle reads
                                // whatever value is stored at click time.
                                Selected_Batch_ID =Batch_ID.get(position);
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                });
                // Success-path dismiss; onPostExecute covers the case where an exception skips
                // this line.
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                LoadFailure.show(getActivity(), null, null);
            }

            return null;
        }

        /**
         * Closes the shared dialog after every run, whichever path doInBackground took.
         */
        @Override
        protected void onPostExecute(final Void result){Log.i("EDUCARE", "STD: Post Request Closed");progressDialog.dismiss();}

    }
}
