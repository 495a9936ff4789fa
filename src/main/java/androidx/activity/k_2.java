package androidx.activity;

import watchlists.HistoryMediaAdapter;
import watchlists.SavedMediaAdapter;

/**
 * Runnable group chosen by kind, posted after a title was removed from a list: kind 12 redraws
 * the saved list of the row in holder, kind 13 the watch history of the row in holder.
 */
public final class k_2 implements Runnable {
    public final Object holder;
    public final int kind;

    public k_2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                ((SavedMediaAdapter.SavedViewHolder) holder).outer.notifyDataSetChanged();
                return;
            default:
                ((HistoryMediaAdapter.HistoryViewHolder) holder).outer.notifyDataSetChanged();
        }
    }
}
