/*
 * Final step of the category chain. After page 2 arrives, it rebuilds the player's category page
 * factory and pushes the category id into the player's LiveData. That LiveData's switchMap through
 * CategorySwitchFunction produces the data that PagedListObserver watches.
 */
package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import com.jaltaria.ui.player.activities.ItemSelectionListener.CategoryLoadCallback;

import datasource.CategoryPagesFactory;

import io.reactivex.Observer;

import listobservers.PagedListObserver;

import app.model.PagedResponse;

import org.jetbrains.annotations.NotNull;

import playerui.CategorySwitchFunction;

public final class PlayerDataObserver implements Observer {

    public final CategoryLoadCallback parentListener;

    public PlayerDataObserver(CategoryLoadCallback parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull Object o) {

        PagedResponse responseData = (PagedResponse) o;

        // A new factory replaces the old one on every response, built from the player's
        // repository, auth, config, token and data-source objects.
        parentListener.outer.holder.player.categoryPagesFactory = new CategoryPagesFactory(
                parentListener.outer.holder.player,
                parentListener.outer.holder.player.mediaRepository,
                parentListener.outer.holder.player.authManager,
                parentListener.outer.holder.player.appConfig,
                parentListener.outer.holder.player.tokenManager,
                parentListener.outer.holder.player.dataSource);

        // The id is stored as a string, so category 12 becomes "12". setValue requires the main
        // thread, which the observeOn in CategoryLoadCallback provides.
        parentListener.outer.holder.player.categoryIdLiveData.setValue(String.valueOf(parentListener.categoryId));
        Transformations.switchMap(
                parentListener.outer.holder.player.categoryIdLiveData,
                new CategorySwitchFunction(parentListener.outer.holder.player,0)
        ).observe(parentListener.outer.holder.player, new PagedListObserver(this,6));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
