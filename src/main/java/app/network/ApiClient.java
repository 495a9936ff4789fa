package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.session.SessionStore;
import app.state.AppState;

import appcontext.AppContextHolder;

import com.jaltaria.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's server. Its base URL is the api_url setting; signed-in
 * requests carry the session's bearer token. The other hosts the app reads (TMDB, OpenSubtitles)
 * get their own client from {@link #create}.
 */
public final class ApiClient {
    private static Retrofit retrofit;
    private static ApiService service;
    /** The application the client reads its session from; a new one (a restarted app) gets a new client. */
    private static Context owner;

    private ApiClient() {
    }

    public static synchronized ApiService getService() {
        return getService(AppContextHolder.context);
    }

    public static synchronized ApiService getService(Context context) {
        Retrofit client = serverRetrofit(context);
        if (service == null) {
            service = client.create(ApiService.class);
        }
        return service;
    }

    /**
     * Another interface of the app's server, on the same client as {@link #getService}.
     */
    public static synchronized <T> T create(Context context, Class<T> api) {
        return serverRetrofit(context).create(api);
    }

    private static Retrofit serverRetrofit(Context context) {
        if (owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            retrofit = null;
            service = null;
        }
        if (retrofit == null) {
            AppState.baseUrl = context.getString(R.string.api_url);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(0))
                    .addInterceptor(new AuthInterceptor(new SessionStore(PreferenceManager.getDefaultSharedPreferences(context))))
                    .build();
            retrofit = retrofit(AppState.baseUrl, client);
        }
        return retrofit;
    }

    /**
     * A client of another host, without the app server's session headers.
     */
    public static ApiService create(String baseUrl) {
        return retrofit(baseUrl, new OkHttpClient()).create(ApiService.class);
    }

    /** Callbacks are delivered on the main thread, as Retrofit does on a device. */
    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .callbackExecutor(main::post)
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
