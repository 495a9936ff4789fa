package module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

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
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public AppConfig provideAppConfig(SharedPreferences preferences) {
        return new AppConfig(preferences);
    }
}
