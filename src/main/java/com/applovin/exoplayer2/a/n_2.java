/*
 * Serves, with kind as its only state, as a factory, predicate and listener for several libraries:
 * media extractor factories, a bundle restorer, a segment matcher, a download-clear notice, ad
 * callbacks and a filter on download items. Having no target, every method works only from its
 * argument, kind and static helpers. Kind chooses branches in a(Uri, Map), createExtractors,
 * fromBundle_2, test and videoEnded; every other method ignores it.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appnext.core.callbacks.OnVideoEnded;
import com.appodeal.ads.segments.c_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.Map;

import app.listeners.DetailsPresenter;

import app.download.DownloadListener;
import app.download.DownloadManager;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeListAdapter;

import io.reactivex.functions.Predicate;

import model.DownloadItem;

import utils.ActivityNavigator;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, com.applovin.exoplayer2.e.l_2, c_2,
        com.criteo.publisher.s_2.a_2, FeatureManager.Callback, OnVideoEnded, Predicate, DownloadManager.ListenerAction,
        MaxAdRevenueListener, Executable {
    public final int kind;

    /**
     * Kind is fixed at construction, so every call on one instance takes the same branch.
     */
    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Each call builds a new object instead of returning a shared one.
        return new com.criteo.publisher.n0.g_2();
    }

    @Override
    public final boolean a(com.appodeal.ads.segments.i_2 segmentItem, Object value) {
        // Delegates the match of a segment item against a value to a static helper, independent of
        // kind.
        return com.appodeal.ads.segments.d_2.f(segmentItem, value);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Every kind reaches the same call, passing this instance along with the uri and the map.
        switch (kind) {
            case 2:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public final h_2[] createExtractors() {
        // Kind 2 is the only kind that takes its extractor array from e_2; all others use b0_2.
        switch (kind) {
            case 2:
                return e_2.e();
            default:
                return b0_2.b();
        }
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        // Kind plays no part; the listener is only told that the downloads were cleared.
        listener.onDownloadsCleared();
    }

    /**
     * The argument is cast to AdProcessCallback and asked to process its filled ad, so any other
     * type fails with ClassCastException.
     */
    @Override
    public final void execute(Object value) {
        ((AdProcessCallback) value).processFillAd();
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kind 1 rebuilds the object through am_2; any other kind uses the helper in the h.a
        // package, both reading from the same bundle.
        switch (kind) {
            case 1:
                return am_2.b(bundle);
            default:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        // Forwards the listener and its flags to a static helper without using kind.
        a_2.i0((b_2) listener, flags);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        int adState = ActivityNavigator.adState;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.f(enabled);
    }

    @Override
    public final boolean test(Object value) {
        // Both branches keep only non-null items: for the list a, null, b the predicate answers
        // true, false, true, so only a and b pass a filter built on it.
        boolean result = true;
        switch (kind) {
            case 9:
                {
                    DownloadItem item = (DownloadItem) value;
                    return item == null ? false : result;
                }
            default:
                {
                    DownloadItem item = (DownloadItem) value;
                    return item == null ? false : result;
                }
        }
    }

    @Override
    public final void videoEnded() {
        switch (kind) {
            case 8:
                {
                    int adState = DetailsPresenter.ItemHolder.adState;
                    return;
                }
            case 12:
                {
                    int adState = EpisodeAdapter.EpisodeViewHolder.adState;
                    return;
                }
            case 13:
                {
                    int adState = EpisodeListAdapter.EpisodeViewHolder.adState;
                    return;
                }
            case 14:
                {
                    int adState = EpisodeDetailsActivity.adState;
                    return;
                }
            default:
                {
                    int adState = StreamingetailsActivity.adState;
                    return;
                }
        }
    }
}
