package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.MediaRepository;
import app.model.AdCreative;
import app.model.CategoryList;
import app.model.MediaItem2;
import app.model.MediaResponse;

import consumers.ErrorHandler;

import data.DataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Backs the player's side panels: the movie's details, an episode's subtitles, the categories and
 * the next anime season. The player starts the requests; they end with the view model.
 */
public class PlayerViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DataSource dataSource;
    public final MediaRepository movieRepository;
    public final MutableLiveData<MediaItem2> mediaItemData = new MutableLiveData<>();
    public final MutableLiveData<AdCreative> adCreativeData = new MutableLiveData<>();
    public final MutableLiveData<CategoryList> categoryListData = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> mediaResponseData = new MutableLiveData<>();

    public PlayerViewModel(DataSource dataSource, MediaRepository movieRepository) {
        this.dataSource = dataSource;
        this.movieRepository = movieRepository;
    }

    // Logs the message of a failed request
    public static void onError(PlayerViewModel model, Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Loads the movie's details (media/detail/{id}/{code}) into mediaItemData.
     */
    public final void loadMovieData(String id, String code) {
        disposables.add(movieRepository.apiService.getMediaDetailByTmdb(id, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaItemData::setValue, new ErrorHandler(this, 0)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
