package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import com.jaltaria.ui.player.activities.ItemSelectionListener.CategoryLoadCallback;

import datasource.AdLoader;

import fj.j_2;

import listobservers.PagedListObserver;

import app.model.PagedResponse;

import org.jetbrains.annotations.NotNull;

import playerui.CategorySwitchFunction;

public final class PlayerDataObserver implements j_2 {

    public final CategoryLoadCallback parentListener;

    public PlayerDataObserver(CategoryLoadCallback parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void a(@NotNull gj.b_2 d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void b(@NotNull Object o) {

        PagedResponse responseData = (PagedResponse) o;

        parentListener.outer.holder.player.adLoader = new AdLoader(
                parentListener.outer.holder.player,
                parentListener.outer.holder.player.mediaRepository,
                parentListener.outer.holder.player.authManager,
                parentListener.outer.holder.player.appConfig,
                parentListener.outer.holder.player.tokenManager,
                parentListener.outer.holder.player.dataSource);

        parentListener.outer.holder.player.categoryIdLiveData.setValue(String.valueOf(parentListener.category));
        Transformations.c(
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
