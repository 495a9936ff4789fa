package androidx.lifecycle;

import androidx.paging.PagedList;

import app.listeners.AnimeSpinnerListener;

import app.model.AdUnit;

/**
 * Observer group chosen by kind. Kind 1 hands the episodes of the anime header picked in the
 * spinner to the details screen's current presenter, whose empty text then follows them.
 */
public final class o_2 implements Observer<PagedList<AdUnit>> {
    public final AnimeSpinnerListener d;
    public final int c;
    /** The episodes' pages load after the list is handed over; the empty text follows each. */
    private final PagedList.Callback loaded = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public void onInserted(int position, int count) {
            d.activity.onHeaderSelected();
        }

        @Override
        public void onRemoved(int position, int count) {
            d.activity.onHeaderSelected();
        }
    };

    public o_2(AnimeSpinnerListener listener, int kind) {
        this.d = listener;
        this.c = kind;
    }

    @Override
    public final void onChanged(PagedList<AdUnit> episodes) {
        d.activity.presenter.submitList(episodes);
        d.activity.onHeaderSelected();
        episodes.addWeakCallback(null, loaded);
    }
}
