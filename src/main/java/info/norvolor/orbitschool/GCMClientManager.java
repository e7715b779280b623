/*
 * Obtains a push registration id for the given sender number and caches it under
 * "GCM_Registration_Id" in "MyPrefs". A cached id goes straight to onSuccess with
 * isNewRegistration false, on the caller's thread. Otherwise an AsyncTask registers in the
 * background, stores the new id and reports it with true from onPostExecute, or passes the error
 * text to onFailure.
 */
package info.norvolor.orbitschool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Gets this device's push registration id for the sender (project number) once, keeps it in
 * prefs, and hands it to the caller's handler on the main thread.
 */
public class GCMClientManager {

    private static final String TAG = "GCMClientManager";
    private static final String PROPERTY_REG_ID = "GCM_Registration_Id";

    private final Context context;
    private final String projectNumber;

    /**
     * Callers must implement onSuccess; onFailure only logs under TAG unless it is overridden.
     */
    public abstract static class RegistrationCompletedHandler {
        public abstract void onSuccess(String registrationId, boolean isNewRegistration);

        public void onFailure(String ex) {
            Log.e(TAG, ex);
        }
    }

    public GCMClientManager(Context context, String projectNumber) {
        this.context = context;
        this.projectNumber = projectNumber;
    }

    public void registerIfNeeded(final RegistrationCompletedHandler handler) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String regid = prefs.getString(PROPERTY_REG_ID, "");
        // Any non-empty cached id is reused without contacting the service, so a new id is fetched
        // only after the pref is cleared, as the faculty logout does by clearing all of "MyPrefs".
        if (!regid.isEmpty()) {
            handler.onSuccess(regid, false);
            return;
        }
        new AsyncTask<Void, Void, String>() {
            // Written in doInBackground and read in onPostExecute, which AsyncTask runs only after
            // doInBackground has returned.
            String error;

            @Override
            protected String doInBackground(Void... params) {
                try {
                    return GoogleCloudMessaging.getInstance(context).register(projectNumber);
                } catch (Exception ex) {
                    error = "Error :" + ex.getMessage();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String regid) {
                if (regid != null) {
                    // apply writes to disk asynchronously, so the handler gets the id before it is
                    // persisted.
                    prefs.edit().putString(PROPERTY_REG_ID, regid).apply();
                    handler.onSuccess(regid, true);
                } else {
                    handler.onFailure(error);
                }
            }
        }.execute();
    }
}
