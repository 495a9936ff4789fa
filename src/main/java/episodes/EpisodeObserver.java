package episodes;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.media.Episode;

/**
 * Receives an episode fetched again for a row of the episode dialog and plays it. Fetch errors
 * show nothing.
 */
public final class EpisodeObserver implements Observer<Episode> {
    public final SettingsDialogController.SettingsDialogClickHandler handler;

    public EpisodeObserver(SettingsDialogController.SettingsDialogClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Episode episode) {
        handler.playEpisode(episode, 0);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
