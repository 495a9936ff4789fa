package component;

import android.app.Application;
import android.content.SharedPreferences;

import config.AppConfig;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

import module.AppModule;

/**
 * The application's object graph, kept by hand in the shape Dagger generates: one provider per
 * binding, each singleton wrapped in DoubleCheck so it is built once per component.
 */
public final class AppComponent {
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<AppConfig> appConfigProvider;

    public AppComponent(AppModule appModule, Application application) {
        this.sharedPreferencesProvider = DoubleCheck.provider((Provider<SharedPreferences>) () -> appModule.provideSharedPreferences(application));
        this.appConfigProvider = DoubleCheck.provider((Provider<AppConfig>) () -> appModule.provideAppConfig(sharedPreferencesProvider.get()));
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }
}
