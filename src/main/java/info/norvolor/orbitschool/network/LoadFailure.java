/*
 * Gives every service task one failure handler that can be called from any thread, because all its
 * view work is posted to the UI thread.
 */
package info.norvolor.orbitschool.network;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

/**
 * What a screen's service task does when its request or the reply's parsing fails: on the UI
 * thread it closes the task's progress dialog, stops the refresh spinner and tells the user. Either
 * may be null. Nothing is shown when the screen is already gone (a null activity).
 */
public class LoadFailure {

    public static void show(final Activity activity, final Dialog dialog, final SwipeRefreshLayout refresh) {
        if (activity == null) {
            return;
        }
        // Posted rather than run directly because callers may be on a worker thread, where
        // dismissing dialogs, stopping the spinner or showing a toast is not allowed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                // The same fixed message is shown for every kind of failure.
                Toast.makeText(activity, "Somethings Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
