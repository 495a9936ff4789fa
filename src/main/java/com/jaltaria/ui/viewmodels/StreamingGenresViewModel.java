package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.DataSource;

import app.model.CategoryList;

import y4.a0_2;

/**
 * Loads streaming categories into genresLiveData.
 */
public class StreamingGenresViewModel extends ViewModel {

    // Live data
    public final MutableLiveData<CategoryList> genresLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final DataSource repository;

    public final a0_2.b_2 requestConfig;

    public final gj.a_2 disposables = new gj.a_2();

    public StreamingGenresViewModel(DataSource repository) {
        final a0_2.b_2.a_2 builder =
            new a0_2.b_2.a_2();
        builder.d = false;
        builder.b(12);
        builder.b = 12;
        builder.c = 12;
        this.requestConfig = builder.a();
        this.repository = repository;
    }

    /**
     * Load streaming categories
     */
    public final void loadGenres() {
        // The token comes from the repository's own settings, not from an injected AppConfig as in
        // StreamingDetailViewModel.
        String authToken = repository.settings.getSettings().authToken;
        fj.h_2 single = com.ralrero.protobuf.a_2.i(repository.api.getStreamingGenres(
                authToken)
                .g(vj.a_2.b));
        // Errors are only logged, so genresLiveData keeps its previous value when a load fails.
        kj.d_2 callback = new kj.d_2<>(genresLiveData::setValue,
                throwable -> cu.a_2.a.f("In onError()%s", throwable.getMessage()));
        single.c(callback);
        // Added to disposables so that onCleared() also reaches this request.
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
