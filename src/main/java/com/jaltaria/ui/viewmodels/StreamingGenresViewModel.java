/*
 * Backs a streaming-genres screen. loadGenres fetches the category list once into genresLiveData.
 * channels() turns each value posted to titleLiveData into a paged list of that category's
 * channels, built from requestConfig. Subscriptions from loadGenres are collected so onCleared can
 * dispose them.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.DataSource;

import app.model.CategoryList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.model.MediaItem2;

import mediasources.MoviePageSource;

public class StreamingGenresViewModel extends ViewModel {

    // Live data
    public final MutableLiveData<CategoryList> genresLiveData = new MutableLiveData<>();

    /**
     * Holds the category id that channels() pages through, despite its name, and each new value
     * starts a new paged list.
     */
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final DataSource repository;

    /**
     * Shared by every paged list that channels() builds.
     */
    public final PagedList.Config requestConfig;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public StreamingGenresViewModel(DataSource repository) {
        // Page size, prefetch distance and initial load are all 12, so the first load is one page
        // and the next page is requested when 12 items remain unseen. Placeholders are off, so the
        // list grows only as pages arrive.
        final PagedList.Config.Builder builder =
            new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.requestConfig = builder.build();
        this.repository = repository;
    }

    /**
     * Load streaming categories
     */
    public final void loadGenres() {
        String apiKey = repository.settingsManager.getSettings().apiKey;
        io.reactivex.Single<CategoryList> single = com.ralrero.protobuf.a_2.i(repository.api.getCategoryList(
                apiKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()));
        // On failure only the message is logged, and genresLiveData keeps its previous value.
        io.reactivex.disposables.Disposable callback = single.subscribe(genresLiveData::setValue,
                throwable -> timber.log.Timber.d("In onError()%s", throwable.getMessage()));
        disposables.add(callback);
    }

    /**
     * The live channels of the category whose id titleLiveData holds, a page at a time
     * (categories/streaming/show).
     */
    public final LiveData<PagedList<MediaItem2>> channels() {
        // The key is captured once per channels() call, so the returned LiveData keeps using it
        // even if the setting changes later.
        String apiKey = repository.settingsManager.getSettings().apiKey;
        // switchMap drops the previous paged list whenever titleLiveData changes and builds a
        // fresh one for the new id.
        return Transformations.switchMap(titleLiveData, id -> new LivePagedListBuilder<>(
                MoviePageSource.factory(page -> repository.api.getStreamingCategoryShow(id, apiKey, page)), requestConfig).build());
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
