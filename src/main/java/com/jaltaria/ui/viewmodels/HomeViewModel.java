package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.LiveDataSetter;

import com.applovin.exoplayer2.a.k0_2;

import config.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import data.DataSource;

import app.model.MediaResponse;

import io.reactivex.schedulers.Schedulers;

import app.model.SuggestResponse;

/**
 * Sends the home screen's suggestions and holds the server's answer. Requests are tracked in
 * disposables and cancelled in onCleared.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<SuggestResponse> suggestResponse = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> banners = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DataSource repository;
    public final AppConfig settingsManager;

    public HomeViewModel(DataSource repository, AppConfig settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    // Logs the message and cause of a failed request
    public static void onError(HomeViewModel model, Throwable e) {
        // The message and cause are joined with " - ". A failure with message "timeout" and no
        // cause logs "timeout - null", because string concatenation turns a null cause into
        // "null".
        Timber.d("In onError()%s", e.getMessage() + " - " + e.getCause());
    }

    /**
     * The settings' api key is sent as the app code of suggest, so the settings must be
     * loaded before this is called. The response replaces suggestResponse through LiveDataSetter.
     */
    public final void sendSuggestion(String title, String message) {
        String apiKey = settingsManager.getSettings().apiKey;
        Single<SuggestResponse> request = this.repository.api.suggest(apiKey, title, message)
                .subscribeOn(Schedulers.io());
        Single<SuggestResponse> stream = com.ralrero.protobuf.a_2.i(request);
        Disposable observer = stream.subscribe(
                new LiveDataSetter(suggestResponse, 0),
                new k0_2(this, 10)
        );
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
