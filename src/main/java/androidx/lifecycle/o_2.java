package androidx.lifecycle;

import androidx.paging.PagedList;

import app.listeners.AnimeSpinnerListener;

import app.model.AdUnit;

/**
 * Observer group chosen by kind. Kind 1 hands the episodes of the anime header picked in the
 * spinner to the details screen's current presenter, whose empty text then follows them.
 */
public final class o_2 implements Observer<PagedList<AdUnit>> {
    public final AnimeSpinnerListener listener;
    public final int kind;
    /** The episodes' pages load after the list is handed over; the empty text follows each. */
    private final PagedList.Callback loaded = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public void onInserted(int position, int count) {
            listener.activity.onHeaderSelected();
        }

        @Override
        public void onRemoved(int position, int count) {
            listener.activity.onHeaderSelected();
        }
    };

    public o_2(AnimeSpinnerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onChanged(PagedList<AdUnit> episodes) {
        listener.activity.presenter.submitList(episodes);
        listener.activity.onHeaderSelected();
        episodes.addWeakCallback(null, loaded);
    }
}
