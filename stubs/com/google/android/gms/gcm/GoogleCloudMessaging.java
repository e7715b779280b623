// Stand-in for Google Play services GCM (com.google.android.gms.gcm) written for this project:
// there is no push service here, so registering always fails with SERVICE_NOT_AVAILABLE.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /**
     * senderIds are ignored; the library's register returns a registration ID.
     */
    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
