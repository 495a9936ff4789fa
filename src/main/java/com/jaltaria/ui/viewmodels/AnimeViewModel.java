/*
 * Runs two network requests whose results feed observable fields. search sends the text to the
 * cache store's searchAnime and hands the result to a CallbackDispatcher built with searchResults.
 * loadComments sends an id plus the settings' api key to the data source's getAnimeDetailComments
 * and hands the result to a LiveDataSetter built with comments. Both requests are subscribed on
 * the io scheduler, and their disposables go into one CompositeDisposable, which onCleared
 * disposes so requests still pending are cancelled.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.LiveDataSetter;

import app.model.CastMember;

import config.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

import app.download.CallbackDispatcher;

import timber.log.Timber;

import app.model.MediaItem2;

import io.reactivex.disposables.Disposable;

import androidx.paging.PagedList;

import io.reactivex.Single;

import app.model.ReportResponse;

import repository.CacheStore;
import data.DataSource;

import app.model.MediaResponse;

import io.reactivex.schedulers.Schedulers;

public class AnimeViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<MediaItem2> searchResults = new MutableLiveData<>();
    public final MutableLiveData<ReportResponse> report = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<CastMember> items = new MutableLiveData<>();
    public final CacheStore repository;
    public final DataSource dataSource;
    public final AppConfig settingsManager;
    public final MutableLiveData<MediaResponse> popular;
    public final MutableLiveData<MediaResponse> comments;
    public final PagedList.Config pagingConfig;

    public AnimeViewModel(CacheStore repository, DataSource dataSource, AppConfig settingsManager) {
        popular = new MutableLiveData<>();
        comments = new MutableLiveData<>();
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        // With these values, a paged list built from pagingConfig first asks for 5 items and then
        // pages of 4. It requests the next page once the user is within 4 items of the loaded end,
        // and with placeholders off, items not yet loaded are not counted in the list size.
        builder.setPageSize(4);
        builder.setPrefetchDistance(4);
        builder.setInitialLoadSizeHint(5);
        pagingConfig = builder.build();
        this.repository = repository;
        this.dataSource = dataSource;
        this.settingsManager = settingsManager;
    }

    // Logs the message of a failed request
    public static void onError(AnimeViewModel model, Throwable e) {
        // A throwable without a message is formatted as the text null, so the log then reads In
        // onError()null.
        Timber.d("In onError()%s", e.getMessage());
    }

    public final void search(String text) {
        Single<MediaItem2> obs = com.ralrero.protobuf.a_2.i(repository.searchAnime(text).subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new CallbackDispatcher(searchResults, 4),
                new com.appodeal.ads.unified.tasks.a_2(this, 13)
        );
        // Adding to disposables lets onCleared cancel the search; once onCleared has run, the
        // composite disposes any new observer as soon as it is added.
        this.disposables.add(observer);
    }

    /**
     * The settings' api key is read when this is called, so getSettings() must already return
     * the settings. If it returns null, this throws before any request is sent.
     */
    public final void loadComments(int id) {
        String token = settingsManager.getSettings().apiKey;
        // The id and token go to getAnimeDetailComments, and the results are set on comments.
        Single<MediaResponse> obs = com.ralrero.protobuf.a_2.i(dataSource.api.getAnimeDetailComments(id, token).subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataSetter(comments, 0),
                new CallbackDispatcher(this, 5)
        );
        this.disposables.add(observer);
    }

    @Override
    public final void onCleared() { super.onCleared(); disposables.dispose(); }
}
