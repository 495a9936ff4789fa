package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.LiveDataSetter;

import cast.CastMember;

import config.AppConfig;

import disposables.CompositeDisposable;

import app.download.CallbackDispatcher;

import logging.AppLogger;

import media.MediaItem2;

import observers.SubscriberCallback;

import paging.PlaybackState;

import reactive.Single;

import reports.ReportResponse;

import repository.CacheStore;
import repository.DataSource;

import responses.MediaResponse;

import schedulers.BackgroundSchedulers;

/**
 * Backs the anime screens. Each request it starts is added to disposables so that onCleared can
 * cancel it if it is still running.
 */
public class AnimeViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<MediaItem2> searchResults = new MutableLiveData<>();
    public final MutableLiveData<ReportResponse> animeDetails = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<CastMember> items = new MutableLiveData<>();
    public final CacheStore repository;
    public final DataSource sessionStore;
    public final AppConfig userStore;
    public final MutableLiveData<MediaResponse> popular;
    public final MutableLiveData<MediaResponse> episodes;
    public final PlaybackState.Config pagingConfig;

    public AnimeViewModel(CacheStore repository, DataSource sessionStore, AppConfig userStore) {
        new MutableLiveData<>();
        popular = new MutableLiveData<>();
        episodes = new MutableLiveData<>();
        new MutableLiveData<>();
        PlaybackState.Config.Builder builder = new PlaybackState.Config.Builder();
        builder.enablePlaceholders = true;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSizeHint = 12;
        builder.build();
        // pagingConfig uses pages of 4 items, prefetches 4 items ahead, asks for 5 items on the
        // first load and shows no placeholders for rows not yet loaded.
        PlaybackState.Config.Builder builder2 = new PlaybackState.Config.Builder();
        builder2.enablePlaceholders = false;
        builder2.setPageSize(4);
        builder2.prefetchDistance = 4;
        builder2.initialLoadSizeHint = 5;
        pagingConfig = builder2.build();
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.userStore = userStore;
    }

    // Logs the message of a failed request
    public static void onError(AnimeViewModel model, Throwable e) {
        AppLogger.logger.log("In onError()%s", new Object[]{e.getMessage()});
    }

    /**
     * Runs the repository search on the io scheduler. Results go to searchResults through the
     * dispatcher, and failures go to the second callback.
     */
    public final void search(String text) {
        Single<MediaItem2> obs = com.ralrero.protobuf.a_2.i(repository.searchAnime(text).subscribeOn(BackgroundSchedulers.io));
        SubscriberCallback observer = new SubscriberCallback<>(
                new CallbackDispatcher(searchResults, 4),
                new com.appodeal.ads.unified.tasks.a_2(this, 13)
        );
        obs.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * The session token is read when this is called, so getSession() must already return a
     * session. If it returns null, this throws before any request is sent.
     */
    public final void loadEpisodes(int id) {
        String token = userStore.getSession().token;
        // The id and token go to getAnimeDetailComments, and the results are set on episodes.
        Single<MediaResponse> obs = com.ralrero.protobuf.a_2.i(sessionStore.api.getAnimeDetailComments(id, token).subscribeOn(BackgroundSchedulers.io));
        SubscriberCallback observer = new SubscriberCallback<>(
                new LiveDataSetter(episodes, 0),
                new CallbackDispatcher(this, 5)
        );
        obs.subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    public final void onCleared() { super.onCleared(); disposables.dispose(); }
}
