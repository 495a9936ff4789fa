/*
 * Backs an upcoming-title screen. loadUpcoming fetches one title by id through apiService with the
 * stored API key and posts it to upcomingLiveData. Subscriptions are collected and disposed in
 * onCleared.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.AppConfig;

import data.DataSource;

import app.network.ApiService;

import app.model.MediaResponse;

import app.model.UpcomingResponse;

import app.download.CallbackDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpcomingViewModel extends ViewModel {

    public final DataSource repository;

    public final AppConfig settings;

    // Live data details
    public final MutableLiveData<UpcomingResponse> upcomingLiveData;

    public final MutableLiveData<MediaResponse> errorLiveData;

    /**
     * Null after construction until UpcomingViewModel_Factory assigns it, so loadUpcoming must not
     * run before that.
     */
    public ApiService apiService;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public UpcomingViewModel(DataSource repository, AppConfig settings) {
        this.repository = repository;
        this.settings = settings;
        this.upcomingLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
    }

    /**
     * Loads the upcoming title with this id (upcoming/show) into upcomingLiveData; a failure is logged
     * (CallbackDispatcher's default).
     */
    public final void loadUpcoming(int id) {
        // Work runs on the io scheduler, and the result is delivered on the main thread, where
        // setValue requires it to be.
        disposables.add(apiService.getUpcomingShow(id, settings.getSettings().apiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upcomingLiveData::setValue, new CallbackDispatcher(this, 7)));
    }

    /**
     * Disposes pending subscriptions
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing cancels in-flight requests, so no value reaches upcomingLiveData after the
        // view model is cleared.
        disposables.dispose();
    }
}
