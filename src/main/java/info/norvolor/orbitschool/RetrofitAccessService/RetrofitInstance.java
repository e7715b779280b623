/*
 * Builds the Retrofit client lazily on the first call, with Gson converting JSON bodies and
 * callbacks posted to the main looper. Every call then returns a new RetrofitInterface proxy from
 * that one client.
 */
package info.norvolor.orbitschool.RetrofitAccessService;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, for the JSON GET endpoints under orbitadmin.asmx/.
 */
public class RetrofitInstance {

    private static final String BASE_URL = "https://service.example/";
    /**
     * Created on the first getServiceData call and kept for the life of the process.
     */
    private static Retrofit retrofit;

    public static RetrofitInterface getServiceData() {
        if (retrofit == null) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views, so they run on the main thread. Retrofit does this by
                    // itself only where it detects Android's VM, which a JVM test host is not.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainThread.post(command);
                        }
                    })
                    .build();
        }
        // create makes a new service proxy on each call, but all of them share the one client,
        // base address and callback executor.
        return retrofit.create(RetrofitInterface.class);
    }
}
