/*
 * Bundles several listener interfaces into one class whose constructor stores a kind code and two
 * captured objects. Each callback casts those objects to the types its branch expects and forwards
 * them, with any callback argument, to the real target. Only run, invoke and accept switch on
 * kind; the menu, ad and dialog callbacks ignore it. The fields never change after construction,
 * so a kind paired with objects of the wrong types can fail with ClassCastException when the
 * callback fires.
 */
package app.dispatch;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.jaltaria.ui.viewmodels.SerieDetailViewModel;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import io.sentry.x1_2;

import io.reactivex.functions.Action;
import filter.FilterItem;
import filter.FilterPanel;
import app.model.EpisodeItem;
import io.reactivex.functions.Consumer;
import app.download.DownloadListener;
import app.download.DownloadManager;
import xc.Presenter;

import java.io.File;
import java.util.UUID;

/** One callback object for several listener interfaces; {@code kind} selects what each callback does. */
public final class DispatchingCallback implements
        Runnable,
        com.applovin.exoplayer2.l.p_2.a_2,
        NativeAd.OnNativeAdLoadedListener,
        Consumer,
        PopupMenu.OnMenuItemClickListener,
        Action,
        ListenerSet.Event,
        DialogMaker.NegativeClickListener,
        io.sentry.util.c_2.a_2 {

    /**
     * Unmatched values fall to each method's default branch, and those defaults differ: run writes
     * to the view model, invoke does nothing, and accept records a network error.
     */
    public final int kind;
    /**
     * Callers must pair first and second with the kind whose branch casts them.
     */
    public final Object first;
    public final Object second;

    public DispatchingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Only kind 5 reaches episodeData through the listener's outer object; any other kind,
            // unknown ones included, casts first to SerieDetailViewModel.
            case 5: ((Presenter.Listener) first).outer.episodeData.setValue((EpisodeItem) second); break;
            default: ((SerieDetailViewModel) first).episodeData.setValue((EpisodeItem) second); break;
        }
    }

    @Override
    public final void invoke(Object arg) {
        switch (kind) {
            // Both captured objects and the event argument go unchanged to a static helper.
            case 1: com.applovin.exoplayer2.a.a_2.G((com.applovin.exoplayer2.a.b_2.a_2) first,
                    (com.applovin.exoplayer2.c.e_2) second, (com.applovin.exoplayer2.a.b_2) arg); break;
            // For kinds 8 and 9 the argument is the listener being notified, and the captured
            // event time and payload are replayed to it, so one instance can be delivered to every
            // listener in a set.
            case 8: ((AnalyticsListener) arg).onMetadata((AnalyticsListener.EventTime) first, (Metadata) second); break;
            case 9: ((AnalyticsListener) arg).onPlayerError((AnalyticsListener.EventTime) first, (PlaybackException) second); break;
            default: break;
        }
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 12: io.sentry.n_2.d((io.sentry.n_2) first, (File) second, (io.sentry.hints.f_2) arg); break;
            case 3: {
                DownloadManager manager = (DownloadManager) first;
                UUID uuid = (UUID) second;
                Throwable error = (Throwable) arg;
                Log.e("g", "Getting info " + uuid + " error: " + Log.getStackTraceString(error));
                // The pending request is dropped before any listener is told of the failure.
                manager.infoRequests.remove(uuid);
                // Report the failure to every registered listener
                for (DownloadListener listener : manager.listeners) {
                    if (listener != null) {
                        // The info value is null here, so listeners must check the error argument
                        // to tell failure from success.
                        listener.onInfo(uuid, null, error);
                    }
                }
                break;
            }
            default: {
                io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3) first;
                x1_2 envelope = (x1_2) second;
                // Any kind other than 12 or 3 lands here and records the envelope under the
                // NETWORK_ERROR reason through the sender's outer instance.
                sender.this$0.e.getClientReportRecorder().c(io.sentry.clientreport.e_2.NETWORK_ERROR, envelope);
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // kind is not consulted; this always returns true, even when listener is null.
        FilterPanel.SelectionListener listener = (FilterPanel.SelectionListener) first;
        FilterItem item = (FilterItem) second;
        // The menu item's id tells the listener which option was picked, and item gives the filter
        // it applies to.
        if (listener != null) listener.onFilterSelected(menuItem.getItemId(), item);
        return true;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {}

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker) {
        // The captured transition name and string go, with the dialog, to a static helper; kind
        // plays no part.
        PayPalContinueButton.b((PEnums.TransitionName) first, (String) second, dialogMaker);
    }
}
