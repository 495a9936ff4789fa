/*
 * Loads the server's settings for this app's package name on an io thread and handles the answer
 * on the main thread. On success it saves them in AppConfig, starts BaseActivity and finishes
 * itself. On failure it shows the connection error in the status text and stays. onDestroy
 * disposes the request kept in request.
 */
package com.jaltaria.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;

import com.jaltaria.R;
import com.jaltaria.ui.base.BaseActivity;

import config.AppConfig;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The launcher: fetches the server's settings into AppConfig, then opens the main screen. When the
 * server cannot be reached it says so and stays.
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    public ApiService apiService;

    @Inject
    public AppConfig appConfig;

    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so apiService and appConfig are set before the
        // request below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView status = findViewById(R.id.status);
        // observeOn puts both callbacks on the main thread, which they need because they touch
        // views and start an activity.
        request = apiService.getSettings(getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    // The settings are stored before the next screen is started.
                    appConfig.saveSettings(settings);
                    startActivity(new Intent(this, BaseActivity.class));
                    // finish takes the splash screen off the back stack, so Back from the main
                    // screen does not return here.
                    finish();
                }, error -> status.setText(R.string.connexion_error));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from starting a screen or writing to the status view after
        // this activity is gone.
        request.dispose();
        super.onDestroy();
    }
}
