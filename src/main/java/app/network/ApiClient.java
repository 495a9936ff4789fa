package app.network;

import android.content.Context;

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
 * requests carry the session's bearer token.
 */
public final class ApiClient {
    private static ApiService service;

    private ApiClient() {
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            Context context = AppContextHolder.context;
            AppState.baseUrl = context.getString(R.string.api_url);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(0))
                    .addInterceptor(new AuthInterceptor(new SessionStore(PreferenceManager.getDefaultSharedPreferences(context))))
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(AppState.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
