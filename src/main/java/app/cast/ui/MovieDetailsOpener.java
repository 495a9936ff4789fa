/*
 * Receives a MediaItem2 from an RxJava stream and opens MovieDetailsActivity for it, from the
 * owning selector's activity, with the item under the "movie" extra.
 */
package app.cast.ui;

import android.content.Intent;

import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.disposables.Disposable;
import app.model.MediaItem2;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsOpener implements Observer {
    public final PlayerFragment.SourceSelector owner;

    public MovieDetailsOpener(PlayerFragment.SourceSelector sourceSelector) {
        this.owner = sourceSelector;
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public final void onNext(@NotNull Object obj) {
        // Each emitted value is cast to MediaItem2, so another type throws ClassCastException.
        // Every emission starts another activity.
        MediaItem2 mediaItem2 = (MediaItem2) obj;
        PlayerFragment.SourceSelector sourceSelector = this.owner;
        Intent intent = new Intent(sourceSelector.fragment.activity, MovieDetailsActivity.class);
        intent.putExtra("movie", mediaItem2);
        sourceSelector.fragment.activity.startActivity(intent);
    }

    /**
     * Errors are ignored, so a failed stream opens nothing and shows no message.
     */
    @Override // io.reactivex.Observer
    public final void onError(@NotNull Throwable error) {
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
    }
}
