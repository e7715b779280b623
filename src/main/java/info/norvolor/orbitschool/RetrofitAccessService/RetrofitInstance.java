package info.norvolor.orbitschool.RetrofitAccessService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, for the JSON GET endpoints under orbitadmin.asmx/.
 */
public class RetrofitInstance {

    private static final String BASE_URL = "http://service.example/";
    private static Retrofit retrofit;

    public static RetrofitInterface getSeviceData() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(RetrofitInterface.class);
    }
}
