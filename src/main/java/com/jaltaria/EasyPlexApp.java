/*
 * Sets up process-wide state when the application starts. onCreate first calls SC.init, then runs
 * the dependency injection that fills androidInjector and appSettings. It then stores the
 * application context in two static holders, builds the notification helper singleton and its
 * channels, and subscribes that helper to a database stream. Finally it starts several ad SDKs.
 * Dagger reads androidInjector through HasAndroidInjector, and WorkManager reads its setup from
 * getWorkManagerConfiguration. The ad setup reads appSettings, so AppInjector.inject must have run
 * before it.
 */
package com.jaltaria;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.v_2;
import androidx.appcompat.widget.y1_2;
import androidx.compose.ui.platform.c4_2;

import ads.AdsInitListener;

import appcontext.AppContextHolder;

import channels.ChannelPreparer;
import channels.FinishedChannelFactory;
import channels.ForegroundChannelFactory;
import channels.PendingChannelFactory;

import com.applovin.exoplayer2.f0_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.services.adjust.d_2;
import com.facebook.ads.AudienceNetworkAds;
import com.jaltaria.di.AppInjector;
import com.google.android.gms.ads.MobileAds;
import com.stringcare.library.SC;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import config.AppConfig;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import notifications.NotificationHelper;

import timber.log.Timber;

public class EasyPlexApp extends Application implements HasAndroidInjector, androidx.work.Configuration.Provider {


    /**
     * Holds the application context, not an activity, so it lives as long as the process; onCreate
     * sets it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Set by AppInjector.inject during onCreate; androidInjector() returns it as is, so it is null
     * before that call.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Set by AppInjector.inject from the component's config provider; the ad setup in onCreate
     * reads its ids from here.
     */
    public AppConfig appSettings;

    @Override
    public final DispatchingAndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** WorkManager (RescheduleAllWorker) starts on first use, with its defaults. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }


    @Override
    public final void onCreate() {
        SC.init(this);
        super.onCreate();

        // Must come before any read of appSettings below, because this call is what sets it.
        AppInjector.inject(this);
        // Remember the application context.
        AppContextHolder.context = getApplicationContext();
        Timber.d("Creating EasyPlex Application");
        appContext = getApplicationContext();

        // Double-checked creation: the outer test skips the lock once the helper exists. The inner
        // test stops a second instance if another thread created one while this thread waited for
        // the lock.
        if (NotificationHelper.instance == null) {
            synchronized (NotificationHelper.class) {
                if (NotificationHelper.instance == null) {
                    NotificationHelper.instance = new NotificationHelper(this);
                }
            }
        }
        NotificationHelper notificationHelper = NotificationHelper.instance;
        // Notification channels only exist since Android O.
        if (Build.VERSION.SDK_INT >= 26) {
            // One channel per label (default, foreground, running download, pending and finished),
            // and all five are registered together by the single createNotificationChannels call
            // at the end.
            ArrayList<NotificationChannel> channels = new ArrayList<>();
            ChannelPreparer.prepare();
            Context context = notificationHelper.context;
            channels.add(c4_2.b(context.getText(R.string.Default)));
            ChannelPreparer.prepare();
            NotificationChannel foregroundChannel = ForegroundChannelFactory.create(context.getString(R.string.foreground_notification));
            v_2.i(foregroundChannel);
            channels.add(foregroundChannel);
            ChannelPreparer.prepare();
            channels.add(y1_2.a(context.getText(R.string.download_running)));
            ChannelPreparer.prepare();
            channels.add(PendingChannelFactory.create(context.getText(R.string.pending)));
            ChannelPreparer.prepare();
            channels.add(FinishedChannelFactory.create(context.getText(R.string.finished)));
            notificationHelper.notificationManager.createNotificationChannels(channels);
        }
        // Watches what the helper's repository DAO emits. The query runs on the io scheduler and
        // results arrive on the main thread. The first handler gets the helper, the second
        // receives errors and completion does nothing.
        Disposable subscriber = notificationHelper.repository.source.dao().observeAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new d_2(notificationHelper, 4), new f0_2(9), Functions.EMPTY_ACTION);
        // Kept in the helper's disposables so the subscription can be disposed along with them.
        notificationHelper.disposables.add(subscriber);

        MobileAds.initialize(appContext, new AdsInitListener());
        AudienceNetworkAds.initialize(appContext);
        // Started with the app id from appSettings; VungleInitListener gets the result and ignores
        // it.
        Vungle.init(appSettings.getSettings().getVungleAppId(), appContext, new VungleInitListener());

        // Unity is started only when a game id is configured; the false argument turns test mode
        // off.
        if (appSettings.getSettings().getUnityGameId() != null) {
            UnityAds.initialize(appContext, appSettings.getSettings().getUnityGameId(), false, new UnityInitListener());
        }

        // The mediation provider is set on the shared instance before initializeSdk runs; the
        // completion callback ignores the configuration it receives.
        AppLovinSdk.getInstance(appContext).setMediationProvider("max");
        AppLovinSdk.initializeSdk(appContext, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

            }
        });
    }



}
