package com.appodeal.ads.unified.tasks;

import com.jaltaria.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Consumer;

/**
 * Kind 13: a failed anime search is logged by the anime view model.
 */
public final class a_2 implements Consumer<Throwable> {
    public final AnimeViewModel viewModel;
    public final int kind;

    public a_2(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        AnimeViewModel.onError(viewModel, error);
    }
}
