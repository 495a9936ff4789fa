/*
 * Requests the network lists from repository.api with the settings' apiKey on an io thread. The
 * answer goes into networks on the main thread, and a failure goes to c_2 kind 11. onCleared
 * disposes disposables.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.CategoryList;

import com.applovin.exoplayer2.e.b.c_2;

import data.DataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the networks screen: the list of networks (networks/lists).
 */
public class NetworksViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DataSource repository;
    public final MutableLiveData<CategoryList> networks = new MutableLiveData<>();

    public NetworksViewModel(DataSource repository) {
        this.repository = repository;
    }

    /**
     * Loads the networks into networks; a failure is only logged.
     */
    public final void loadNetworks() {
        // apiKey is read on each call, so a later change to the settings applies to the next load.
        // observeOn keeps setValue on the main thread, which LiveData requires.
        disposables.add(repository.api.getNetworkLists(repository.settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networks::setValue, new c_2(this, 11)::accept));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing drops an answer still in flight, so it never reaches networks after the view
        // model is cleared.
        disposables.dispose();
    }
}
