/*
 * Fetches the branches with the admin service's GetMedium call and lists them; the adapter decides
 * what a tapped branch opens. The AsyncTask shows a progress dialog that cannot be cancelled and
 * fills branchList in the background from Head_Id, Medium and Head_Address. onPostExecute then
 * sets the adapter and shows tvmsg when no branch came back. A failure is only logged, so it leads
 * to a short or empty list, not an error screen.
 */
package info.norvolor.orbitschool.fac_branck_selection;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.branchselection.BranchItems;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The branches, as BranchSelectionActivity lists them (GetMedium). Picking one opens the screen
 * that pref "Transferto" names ("Att", "Hw", "Notice", "Clickshare") for that branch.
 */
public class FacultyBranchSelectionFragment extends Fragment {
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    TextView tvmsg;
    String jsonStr;
    /**
     * The list is filled on the worker thread and read on the UI thread only in onPostExecute,
     * after doInBackground has returned.
     */
    private List<BranchItems> branchList = new ArrayList<>();

    public FacultyBranchSelectionFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Select Branch");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_list, container, false);
        tvmsg = (TextView) v.findViewById(R.id.tvmsg);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The task starts on every view creation, so returning from the back stack fetches the
        // branches again. No connection check is made first.
        new AsyncCallWS().execute();
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            // The dialog cannot be cancelled, so the user cannot dismiss it before onPostExecute
            // closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared before the fetch, so a rerun does not append to the earlier branches.
            branchList.clear();
            try {
                jsonStr = new ServiceSetAdmin().JSONGETMEDIUM("", "GetMedium");
                Log.i("Response Branches", jsonStr);
                JSONArray arr = new JSONArray(jsonStr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    BranchItems res = new BranchItems();
                    res.setHead_id(obj.optString("Head_Id"));
                    // The branch name shown on the card comes from the Medium field.
                    res.setHead_name(obj.optString("Medium"));
                    res.setHead_address(obj.optString("Head_Address"));
                    branchList.add(res);
                }
            } catch (Exception e) {
                // Errors are only logged; any branches added before the failure stay in the list
                // and are shown.
                Log.i("Branches", String.valueOf(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // For example, an empty reply "[]" gives no branches, so tvmsg is shown over an empty
            // list; a single branch hides it.
            tvmsg.setVisibility(branchList.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), branchList));
        }
    }
}
