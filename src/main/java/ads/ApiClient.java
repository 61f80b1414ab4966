package ads;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

public final class ApiClient {

    public static Retrofit retrofit;
    public static Retrofit retrofitBackup;

    /**
     * The server's base URL. The system property gnkg.server (e.g. http://127.0.0.1:8080/)
     * overrides the app's own address.
     */
    public static String getBaseUrl() {
        return System.getProperty("gnkg.server", "https://config.app.example/api/");
    }

    /**
     * Built lazily on first use and then reused. Two threads could each build one.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(getBaseUrl());
            Gson gson = new Gson();
            GsonConverterFactory converter = GsonConverterFactory.create(gson);
            // Gson is added as a converter; ResponseBody replies are handed over unconverted.
            builder.addConverterFactory(converter);
            // Callbacks run on the main thread, as Retrofit does on a device.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            retrofit = builder.build();
        }
        return retrofit;
    }

}
