package app.episodes;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.media.Episode;

/**
 * Receives the episode fetched for a row of the episode dialog and plays its link in the app.
 * Fetch errors show nothing.
 */
public final class EpisodeCallback implements Observer<Episode> {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public EpisodeCallback(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        holder.adapter.taskBag.add(disposable);
    }

    @Override
    public final void onNext(Episode episode) {
        EpisodeListAdapter.EpisodeViewHolder.playStream(holder.adapter.context, episode, episode.getLink());
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
