/*
 * Reacts to a category chosen in the player's spinner. It records the position, shows the category
 * name and fetches page 1 of that category from the API off the main thread. CategoryLoadCallback
 * then requests page 2, and PlayerDataObserver takes over from there.
 */
package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.Observer;

import app.model.Category;
import app.model.PagedResponse;

import org.jetbrains.annotations.NotNull;

import playerui.CategorySpinnerBinder;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CategorySpinnerBinder holder;

    public ItemSelectionListener(CategorySpinnerBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.holder.player.categoryPosition = position;
        // The adapter must hold Category objects; any other item type throws ClassCastException
        // here.
        Category selectedCategory = (Category) parent.getItemAtPosition(position);
        int categoryId = selectedCategory.getId();
        String categoryName = selectedCategory.getName();
        holder.player.binding.selectedCategoryName.setText(categoryName);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callback may touch views and LiveData.
        holder.player.dataSource.api.getMovieGenreShow(
                categoryId,
                holder.player.appConfig.getSettings().apiKey,
                1
        ).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoryLoadCallback(this, categoryId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Loads the second page of the selected category once the first one arrived.
    public static final class CategoryLoadCallback implements Observer {

        public final ItemSelectionListener outer;
        public final int categoryId;

        public CategoryLoadCallback(ItemSelectionListener outer, int categoryId) {
            this.outer = outer;
            this.categoryId = categoryId;
        }

        @Override
        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onNext(@NotNull Object o) {
            // The page 1 response is not read; its arrival only triggers the page 2 request.
            PagedResponse responseData = (PagedResponse) o;
            EasyPlexMainPlayer player = outer.holder.player;
            // Uses the same threading as the page 1 request. The result goes to
            // PlayerDataObserver, which keeps this callback to reach the player and the category
            // id.
            player.dataSource.api.getMovieGenreShow(
                    categoryId,
                    player.appConfig.getSettings().apiKey,
                    2
            ).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PlayerDataObserver(this));
        }

        @Override
        public void onComplete() {

        }

        /**
         * A failed request ends the chain here with no message, so no page 2 request or list
         * update follows.
         */
        @Override
        public void onError(@NotNull Throwable e) {

        }
    }
}
