package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.AppConfig;

import data.DataSource;

import app.network.ApiService;

import app.model.MediaResponse;

import app.model.UpcomingResponse;

/**
 * Both LiveData fields start empty, so observers see no value until something sets them.
 */
public class UpcomingViewModel extends ViewModel {

    public final DataSource repository;

    public final AppConfig settings;

    // Live data details
    public final MutableLiveData<UpcomingResponse> upcomingLiveData;

    public final MutableLiveData<MediaResponse> errorLiveData;

    /**
     * Not final and not set by the constructor, so it is still null while the constructor runs.
     */
    public ApiService mapper;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public UpcomingViewModel(DataSource repository, AppConfig settings) {
        this.repository = repository;
        this.settings = settings;
        this.upcomingLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
    }

    /**
     * Disposes pending subscriptions
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
