/*
 * Shows a short toast naming the media once the add-to-watchlist response arrives. Subscription,
 * completion and errors are ignored, so a failed request shows nothing.
 */
package app.episodes;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import app.model.FavoriteResponse;
import io.reactivex.Observer;

public final class WatchlistObserver implements Observer<FavoriteResponse> {

    public final EpisodeDialogAdapter.EpisodeDialogHolder.WatchlistHolder holder;

    public WatchlistObserver(EpisodeDialogAdapter.EpisodeDialogHolder.WatchlistHolder holder) {this.holder = holder;}

    @Override public void onSubscribe(@NotNull Disposable disposable) {}
    @Override public void onNext(@NotNull FavoriteResponse response) {
        EpisodeDialogAdapter.EpisodeDialogHolder.WatchlistHolder watchlistHolder = holder;
        // The context is taken through the WatchlistHolder's holder and its adapter. For media
        // titled Ocean, the text reads "Added Ocean To Watchlist".
        Toast.makeText(watchlistHolder.holder.adapter.context, "Added " + watchlistHolder.media.getTitle() + " To Watchlist", Toast.LENGTH_SHORT).show();
    }
    @Override public void onComplete() {}
    @Override public void onError(@NotNull Throwable e) {}
}
