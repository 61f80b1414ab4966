package ads;

import rest.Retrofit;

import converter.GsonConverter;

import com.google.gson.Gson;

public final class ApiClient {

    public static Retrofit retrofit;
    public static Retrofit retrofitBackup;

    /**
     * Built lazily on first use and then reused. Two threads could each build one.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.RetrofitBuilder builder = new Retrofit.RetrofitBuilder();
            builder.baseUrl("https://config.app.example/api/");
            Gson gson = new Gson();
            GsonConverter converter = new GsonConverter(gson);
            // Gson is added as a converter so the JSON response bodies are parsed into
            // ConfigResponse.
            builder.converterFactories.add(converter);
            retrofit = builder.build();
        }
        return retrofit;
    }

}
