/*
 * Wraps a single target object and a kind so that one class can act as many small callbacks:
 * payment results, download change notices, player and decoder hooks, a transport work
 * initializer, ad rewards, cast overlay dismissal, checkout status and several save actions. Most
 * interface methods ignore kind and just cast target to the type they expect. onActivityResult,
 * invoke and run switch on kind to choose how target is used. A wrong pairing of target and kind
 * shows up as a ClassCastException when the callback fires, not at construction.
 */
package com.applovin.exoplayer2.a;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.i.c_2;
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.services.firebase.FirebaseService;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import io.reactivex.functions.Action;

import data.DataSource;

import app.download.DownloadListener;
import app.download.DownloadManager;

import app.episodes.EpisodeDialogAdapter;

import series.SeriesPanel;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, OnUserEarnedRewardListener, OnSuccessListener, IntroductoryOverlay.OnOverlayDismissedListener, DownloadManager.ListenerAction, Action, SynchronizationGuard.CriticalSection, ListenerSet.Event, SDKInterceptFinishListener, UpdateClientConfigListener, ActivityResultCallback {
    public final Object target;

    public final int kind;

    /**
     * The argument order is target then kind, the reverse of the sibling callbacks in this package
     * that take kind first.
     */
    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 0 hands a Google Pay result to the launcher's static handler; every other kind
        // treats target as a DefaultFlowController and gives it a payment option result.
        switch (kind) {
            case 0:
                GooglePayPaymentMethodLauncher.b((GooglePayPaymentMethodLauncher.ResultCallback) target, (GooglePayPaymentMethodLauncher.Result) result);
                return;
            default:
                ((DefaultFlowController) target).onPaymentOptionResult$paymentsheet_release((PaymentOptionResult) result);
                return;
        }
    }

    @Override
    public void dispatch(DownloadListener downloadListener) {
        // Target and kind play no part; the listener is only told that the downloads changed.
        downloadListener.onDownloadsChanged();
    }

    @Override
    public void invoke(Object value) {
        // Kind 0 forwards to a static helper.
        switch (kind) {
            // Any other kind leaves the event unhandled.
            case 0:
                a_2.I((b_2.a_2) target, (b_2) value);
                break;
        }
    }

    @Override
    public Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        // Schedules each active transport context loaded from the store, passing 1 as the second
        // argument for every one; with no active contexts the loop does nothing, and null is
        // returned in all cases because execute must yield a value.
        for (TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    /**
     * Clears the activity's overlay field once the overlay is dismissed, which leaves that field
     * null.
     */
    @Override
    public void onOverlayDismissed() {
        ((AnimeDetailsActivity) this.target).introductoryOverlay = null;
    }

    /**
     * This and the next four callbacks ignore kind and hand target, plus the callback's argument
     * where there is one, to a static helper.
     */
    @Override
    public void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.y((Events) this.target, status);
    }

    @Override
    public void onSuccess(Object value) {
        FirebaseService.a((FirebaseService) this.target, (String) value);
    }

    @Override
    public void onUpdateClientConfig() {
        MainPaysheetViewModel.r((MainPaysheetViewModel) this.target);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        UnifiedAdmobRewarded.a((UnifiedRewardedCallback) this.target, rewardItem);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        // The buffer is cast to the k_2 type of the exoplayer2.i package, not to the callback
        // class of the same name in this package.
        c_2.a((c_2) this.target, (com.applovin.exoplayer2.i.k_2) outputBuffer);
    }

    @Override
    public void run() {
        // Kinds 7, 8 and 9 each save through a store, adapter or DAO reached from target; every
        // other kind, not just one value, treats target as a DataSource and empties its cache.
        switch (kind) {
            case 7:
                EpisodeDialogAdapter.EpisodeDialogHolder episodeDialogHolder = (EpisodeDialogAdapter.EpisodeDialogHolder) target;
                episodeDialogHolder.adapter.save(true);
                break;
            case 8:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                // Saves the player's current media through the player's own store.
                easyPlexMainPlayer.store.save(easyPlexMainPlayer.media);
                break;
            case 9:
                SeriesPanel.SeriesPanelHolder seriesPanelHolder = (SeriesPanel.SeriesPanelHolder) target;
                // Reaches the favorites DAO through the holder's outer reference and saves that
                // outer object's media.
                seriesPanelHolder.outer.favoritesDao.save(seriesPanelHolder.outer.media);
                break;
            default:
                ((DataSource) target).cache.clear();
                break;
        }
    }
}
