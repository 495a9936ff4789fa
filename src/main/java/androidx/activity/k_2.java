package androidx.activity;

import watchlists.HistoryMediaAdapter;
import watchlists.SavedMediaAdapter;

/**
 * Runnable group chosen by kind, posted after a title was removed from a list: kind 12 redraws
 * the saved list of the row in d, kind 13 the watch history of the row in d.
 */
public final class k_2 implements Runnable {
    public final Object d;
    public final int c;

    public k_2(Object holder, int kind) {
        this.d = holder;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 12:
                ((SavedMediaAdapter.SavedViewHolder) d).outer.notifyDataSetChanged();
                return;
            default:
                ((HistoryMediaAdapter.HistoryViewHolder) d).outer.notifyDataSetChanged();
        }
    }
}
