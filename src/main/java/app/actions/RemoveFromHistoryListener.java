/*
 * A click handler for the confirmation's remove button. It deletes the history row through the
 * adapter's DAO on the io scheduler. Only after the delete succeeds does it remove the item from
 * the adapter, on the main thread. The dialog closes straight away.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

import app.history.HistoryListAdapter;
import app.models.HistoryItem;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * "Remove" in the remove-from-history confirmation (kind 2): deletes the title's history row off
 * the main thread, drops it from the list and closes the dialog.
 */
public final class RemoveFromHistoryListener implements View.OnClickListener {
    public final int kind;
    public final HistoryListAdapter.HistoryViewHolder holder;
    public final HistoryItem item;
    public final Dialog dialog;

    public RemoveFromHistoryListener(int kind, HistoryListAdapter.HistoryViewHolder holder, HistoryItem item, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HistoryListAdapter adapter = holder.adapter;
        // The row leaves the list only in the success callback, so a failed delete keeps it
        // visible and logs the title. observeOn moves that removal to the main thread, where
        // adapter changes belong.
        Completable.fromAction(() -> adapter.cacheStore.dao.delete(item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> adapter.remove(item), error -> Timber.e(error, "Removing %s", item.getTitle()));
        // Dismissal does not wait for the delete. The returned Disposable is not kept, so the
        // delete and the list update still run after the dialog is gone.
        dialog.dismiss();
    }
}
