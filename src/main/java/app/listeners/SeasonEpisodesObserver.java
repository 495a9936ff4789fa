package app.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.AdUnit;

/**
 * Hands the episodes of the season picked in a series' episodes tab to that tab's list (kind 0).
 */
public final class SeasonEpisodesObserver implements Observer<PagedList<AdUnit>> {
    public final EpisodesFragment fragment;
    public final int kind;

    public SeasonEpisodesObserver(EpisodesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(PagedList<AdUnit> episodes) {
        if (fragment.episodesAdapter != null) {
            fragment.episodesAdapter.submitList(episodes);
        }
    }
}
