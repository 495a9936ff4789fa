/*
 * Keeps a caster name as observable state, a paging configuration and a disposable container that
 * is disposed when the view model is cleared. The configuration asks for pages of 12 items and 12
 * on the first load, fetches the next page when 12 items remain before the loaded end, and has
 * placeholders off.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import androidx.paging.PagedList;

import data.DataSource;

public class CastersViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DataSource repository;
    public final MutableLiveData<String> casterName;
    public final PagedList.Config pagingConfig;

    public CastersViewModel(DataSource repository) {
        casterName = new MutableLiveData<>();
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        pagingConfig = builder.build();
        this.repository = repository;
    }

    @Override public final void onCleared() { super.onCleared(); disposables.dispose(); }
}
