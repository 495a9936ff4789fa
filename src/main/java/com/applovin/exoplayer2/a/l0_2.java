/*
 * Bundles a target, a payload and a kind into one callback that serves many unrelated interfaces:
 * playing or resuming a download, reporting a download error to a listener, binding a Sentry
 * transaction to a scope, analytics events, a datatransport critical section, a mediation debugger
 * activity hook and a filter popup menu. Each interface method reads only the fields it needs, and
 * invoke is the only method that looks at kind. All three fields are final, so an instance carries
 * the same pairing for its whole life.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.download.DownloadListener;
import app.download.DownloadManager;
import download.DownloadTask;
import download.PlayerController;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import filter.FilterItem;
import filter.FilterPanel;

import io.reactivex.functions.Consumer;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.UUID;

import model.DownloadItem;

import util.Strings;

/**
 * Holds two untyped values whose meaning depends on which interface method is called. Each method
 * casts target and payload for its own use, so a mismatched construction fails with
 * ClassCastException.
 */
public final class l0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, Consumer, DownloadManager.ListenerAction, PopupMenu.OnMenuItemClickListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, ScopeCallback {
    public final Object target;

    public final Object payload;

    public final int kind;

    public l0_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        DownloadManager manager = (DownloadManager) this.target;
        // payload is the download's UUID, the key for both the manager's tasks and its running set.
        UUID id = (UUID) this.payload;
        DownloadItem download = (DownloadItem) value;
        // A download that already has a path is opened in the player instead of being started;
        // only a download without one reaches the task lookup.
        if (Strings.hasText(download.path)) {
            PlayerController.open(manager.context, download);
        } else {
            DownloadTask task = manager.tasks.get(id);
            // The task starts only when the manager holds one for this id and the id is absent
            // from the running set, so a repeated call for an active download does nothing.
            if (task == null || manager.runningTasks.containsKey(id)) {
            } else {
                task.start();
            }
        }
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        UUID id = (UUID) this.target;
        Throwable error = (Throwable) this.payload;
        // Passes null as the middle argument of onError, so the listener receives only the id and
        // the failure.
        listener.onError(id, null, error);
    }

    @Override
    public final void run(Scope scope) {
        SentryGestureListener gestures = (SentryGestureListener) this.target;
        ITransaction transaction = (ITransaction) this.payload;
        // Checking and setting under the scope's transaction lock keeps two callers from both
        // seeing an empty slot; a transaction already bound is kept, and the new one is only
        // logged at debug level.
        synchronized (scope.transactionLock) {
            if (scope.transaction == null) {
                scope.setTransaction(transaction);
            } else {
                gestures.options.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", new Object[]{transaction.getName()});
            }
            return;
        }
    }

    @Override
    public final void invoke(Object value) {
        // Kinds 0 and 1 forward to static helpers, and 9 calls the listener directly.
        switch (kind) {
            case 0:
                a_2.o((b_2.a_2) target, (Exception) payload, (b_2) value);
                return;
            case 1:
                a_2.d0((b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) payload, (b_2) value);
                return;
            // Any kind other than 0, 1 and 9 leaves the switch without calling anything.
            case 9:
                AnalyticsListener.EventTime time2 = (AnalyticsListener.EventTime) target;
                Tracks tracks = (Tracks) payload;
                ((AnalyticsListener) value).onTracksChanged(time2, tracks);
                return;
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.payload;
        return uploader.c.H0(transportContext);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The activity is cast to MaxDebuggerAdUnitWaterfallsListActivity, so this callback fails
        // with ClassCastException for any other activity.
        com.applovin.impl.mediation.debugger.ui.a.d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) this.target, (com.applovin.impl.sdk.o_2) this.payload, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FilterPanel.SelectionListener listener = (FilterPanel.SelectionListener) this.target;
        FilterItem item = (FilterItem) this.payload;
        // A null listener turns the click into a no-op, yet true is still returned, so the popup
        // treats the click as handled either way.
        if (listener != null) {
            listener.onFilterSelected(menuItem.getItemId(), item);
        }
        return true;
    }
}
