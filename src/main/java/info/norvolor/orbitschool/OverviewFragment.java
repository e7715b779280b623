/*
 * Reuses the About School grid built by OverviewFragmentCopy and, once that view exists, starts a
 * background request for the thought of the day with "Head_ID" and "Subhead_ID" from the prefs.
 * The reply is a JSON array, and only the "Thought" of its last element is shown, in the tod view
 * the parent class provides.
 */
package info.norvolor.orbitschool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.webservice.ServiceSetPara;

import org.json.JSONArray;

/**
 * The "About School" grid of OverviewFragmentCopy with the thought of the day of the student's
 * branch in tvtod, shown for the "TOD" notification.
 */
public class OverviewFragment extends OverviewFragmentCopy {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // Missing ids are sent as empty strings; the request is made on every view creation, so
        // returning to this screen fetches again.
        new AsyncCallTOD().execute(registrationPreferences.getString("Head_ID", ""),
                registrationPreferences.getString("Subhead_ID", ""));
        return v;
    }

    /** Shows the latest thought the branch has posted (the last of the reply). */
    private class AsyncCallTOD extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                // For an empty array, arr.length() - 1 is -1 and getJSONObject throws; that case,
                // a parse error or a missing "Thought" is logged and yields null.
                JSONArray arr = new JSONArray(new ServiceSetPara().JSONGETTOD(params[0], params[1], "TOD"));
                return arr.getJSONObject(arr.length() - 1).getString("Thought");
            } catch (Exception e) {
                Log.i("TOD", String.valueOf(e));
                return null;
            }
        }

        @Override
        protected void onPostExecute(String thought) {
            // A null result leaves whatever tod already shows.
            if (thought != null) {
                tod.setText(thought);
            }
        }
    }
}
