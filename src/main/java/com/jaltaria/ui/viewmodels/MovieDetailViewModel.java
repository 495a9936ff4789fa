package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.MediaRepository;
import app.model.CastResponse;
import app.model.MediaItem2;

import com.applovin.exoplayer2.a.k0_2;

import config.AppConfig;

import data.DataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Backs the movie and cast details screens: the movie's details, a cast member's details, and the
 * local favourites through repository. Requests end with the view model.
 */
public class MovieDetailViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MediaRepository mediaRepository;
    public final DataSource repository;
    public final AppConfig settingsManager;
    public final MutableLiveData<MediaItem2> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<CastResponse> castDetail = new MutableLiveData<>();

    public MovieDetailViewModel(MediaRepository mediaRepository, DataSource repository, AppConfig settingsManager) {
        this.mediaRepository = mediaRepository;
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    // Logs the message of a failed request
    public static void onError(MovieDetailViewModel model, Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Loads the movie's details (media/detail) into detailLiveData; a failure is only logged.
     */
    public final void loadDetails(int id) {
        compositeDisposable.add(mediaRepository.getMovieDetails(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailLiveData::setValue, new k0_2(this, 12)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
