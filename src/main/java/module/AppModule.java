package module;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.network.ApiClient;
import app.network.ApiService;
import app.session.SessionStore;

import config.AppConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public AppConfig provideAppConfig(SharedPreferences preferences) {
        return new AppConfig(preferences);
    }

    @Provides
    @Singleton
    public SessionStore provideSessionStore(SharedPreferences preferences) {
        return new SessionStore(preferences);
    }

    @Provides
    @Singleton
    public ApiService provideApiService() {
        return ApiClient.getService();
    }
}
