/*
 * Routes callbacks from many unrelated interfaces through one class that holds a target object and
 * an int kind, both fixed in the constructor. accept and run read kind to pick which target type
 * and action to use. Every other method ignores kind and always treats target as the one type its
 * interface needs. The object keeps no state besides these two fields, so an instance can be
 * called any number of times and in any order.
 */
package com.applovin.exoplayer2.e.b;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.preference.Preference;

import com.applovin.exoplayer2.f0_2;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.jaltaria.ui.devices.adapter.DeviceListener;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.viewmodels.NetworksViewModel;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import browser.BrowserSettingsFragment;

import callbacks.ProgressListener;
import callbacks.StateListener;

import category.CategoryController;
import category.CategorySorter;


import clipboard.ClipboardDialog;


import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDialogAdapter;
import app.episodes.EpisodeListAdapter;

import app.models.HistoryItem;

import io.reactivex.functions.Predicate;

import functional.ErrorListener;
import functional.PlayerListener;

import io.reactivex.internal.functions.Functions;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;
import io.sentry.SentryLevel;
import io.sentry.l1_2;
import io.sentry.m1_2;
import io.sentry.n_2;

import java.io.File;
import java.util.List;

import timber.log.Timber;

import mappers.ItemMapper;

import prefs.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import requests.RequestCallbacks;

import sorting.SortFunction;

import app.ui.listeners.StreamingPresenter;
import app.ui.listeners.StreamingSettings;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

/**
 * Each instance answers one callback on behalf of the target. Methods that switch on kind pick
 * the branch, and every method casts target to the type it expects, so a mismatched kind and target
 * fails with ClassCastException.
 */
public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, FileDownloadTask.Callback, DeviceListener, PlayerListener, ErrorListener, Preference.OnPreferenceClickListener, ProgressListener, RequestCallbacks.Listener, StateListener, SuccessContinuation, AdapterItemClickListener, SnappingRecyclerView.OnViewDismissedListener, WebViewCompat.WebMessageListener, Executable, io.sentry.util.c_2.a_2, m1_2 {
    /**
     * Chooses the branch in accept and run; any value those switches do not list falls to their
     * default branch.
     */
    public final int kind;
    /**
     * The object the callback acts on, such as a presenter, adapter holder, fragment or response,
     * depending on which method is called.
     */
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 handles a clipboard dialog result, kind 11 logs an error, and any other kind
        // waits on a sender hint.
        switch (kind) {
            case 3:
                StreamingPresenter presenter = (StreamingPresenter) target;
                ClipboardDialog.Result result = (ClipboardDialog.Result) obj;
                String requestKey = result.key;
                String text = result.text;
                // The dialog's request key decides which settings field the pasted text fills; an
                // unknown key changes nothing.
                switch (requestKey) {
                    case "checksum_clipboard_dialog":
                        // Empty or null text is ignored, so a blank paste never clears a value
                        // that is already set.
                        if (!TextUtils.isEmpty(text)) {
                            StreamingSettings settings3 = presenter.viewModel.params;
                            settings3.checksum = text;
                            // Notifying the bound property lets views that observe this field
                            // refresh from the new value.
                            settings3.notifyPropertyChanged(com.jaltaria.BR.checksum);
                        }
                        break;
                    case "referer_clipboard_dialog":
                        if (!TextUtils.isEmpty(text)) {
                            StreamingSettings settings2 = presenter.viewModel.params;
                            settings2.referer = text;
                            settings2.notifyPropertyChanged(com.jaltaria.BR.referer);
                        }
                        break;
                    case "url_clipboard_dialog":
                        if (!TextUtils.isEmpty(text)) {
                            StreamingSettings settings = presenter.viewModel.params;
                            settings.url = text;
                            settings.notifyPropertyChanged(com.jaltaria.BR.url);
                            if (!TextUtils.isEmpty(presenter.viewModel.params.url)) {
                                PrefsHelper userPreferences = presenter.viewModel.prefsHelper;
                                String autoConnectKey = userPreferences.context.getString(com.jaltaria.R.string.pref_key_auto_connect);
                                // getBoolean defaults to true, so auto-connect runs whenever the
                                // preference has never been stored.
                                if (userPreferences.sharedPreferences.getBoolean(autoConnectKey, true)) {
                                    presenter.autoConnect();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return;
            case 11:
                NetworksViewModel viewModel = (NetworksViewModel) target;
                Throwable throwable = (Throwable) obj;
                // Only the throwable's message is logged; the error is not passed on, so the
                // stream that reported it sees nothing more.
                Timber.e("In onError()%s", throwable.getMessage());
                return;
            default:
                n_2 sender = (n_2) target;
                io.sentry.hints.d_2 hint = (io.sentry.hints.d_2) obj;
                // The warning is logged only when the hint's d() returns false; otherwise the
                // method returns quietly.
                if (!hint.d()) {
                    sender.e.c(SentryLevel.WARNING, "Timed out waiting for envelope submission.", new Object[0]);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Turns a list into an Observable that emits one list, after filtering, mapping and
        // sorting it.
        CategorySorter sorter = (CategorySorter) target;
        List items = (List) obj;
        // Filters and maps the items, sorts them and collects them into a list
        if (items == null) {
            // A null list fails right away with this message instead of failing later inside the
            // stream.
            throw new NullPointerException("source is null");
        }
        Observable source = Observable.fromIterable(items);
        Predicate itemFilter = sorter.itemFilter;
        if (itemFilter == null) {
            throw new NullPointerException("predicate is null");
        }
        // Items pass only if both the sorter's predicate and the ItemMapper filter accept them,
        // checked in that order.
        Observable filtered = source.filter(itemFilter);
        CategoryController controller = sorter.controller;
        ItemMapper itemMapper = new ItemMapper(controller, 8);
        Observable filtered2 = filtered.filter(itemMapper);
        Observable mapped = filtered2.map(new f0_2(12));
        SortFunction sortFunction = sorter.controller.sortFunction;
        // This check runs before anything subscribes, because the chain above is lazy and does no
        // work until then.
        if (sortFunction == null) {
            throw new NullPointerException("sortFunction is null");
        }
        // toList waits for the source to complete, so sorting sees every item at once. For
        // example, five items where two fail the filters give a single emission: a sorted list of
        // three.
        Single collected = mapped.toList();
        io.reactivex.functions.Function listSorter = Functions.listSorter(sortFunction);
        Single sorted = collected.map(listSorter);
        Observable chained = sorted.toObservable();
        return chained;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        BrowserSettingsFragment fragment = (BrowserSettingsFragment) target;
        // Passing null means no callback is told when removal ends; flush then writes the cookie
        // store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        Snackbar.make(fragment.anchorView, com.jaltaria.R.string.pref_browser_delete_cookies_done, Snackbar.LENGTH_SHORT).show();
        // Returning true marks the click as handled.
        return true;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Hands the error held in target and the callback to a static helper.
        io.bidmachine.b_2.c_2.b((BMError) target, (AdProcessCallback) obj);
    }

    @Override
    public final void f(l1_2 receiver) {
        // Gives the receiver the object held in target.
        receiver.b((io.sentry.f0_2) target);
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) target, file);
    }

    @Override // com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView.OnViewDismissedListener
    public final void onDismissed(View view, int position) {
        PayPalSnappingRecyclerView.c((PayPalSnappingRecyclerView) target, view, position);
    }

    @Override // com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener
    public final void onItemClicked(String item) {
        PayPalCountryPickerBody.a((PayPalCountryPickerBody) target, item);
    }

    @Override // androidx.webkit.WebViewCompat.WebMessageListener
    public final void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) target).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) target;
                EpisodeListAdapter episodeListAdapter = holder.adapter;
                // Queues the adapter's prepared task on its handler instead of running it on the
                // current thread.
                episodeListAdapter.handler.submit(episodeListAdapter.task);
                return;
            case 7:
                EpisodeAdapter.EpisodeViewHolder holder2 = (EpisodeAdapter.EpisodeViewHolder) target;
                EpisodeAdapter episodeAdapter = holder2.adapter;
                // Saves the adapter's current playback item through the cache DAO.
                episodeAdapter.cacheStore.dao.insert(episodeAdapter.playbackItem);
                return;
            case 8:
                EpisodeDialogAdapter.EpisodeDialogHolder holder3 = (EpisodeDialogAdapter.EpisodeDialogHolder) target;
                EpisodeDialogAdapter episodeDialogAdapter = holder3.adapter;
                // The episode id, as a string, fills both of the first two HistoryItem fields; the
                // name and poster path follow.
                episodeDialogAdapter.dataSource.insertHistory(new HistoryItem(String.valueOf(episodeDialogAdapter.episode.getId()), String.valueOf(episodeDialogAdapter.episode.getId()), episodeDialogAdapter.episode.getName(), episodeDialogAdapter.episode.getPosterPath()));
                return;
            default:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                // Fires whatever action the player holds as pending through its event dispatcher.
                player.playerEvents.dispatch(player.pendingAction);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The result depends only on target: the task completes at once with the fetch response
        // captured when this object was built.
        ConfigFetchHandler.FetchResponse originalFetchResponse = (ConfigFetchHandler.FetchResponse) target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] classInit = ConfigFetchHandler.k;
        return Tasks.forResult(originalFetchResponse);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d_2
    public final long timeUsToTargetTime(long timeUs) {
        // Converts a time in microseconds by delegating to the target's a method.
        return ((com.applovin.exoplayer2.e.p_2) target).a(timeUs);
    }
}
