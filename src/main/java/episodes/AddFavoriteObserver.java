package episodes;

import android.widget.Toast;

import app.episodes.EpisodeDialogAdapter;
import app.episodes.WatchlistObserver;
import app.model.FavoriteResponse;
import app.selection.EpisodeSelection;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The answer of adding a title of the episode dialog to the user's list on the server; the
 * confirmation names the title (WatchlistObserver).
 */
public final class AddFavoriteObserver implements SingleObserver<FavoriteResponse> {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    /** The row tapped; its holder may show another row, or none, by the time the server answers. */
    public final EpisodeSelection selection;

    public AddFavoriteObserver(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
        this.selection = holder.adapter.items.get(holder.getBindingAdapterPosition());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        holder.adapter.taskBag.add(disposable);
    }

    @Override
    public final void onSuccess(FavoriteResponse response) {
        holder.adapter.keptOnline.add(selection.getId());
        new WatchlistObserver(holder.new WatchlistHolder(selection)).onNext(response);
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
