package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client every service factory uses: the given base URL with the Gson
 * converter. One client is kept per base URL, so services built on the same address share it.
 */
public class RetrofitBuilder {

    private static final Map<String, Retrofit> clients = new HashMap<>();

    /** Lenient, because some answers are not strict JSON. */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    public static synchronized Retrofit build(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Answers reach the callbacks on the main thread, as Retrofit does on Android.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static Retrofit build(String baseUrl, Context context) {
        return build(baseUrl);
    }

    public static Retrofit getClient(String baseUrl, Context context) {
        return build(baseUrl);
    }
}
