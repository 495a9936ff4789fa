package episodes;

import android.widget.Toast;

import app.episodes.EpisodeDialogAdapter;
import app.selection.EpisodeSelection;
import app.model.FavoriteResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The answer of removing a title of the episode dialog from the user's list on the server.
 */
public final class RemoveFavoriteObserver implements SingleObserver<FavoriteResponse> {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    /** The row tapped; its holder may show another row by the time the server answers. */
    public final EpisodeSelection selection;

    public RemoveFavoriteObserver(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
        this.selection = holder.adapter.items.get(holder.getBindingAdapterPosition());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        holder.adapter.taskBag.add(disposable);
    }

    @Override
    public final void onSuccess(FavoriteResponse response) {
        holder.adapter.keptOnline.remove(selection.getId());
        Toast.makeText(holder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
