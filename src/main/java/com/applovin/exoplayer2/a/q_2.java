/*
 * Adapts one object to six callback interfaces, so a single captured pair of values can serve as a
 * listener event, a reactive action, a reward listener, a guarded critical section or a hint
 * consumer. Each entry point casts target and payload to the types its branch needs and forwards
 * them, along with any caller argument, to the target or its collaborators. Only invoke(Object)
 * and run() consult the kind; the other methods treat every instance alike.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am_2;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import io.sentry.g1_2;
import io.sentry.hints.f_2;
import io.sentry.util.c_2;

import java.io.File;

/**
 * One instance bundles several callbacks. The kind picks the branch, and target and payload are cast to
 * whatever types that branch expects. A mismatched pair fails with ClassCastException only when
 * the callback fires, not when it is built.
 */
public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, io.reactivex.functions.Action, OnUserEarnedRewardListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, c_2.a_2 {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    public final Object target;
    public final Object payload;

    public q_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kinds other than 0 and 5 leave the switch without calling anything, so the listener is left
     * untouched.
     */
    @Override
    public final void invoke(Object listener) {
        // Selectors 0 and 5 have their own branches.
        switch (kind) {
            case 0:
                a_2.k((b_2.a_2) target, (am_2) payload, (b_2) listener);
                return;
            case 5:
                {
                    // For kind 5 the target is the event time and the payload the discarded load
                    // data; both reach the listener's upstream-discard callback unchanged.
                    AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) target;
                    MediaLoadData data = (MediaLoadData) payload;
                    ((AnalyticsListener) listener).onUpstreamDiscarded(time, data);
                    return;
                }
        }
    }

    /**
     * Kind 1 deletes a history entry through the adapter's cache store; every other kind removes
     * media through the movie view model's repository.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 1:
                {
                    app.history.HistoryListAdapter.HistoryViewHolder historyViewHolder = (app.history.HistoryListAdapter.HistoryViewHolder) target;
                    app.models.HistoryItem historyItem = (app.models.HistoryItem) payload;
                    repository.CacheStore cacheStore = historyViewHolder.adapter.cacheStore;
                    // The log reads the item's title before the delete, so the item must be
                    // non-null by this point.
                    timber.log.Timber.d("Removing %s to database", historyItem.getTitle());
                    cacheStore.dao.delete(historyItem);
                    return;
                }
            default:
                {
                    MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) target;
                    app.model.MediaItem2 mediaItem2 = (app.model.MediaItem2) payload;
                    movieDetailViewModel.repository.removeMedia(mediaItem2);
                    return;
                }
        }
    }

    /**
     * Ignores the kind: every instance forwards its target, its payload as a File and the supplied
     * hint to g1_2.d.
     */
    @Override
    public final void accept(Object hint) {
        g1_2.d((g1_2) this.target, (File) this.payload, (f_2) hint);
    }

    /**
     * Plays the captured episode on the captured activity; the reward item itself is never read.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((EpisodeDetailsActivity) this.target).playEpisode((app.media.Episode) this.payload);
    }

    /**
     * Hands the captured iterable to the uploader's c.c0 and returns null, since this critical
     * section has no result to report.
     */
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable iterable = (Iterable) this.payload;
        uploader.c.c0(iterable);
        return null;
    }
}
