/*
 * Backs a streaming-item detail screen. The constructor subscribes to the repository's state
 * stream and mirrors each value into stateLiveData. loadDetails fetches one show by id with the
 * stored API key and posts the result to detailLiveData. Every subscription goes into one
 * CompositeDisposable, and onCleared disposes all of them at once.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.AppConfig;

import data.DataSource;

import app.model.MediaItem2;

import app.model.ReportResponse;

import app.model.MediaResponse;

public class StreamingDetailViewModel extends ViewModel {

    // Live data
    public final LiveData stateLiveData;

    public final MutableLiveData<MediaItem2> detailLiveData = new MutableLiveData<>();

    public final MutableLiveData<ReportResponse> reportLiveData = new MutableLiveData<>();

    public final MutableLiveData<MediaResponse> relatedsLiveData = new MutableLiveData<>();

    public final DataSource repository;

    public final AppConfig settings;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public StreamingDetailViewModel(DataSource repository,
    AppConfig settings) {
        this.repository = repository;
        this.settings = settings;
        // LATEST keeps only the newest pending state when the main thread falls behind. The final
        // main-thread observeOn is needed because MutableLiveData.setValue must be called on the
        // main thread.
        io.reactivex.Flowable state = repository.stateProvider.observeState().toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        MutableLiveData stateValue = new MutableLiveData<>();
        // This subscription lasts for the whole life of the view model and ends only in onCleared.
        disposables.add(state.subscribe(stateValue::setValue));
        this.stateLiveData = stateValue;
    }

    /**
     * Only the message is logged at debug level, and detailLiveData is left unchanged, so
     * observers get no signal that the load failed.
     */
    public static void onError(StreamingDetailViewModel model, Throwable e) {
        timber.log.Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Load remote item details
     * @param id The item id
     */
    public final void loadDetails(String id) {
        // The key is read on every call, so a changed setting applies to the next load.
        String token = settings.getSettings().apiKey;
        io.reactivex.Single<MediaItem2> single = com.ralrero.protobuf.a_2.i(repository.api.getStreamShow(id,
                token).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
        // Each call adds its own subscription, and earlier requests keep running until they finish
        // or are disposed.
        io.reactivex.disposables.Disposable callback = single.subscribe(detailLiveData::setValue, throwable -> onError(this, throwable));
        disposables.add(callback);
    }

    /**
     * Disposes pending subscriptions
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        // Once disposed, the CompositeDisposable also disposes anything added later, so a
        // loadDetails call after this delivers nothing.
        disposables.dispose();
    }
}
