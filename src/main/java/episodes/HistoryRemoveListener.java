package episodes;

import android.app.Dialog;
import android.view.View;

import model.WatchedMedia;
import watchhistory.WatchHistoryAdapter;

/**
 * The "delete" button of the remove-from-history dialog (kind 1): the history list drops the
 * title and the dialog closes.
 */
public final class HistoryRemoveListener implements View.OnClickListener {
    public final WatchHistoryAdapter.HistoryHolder holder;
    public final WatchedMedia item;
    public final Dialog dialog;
    public final int kind;

    public HistoryRemoveListener(WatchHistoryAdapter.HistoryHolder holder, WatchedMedia item, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            holder.outer.remove(item);
            dialog.dismiss();
        }
    }
}
