/*
 * Handles the server's answer to removing a saved title. On success it drops the holder's bound
 * title from the adapter and confirms with a toast; on failure it shows the generic error toast.
 * The subscription is not kept.
 */
package watchlists;

import com.jaltaria.R;

import app.model.FavoriteResponse;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The server's answer to removing a title from the user's saved list: the title leaves the list.
 */
public final class SavedMediaRemoveObserver implements SingleObserver<FavoriteResponse> {
    public final SavedMediaAdapter.SavedViewHolder holder;

    public SavedMediaRemoveObserver(SavedMediaAdapter.SavedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(FavoriteResponse response) {
        // The title to drop comes from the holder's media at answer time. The adapter's remove
        // ignores a title that is no longer listed.
        holder.outer.remove(holder.media);
        AppUtils.showToast(holder.outer.context, holder.outer.context.getString(R.string.favorite_removed));
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(holder.outer.context, holder.outer.context.getString(R.string.error_message));
    }
}
