package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.MediaRepository;
import app.model.CastMember;
import app.model.EpisodeItem;
import app.model.MediaItem2;
import app.model.MediaResponse;

import com.applovin.exoplayer2.a.k0_2;

import config.AppConfig;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import model.WatchedMedia;

import timber.log.Timber;

/**
 * Backs the series details screen: the series, its comments, the episodes of a season, its cast,
 * the episode picked to play, and the local series favourites. Requests and background work end with the view model;
 * taskBag and disposables are the same set.
 */
public class SerieDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable taskBag = disposables;
    public final MediaRepository repository;
    public final AppConfig settingsManager;
    public final MutableLiveData<MediaItem2> loadResult = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> commentsData = new MutableLiveData<>();
    /** The episodes of the season picked. */
    public final MutableLiveData<MediaResponse> seasonData = new MutableLiveData<>();
    public final MutableLiveData<CastMember> castData = new MutableLiveData<>();
    public final MutableLiveData<EpisodeItem> episodeData = new MutableLiveData<>();

    public SerieDetailViewModel(MediaRepository repository, AppConfig settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    // Logs the message of a failed request
    public static void onError(SerieDetailViewModel model, Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Loads the series (series/show) into loadResult; a failure is only logged.
     */
    public final void load(int id) {
        disposables.add(repository.apiService.getSeriesShow(String.valueOf(id), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadResult::setValue, new k0_2(this, 14)));
    }

    /**
     * Loads the series' comments again into commentsData, e.g. after the user sent a review.
     */
    public final void reloadReviews(String id) {
        disposables.add(repository.apiService.getSeriesDetailComments(Integer.parseInt(id), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsData::setValue, new k0_2(this, 14)));
    }

    /**
     * Takes the series off the local favourites, on the io scheduler.
     */
    public final void deleteFavorite(WatchedMedia serie) {
        taskBag.add(Completable.fromAction(() -> repository.dao.delete(serie)).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
