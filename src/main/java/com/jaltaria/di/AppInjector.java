/*
 * Wires dependency injection into the application. inject builds the AppComponent, copies its
 * dispatching injector and AppConfig into the EasyPlexApp fields, and registers activity lifecycle
 * callbacks. From then on, each created activity that implements HasAndroidInjector goes to
 * AndroidInjection. Each FragmentActivity also gets fragment lifecycle callbacks that cover nested
 * fragments too. Only onActivityCreated does work; every other callback is empty.
 */
package com.jaltaria.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jaltaria.EasyPlexApp;

import component.AppComponent;

import fragments.AppFragmentCallbacks;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;

import module.AppModule;

import org.jetbrains.annotations.NotNull;

public class AppInjector {

    /**
     * Private, so the class is used only through the static inject.
     */
    private AppInjector() {
    }

    /**
     * Called from EasyPlexApp.onCreate after super.onCreate; the app's androidInjector and
     * appSettings stay null until it returns.
     */
    public static void inject(EasyPlexApp easyPlexApp) {
        AppComponent appComponent = new AppComponent(new AppModule(), easyPlexApp);
        appComponent.sharedPreferencesProvider.get();
        easyPlexApp.androidInjector = appComponent.dispatchingAndroidInjector();
        easyPlexApp.appSettings = appComponent.appConfigProvider.get();


        easyPlexApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NotNull final Activity activity, Bundle bundle) {
                activity.getFragmentManager();
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                if (isFragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager();
                }

                // Only activities implementing HasAndroidInjector are passed to AndroidInjection.inject
                // when they are created.
                if (activity instanceof HasAndroidInjector) {
                    AndroidInjection.inject(activity);
                }
                if (isFragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // The true flag makes the callbacks fire for fragments nested inside other
                    // fragments as well, not just the top-level ones.
                    fragmentManager.registerFragmentLifecycleCallbacks(new AppFragmentCallbacks(), true);
                }

            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {


            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, Bundle bundle) {


            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
            }
        });
    }
}
