package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import data.DataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the home screen's lists. Work started for it is kept in taskBag and ends with the view
 * model.
 */
public class MoviesListViewModel extends ViewModel {
    public final CompositeDisposable taskBag = new CompositeDisposable();
    public final DataSource repository;

    public MoviesListViewModel(DataSource repository) {
        this.repository = repository;
    }

    /**
     * Deletes the watched titles (the history table) and the episodes shows were left at on the io
     * thread, then drops the answers the repository keeps and tells its observers to load again.
     */
    public final void clearHistory() {
        taskBag.add(Completable.fromAction(repository.historyDao::deleteAll).andThen(Completable.fromAction(repository.historyDao::deleteEpisodes)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(repository.stateProvider::reload));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        taskBag.dispose();
    }
}
