package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u0_2;

import config.AppConfig;

import data.DataSource;

import media.MediaItem2;

import reports.ReportResponse;

import responses.MediaResponse;

/**
 * Holds the detail screen's data: the loaded item, plus a state stream taken from the repository
 * once, when the model is built.
 */
public class StreamingDetailViewModel extends ViewModel {

    // Live data
    public final u0_2 stateLiveData;

    public final MutableLiveData<MediaItem2> detailLiveData = new MutableLiveData<>();

    public final MutableLiveData<ReportResponse> trailerLiveData = new MutableLiveData<>();

    public final MutableLiveData<MediaResponse> reviewLiveData = new MutableLiveData<>();

    public final DataSource repository;

    public final AppConfig settings;

    public final gj.a_2 disposables = new gj.a_2();

    public StreamingDetailViewModel(DataSource repository,
    AppConfig settings) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.settings = settings;
        mj.d_2 state = ((fj.d_2) repository.stateProvider.observeState().b(gi.b_2.e))
                .e(vj.a_2.c)
                .b(ej.a_2.a());
        // Built once from the repository's state stream, so every observer of this model shares
        // the same stream.
        this.stateLiveData = new u0_2<>(state);
    }

    /**
     * Only logs the message and updates no LiveData, so observers keep their last value after a
     * failure.
     */
    public static void onError(StreamingDetailViewModel model, Throwable e) {
        cu.a_2.a.f("In onError()%s", e.getMessage());
    }

    /**
     * Load remote item details
     * @param id The item id
     */
    public final void loadDetails(String id) {
        // The token is read again on each call, so a changed token applies to the next load.
        String token = settings.getSettings().authToken;
        fj.h_2 single = com.ralrero.protobuf.a_2.i(repository.api.getStreamingDetail(id,
                token).g(vj.a_2.b));
        kj.d_2 callback = new kj.d_2<>(detailLiveData::setValue, throwable -> onError(this, throwable));
        single.c(callback);
        // Added to disposables so that onCleared() also reaches this request's callback.
        disposables.b(callback);
    }

    /**
     * Disposes pending subscriptions
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
