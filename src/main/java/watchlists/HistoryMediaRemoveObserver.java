/*
 * Receives the result of an RxJava Single that yields a watch-history title and updates the
 * holder's adapter. The subscription joins the adapter's composite disposable, a success removes
 * the emitted title from the list, and a failure shows the generic error toast.
 */
package watchlists;

import com.jaltaria.R;

import app.model.MediaItem2;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The removal of a title from the watch history: the title leaves the list.
 */
public final class HistoryMediaRemoveObserver implements SingleObserver<MediaItem2> {
    public final HistoryMediaAdapter.HistoryViewHolder holder;

    public HistoryMediaRemoveObserver(HistoryMediaAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the adapter's CompositeDisposable, a pending removal is cancelled whenever that
        // composite is disposed.
        holder.outer.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaItem2 media) {
        // Removes the title the Single emitted, matched through the adapter's remove.
        holder.outer.remove(media);
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(holder.outer.context, holder.outer.context.getString(R.string.error_message));
    }
}
