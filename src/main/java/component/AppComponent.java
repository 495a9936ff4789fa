package component;

import android.app.Application;
import android.content.SharedPreferences;

import app.network.ApiService;
import app.session.SessionStore;

import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.splash.SplashActivity;

import config.AppConfig;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import module.AppModule;

/**
 * The application's object graph, kept by hand in the shape Dagger generates: one provider per
 * binding, each singleton wrapped in DoubleCheck so it is built once per component, and one
 * members injector per class with @Inject fields.
 */
public final class AppComponent {
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<ApiService> apiServiceProvider;

    public AppComponent(AppModule appModule, Application application) {
        this.sharedPreferencesProvider = DoubleCheck.provider((Provider<SharedPreferences>) () -> appModule.provideSharedPreferences(application));
        this.appConfigProvider = DoubleCheck.provider((Provider<AppConfig>) () -> appModule.provideAppConfig(sharedPreferencesProvider.get()));
        this.sessionStoreProvider = DoubleCheck.provider((Provider<SessionStore>) () -> appModule.provideSessionStore(sharedPreferencesProvider.get()));
        this.apiServiceProvider = DoubleCheck.provider((Provider<ApiService>) appModule::provideApiService);
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        injectors.put(SplashActivity.class, injector((SplashActivity activity) -> {
            activity.apiService = apiServiceProvider.get();
            activity.appConfig = appConfigProvider.get();
        }));
        injectors.put(BaseActivity.class, injector((BaseActivity activity) -> activity.appConfig = appConfigProvider.get()));
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    private static <T> Provider<AndroidInjector.Factory<?>> injector(MembersInjector<T> membersInjector) {
        return () -> (AndroidInjector.Factory<T>) instance -> membersInjector::injectMembers;
    }
}
