/*
 * Holds the server settings for the settings screen. It starts with the stored copy, and a refresh
 * from the server overwrites both the stored copy and the shown value.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.download.CallbackDispatcher;
import app.model.SettingsResponse;

import config.AppConfig;

import data.DataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Backs the settings screen: settings starts with the stored server settings, and
 * loadSettings() asks the server again, stores the answer and shows it.
 */
public class SettingsViewModel extends ViewModel {
    /**
     * Holds the in-flight refresh requests so that onCleared can cancel them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DataSource repository;
    public final AppConfig settingsManager;
    public final MutableLiveData<SettingsResponse> settings;

    public SettingsViewModel(DataSource repository, AppConfig settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
        // Seeding from the stored settings gives observers a value at once, before any network
        // answer arrives.
        this.settings = new MutableLiveData<>(settingsManager.getSettings());
    }

    // Logs the message of a failed request
    public static void onError(SettingsViewModel model, Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }

    public final void loadSettings() {
        // The api key comes from the stored settings each time this is called. The request runs on
        // the io scheduler, and its answer is delivered on the main thread, where
        // LiveData.setValue must be called.
        disposables.add(repository.api.getSettings(settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // The answer is saved before it is shown, so an observer that reads
                    // settingsManager on this change already sees the new settings.
                    settingsManager.saveSettings(answer);
                    settings.setValue(answer);
                }, new CallbackDispatcher(this, 6)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // A request still pending at this point is dropped, and its answer is neither saved nor
        // shown.
        disposables.dispose();
    }
}
