/*
 * Answers whether an active network is connected or connecting, using a context that the
 * constructor stores statically.
 */
package info.norvolor.orbitschool.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection. The screens call isConnectingToInternet()
 * both on an instance and statically, so the context given to the last constructor is kept.
 */
public class ConnectionDetector {

    /**
     * Static and overwritten by every construction. The static check needs at least one instance
     * created first, or context is still null.
     */
    private static Context context;

    public ConnectionDetector(Context context) {
        // The application context is kept so that the static field holds no activity.
        ConnectionDetector.context = context.getApplicationContext();
    }

    public static boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
        return false;
    }
}
