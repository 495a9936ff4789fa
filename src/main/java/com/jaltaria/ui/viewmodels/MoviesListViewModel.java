package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import data.DataSource;

import io.reactivex.disposables.CompositeDisposable;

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
     * Drops the answers the repository keeps and tells its observers to load again, so the lists
     * no longer show the cleared history. The screen clears the history rows themselves.
     */
    public final void clearHistory() {
        repository.delegate.reload();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        taskBag.dispose();
    }
}
