package com.applovin.exoplayer2.a;

import app.ui.listeners2.MoviePanel;

import comments.CommentsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Lambda group chosen by kind. Kind 4 is the comment list listener of an episode's comments
 * dialog: when a comment was added or removed, the episode's comments (id in the payload) are
 * loaded again into the panel's adapter.
 */
public final class p_2 implements CommentsAdapter.Listener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public p_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onConfirm() {
        MoviePanel moviePanel = (MoviePanel) this.target;
        int episodeId = (Integer) this.payload;
        moviePanel.episodeViewModel.apiService.getEpisodeComments(episodeId, moviePanel.settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CommentsAdapter adapter = moviePanel.commentsAdapter;
                    adapter.setComments(response.getComments(), adapter.context, adapter.userId, adapter.commentsDataSource);
                }, error -> Timber.d("In onError()%s", error.getMessage()));
    }
}
