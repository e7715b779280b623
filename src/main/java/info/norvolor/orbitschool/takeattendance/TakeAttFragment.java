/*
 * Takes the user through three dependent web calls before saving. AsyncCallSTD loads the stds for
 * Head_ID; choosing a std runs AsyncCallBATCH; choosing a batch runs AsyncCallStudents, whose
 * students RecyclerAdapter shows. Submit, given a date and at least one student, runs AsyncCallWS,
 * which sends one InsertAttendance call per student. The tasks share the selected-id fields,
 * studentList, jsonStr and progressDialog, and the batch and student tasks copy the selected ids
 * when they are created.
 */
package info.norvolor.orbitschool.takeattendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes one day's attendance of a batch of the branch given as "Head_ID": every student is
 * present unless marked absent (with a remark); Submit saves a row per student (InsertAttendance).
 */
public class TakeAttFragment extends Fragment {
    /**
     * Replaced by each showProgress call; each onPostExecute dismisses whichever dialog this field
     * holds at that time.
     */
    ProgressDialog progressDialog;
    Spinner dropstd, dropbatch;
    EditText edtdate;
    TextView tvmsg;
    RecyclerView recyclerView;
    /**
     * The spinner listeners set Selected_Std_ID and Selected_Batch_ID, and the tasks read them;
     * Attdate is taken from the date box when Submit is pressed.
     */
    String Head_ID, Selected_Std_ID, Selected_Batch_ID, Attdate, jsonStr;
    /**
     * Each name list is kept in step with its id list: index i of Std_Name labels the id at index
     * i of Std_ID, and likewise for batches, so a spinner position picks the matching id.
     */
    private ArrayList<String> Std_Name = new ArrayList<>(), Std_ID = new ArrayList<>(), Batch_Name = new ArrayList<>(), Batch_ID = new ArrayList<>();
    /**
     * Replaced rather than cleared on each reload, so an adapter that still holds an old list
     * keeps it unchanged.
     */
    private List<StudentItems> studentList = new ArrayList<>();
    /**
     * Locale.US keeps the digits fixed whatever the device locale; day 5 of the third month
     * becomes 05/03/ followed by the four-digit year.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    public TakeAttFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Take Attendance");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_take_attendance, container, false);
        // The arguments must carry "Head_ID"; every web call sends it as the branch.
        Head_ID = getArguments().getString("Head_ID");
        dropstd = (Spinner) v.findViewById(R.id.spstd);
        dropbatch = (Spinner) v.findViewById(R.id.spbatch);
        edtdate = (EditText) v.findViewById(R.id.lectdate);
        tvmsg = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.students_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        v.findViewById(R.id.date_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar newCalendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based like Calendar's own months, so it passes
                        // straight into set.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        edtdate.setText(dateFormatter.format(newDate.getTime()));
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Attdate = edtdate.getText().toString();
                // An empty date stops the save; with a date but no students loaded, Submit does
                // nothing.
                if (Attdate.isEmpty()) {
                    edtdate.setError("Select Valid Date");
                } else if (!studentList.isEmpty()) {
                    edtdate.setError(null);
                    new AsyncCallWS().execute();
                }
            }
        });
        // Starts the chain; everything after the std list waits on spinner selections.
        new AsyncCallSTD().execute();
        return v;
    }

    /**
     * status only picks the success or fail icon; the OK button does nothing beyond the dialog
     * closing itself.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    void showProgress() {
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please Wait...");
        // Not cancelable, so the back key cannot dismiss it while a call runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Fills a list pair (names, ids) from a JSON array reply.
     */
    static void fill(String json, String nameKey, String idKey, List<String> names, List<String> ids) throws Exception {
        // getString throws on a missing key, leaving the entries added before it; names and ids
        // grow together, so their indexes stay aligned.
        JSONArray arr = new JSONArray(json);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            names.add(obj.getString(nameKey));
            ids.add(obj.getString(idKey));
        }
    }

    private class AsyncCallSTD extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                jsonStr = new ServiceSetAdmin().JSONGETSTD("", Head_ID, "GetStd");
                fill(jsonStr, "Std", "Std_Id", Std_Name, Std_ID);
            } catch (Exception e) {
                // A failed call is only logged, and the spinner then gets whatever was filled,
                // which may be nothing.
                Log.i("Std", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // A Spinner reports its first item as selected once it is laid out, so filling it also
            // starts loading that std's batches.
            dropstd.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Std_Name));
            dropstd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Selected_Std_ID = Std_ID.get(position);
                    // The list shows (and Submit saves) only the students of a batch of this std.
                    studentList = new ArrayList<>();
                    // Detaching the adapter clears the old students from the screen while the
                    // batches load.
                    recyclerView.setAdapter(null);
                    new AsyncCallBATCH().execute();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private class AsyncCallBATCH extends AsyncTask<String, Void, Void> {
        // The batches of the std selected when the task was made; they replace the lists once loaded.
        final String std = Selected_Std_ID;
        /**
         * Filled off the main thread into task-local lists, so the spinner listener never reads a
         * half-filled Batch_ID.
         */
        final ArrayList<String> names = new ArrayList<>(), ids = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                jsonStr = new ServiceSetAdmin().JSONGETBATCH(std, Head_ID, "GetBatch");
                fill(jsonStr, "Batch", "Batch_Id", names, ids);
            } catch (Exception e) {
                Log.i("Batch", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Names and ids are swapped in together on the main thread, just before the spinner
            // gets them, so positions and ids match.
            Batch_Name = names;
            Batch_ID = ids;
            dropbatch.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, Batch_Name));
            dropbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Selected_Batch_ID = Batch_ID.get(position);
                    new AsyncCallStudents().execute();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * The students of the selected batch (SearchStudent by name, with an empty name).
     */
    private class AsyncCallStudents extends AsyncTask<String, Void, Void> {
        /**
         * Copied at construction on the main thread, so later spinner changes do not alter this
         * query.
         */
        final String std = Selected_Std_ID, batch = Selected_Batch_ID;
        List<StudentItems> students = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                jsonStr = new ServiceSetAdmin().JSONSEARCHSTUDENT(Head_ID, std, batch, "Name", "", "SearchStudent");
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    StudentItems item = new StudentItems();
                    // getString throws on a missing ID, which ends the loop with the students read
                    // so far.
                    item.setID(obj.getString("ID"));
                    // optString gives "" for a missing part and trim drops the spare space, so a
                    // student with only a first name gets that name alone.
                    item.setName((obj.optString("First_Name") + " " + obj.optString("Last_Name")).trim());
                    students.add(item);
                }
            } catch (Exception e) {
                Log.i("Students", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Swapped in only now, on the main thread, so Submit never sees a list that is still
            // being filled.
            studentList = students;
            tvmsg.setVisibility(studentList.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), studentList));
        }
    }

    /**
     * Saves one row per student for the date; the dialog tells whether all were saved.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ServiceSetAdmin serv = new ServiceSetAdmin();
            boolean saved = true;
            for (StudentItems item : studentList) {
                // A student's remark is sent only when the student is absent; present rows send ""
                // whatever was typed.
                jsonStr = serv.JSONINSERTATTENDANCE(item.getID(), Attdate, item.isAbsent() ? "Absent" : "Present",
                        item.isAbsent() ? item.getRemark() : "", Head_ID, Selected_Std_ID, Selected_Batch_ID, "InsertAttendance");
                // Sending goes on after a failure. The result is true only if every reply is
                // exactly "Success" with its quotes, so replies Success, Error, Success give
                // false.
                saved &= "\"Success\"".equals(jsonStr);
            }
            return saved;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            progressDialog.dismiss();
            if (saved) {
                showAlertDialog(getActivity(), "SUCCESS", "Attendance Submited Sucessfully", true);
            } else {
                showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
            }
        }
    }
}
