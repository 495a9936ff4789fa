/*
 * Bundles many unrelated callbacks behind one object that holds an int selector and two captured
 * objects. Each interface method casts target and payload to the types its action needs, then runs
 * that action. onPreferenceClick, invoke and run switch on kind, and their default branch takes
 * every value that is not listed. The actions include launching ringtone or folder pickers from
 * settings, unpacking downloaded subtitles by format, deleting a comment through an Rx chain,
 * forwarding video-size events to analytics listeners, and writing or deleting database entries.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import net.lingala.zip4j.model.FileHeader;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.appodeal.ads.b0_2;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.viewmodels.AnimeViewModel;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoSize;

import comments.CommentsAdapter;
import comments.DeleteCommentObserver;

import data.DataSource;

import app.models.HistoryItem;
import entities.MediaEntry;
import media.MediaTitleItem;

import episodes.DownloadListAdapter;

import net.lingala.zip4j.ZipFile;
import io.sentry.f0_2;
import io.sentry.l1_2;
import io.sentry.m1_2;

import java.io.File;

import listeners.AssEntryConsumer;
import listeners.SrtEntryConsumer;
import listeners.VttEntryConsumer;

import mylist.ListAdapterHolder;
import watchlists.HistoryMediaAdapter;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.lingala.zip4j.exception.ZipException;

import observers.DetailsObserver;

import preferences.SettingsStore;
import preferences.SharedSettingsStore;

import app.model.CommentResponse;

import io.reactivex.schedulers.Schedulers;

import settings.MediaActionHandler;
import settings.NotificationSettingsFragment;

import fb.SubtitleFile;

import io.reactivex.functions.Action;

import fe.FileDownloader;

/**
 * Shared callback that runs one of several actions, selected by {@code kind}, on the captured objects {@code target} and {@code payload}.
 */
public final class y_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, com.appodeal.ads.utils.o_2.b_2, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener, Action, FileDownloader.Callback, CommentsAdapter.Listener, SynchronizationGuard.CriticalSection, ListenerSet.Event, m1_2 {
    /**
     * Selects which action a shared method runs. Only b(), invoke() and run() read it; the other
     * callbacks always use target and payload the same way.
     */
    public final int kind;
    /**
     * Captured object the action works on; its required type depends on which callback fires and,
     * for the switching callbacks, on kind.
     */
    public final Object target;
    /**
     * Second captured value, such as an id string, a Uri or an entity, cast per action just like
     * target.
     */
    public final Object payload;

    /**
     * Nothing is checked here. Each callback casts target and payload to the types its action expects, so a
     * mismatched pair only fails with ClassCastException when that callback fires.
     */
    public y_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onConfirm() {
        // Reloads series details; payload must be a decimal string because Integer.parseInt throws
        // NumberFormatException otherwise, e.g. "42" loads id 42.
        SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
        String serieId = (String) this.payload;
        serieDetailsActivity.detailsViewModel.load(Integer.parseInt(serieId));
        // Observing with the activity as lifecycle owner means LiveData stops delivering once that
        // activity is destroyed.
        serieDetailsActivity.detailsViewModel.loadResult.observe(serieDetailsActivity, new DetailsObserver(serieDetailsActivity, 8));
    }

    @Override
    public final void a(com.appodeal.ads.l_2 ad) {
        // Forwards to the static b0_2.a with target, payload and the delivered ad, in that order.
        b0_2.a((b0_2) this.target, (com.appodeal.ads.r_2) this.payload, ad);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 6:
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
                SettingsStore store = (SettingsStore) payload;
                Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
                intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", Settings.System.DEFAULT_NOTIFICATION_URI);
                // Casting store to SharedSettingsStore fails at click time unless that is its real
                // type.
                String ringtone = ((SharedSettingsStore) store).getRingtoneUri();
                // Preselection rule: a null stored value preselects the default notification Uri,
                // an empty string passes a null existing Uri, and any other string is parsed, e.g.
                // a stored content Uri shows as already chosen.
                if (ringtone != null) {
                    if (ringtone.length() == 0) {
                        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", (Parcelable) null);
                    } else {
                        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(ringtone));
                    }
                } else {
                    intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Settings.System.DEFAULT_NOTIFICATION_URI);
                }
                // The picked ringtone comes back through the fragment's ringtonePicker launcher,
                // not here; returning true marks the click as consumed.
                fragment.ringtonePicker.launch(intent);
                return true;
            // Every kind other than 6 lands here, with target as MediaActionHandler and payload as the Uri
            // given to the folder picker.
            default:
                MediaActionHandler mediaActionHandler = (MediaActionHandler) target;
                Uri uri = (Uri) payload;
                // selectedKey is set before launching, so it already holds the move-after-download
                // key when the folder picker returns.
                mediaActionHandler.selectedKey = mediaActionHandler.getString(R.string.pref_key_move_after_download_in);
                mediaActionHandler.folderPicker.launch(uri);
                return true;
        }
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        EasyPlexMainPlayer.SubtitleDownloadCallback callback = (EasyPlexMainPlayer.SubtitleDownloadCallback) this.target;
        SubtitleFile subtitle = (SubtitleFile) this.payload;
        Log.d("TAG", "file download completed");
        // Any ZipException from opening or reading an archive propagates to the caller of this
        // callback.
        ZipFile zipArchive = new ZipFile("subs.zip");
        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
        Context context = callback.outer;
        // The lookup path is the app's external files directory, taken with the data directory's
        // absolute path as its type argument, plus /subs.zip.
        FileHeader entry = zipArchive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
        // When that header exists it is removed and no subtitle is loaded; only a missing header
        // lets the format decide.
        if (entry != null) {
            zipArchive.removeFile(entry);
        } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("vtt")) {
            // Format matching is exact and case-sensitive, so "VTT" reaches the toast; each branch
            // reopens subs.zip at the full path and gives every header, with the downloaded file,
            // to its consumer.
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders()
                    .forEach(new VttEntryConsumer(callback, file, 1));
        } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("ass")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders()
                    .forEach(new AssEntryConsumer(callback, file, 1));
        } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("srt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders()
                    .forEach(new SrtEntryConsumer(callback, file, 1));
        } else {
            // Reached for a null, empty or unrecognised format, e.g. "sub".
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void f(l1_2 scope) {
        f0_2 expected = (f0_2) this.payload;
        // Holds scope.n's lock and calls scope.a() only if scope.b is still the very instance in
        // payload (identity, not equals), so a callback whose value has since been replaced does
        // nothing.
        synchronized (scope.n) {
            if (scope.b == expected) {
                scope.a();
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // ListenerSet calls this once for each registered listener, passing that listener in.
        switch (kind) {
            case 0:
                // Kinds 0 to 2 pass target, payload and the dispatched listener to static methods of a_2.
                a_2.v((b_2.a_2) target, (com.applovin.exoplayer2.m.o_2) payload, (b_2) listener);
                return;
            case 1:
                a_2.c((b_2.a_2) target, (String) payload, (b_2) listener);
                return;
            case 2:
                a_2.j0((b_2.a_2) target, (e_2) payload, (b_2) listener);
                return;
            // Any kind not listed, including unknown numbers, is treated as a video-size event. target
            // must be an EventTime and payload a VideoSize. For each listener, N0 runs before b1.
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                VideoSize videoSize = (VideoSize) payload;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                analyticsListener.onVideoSizeChanged(eventTime, videoSize);
                // The second call passes the same size split into width, height, rotation and
                // pixel ratio, for listeners that override the per-field overload.
                analyticsListener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Runs inside a SynchronizationGuard critical section and returns whatever the uploader's
        // c.y0 gives for this TransportContext.
        return ((Uploader) this.target).c.y0((TransportContext) this.payload);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // Invoked when the debugger activity is created; target and payload pass with that
        // activity to the static d_2.b.
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.target, (com.applovin.impl.sdk.o_2) this.payload, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CommentsAdapter.CommentViewHolder commentViewHolder = (CommentsAdapter.CommentViewHolder) this.target;
        CommentResponse commentResponse = (CommentResponse) this.payload;
        CommentsAdapter commentsAdapter = commentViewHolder.outer;
        // Only the delete item starts work, yet true is returned for every item, so the menu
        // always treats the click as handled.
        if (menuItem.getItemId() == R.id.delete_menu) {
            DataSource dataSource = commentsAdapter.commentsDataSource;
            // The id is sent as its decimal string, e.g. id 15 becomes "15".
            String valueOf = String.valueOf(commentResponse.getId());
            // The request runs on the io scheduler and its result arrives on the main thread, so
            // DeleteCommentObserver can update the adapter's views.
            dataSource.api.deleteMediaComment(valueOf).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteCommentObserver(commentsAdapter));
        }
        return true;
    }

    @Override
    public final void run() {
        // Kinds 8, 9 and 10 persist or remove one entity. Every other kind inserts payload as a
        // HistoryItem through the AnimeViewModel held in target.
        switch (kind) {
            case 8:
                DownloadListAdapter.ItemHolder.SaveAction saveAction = (DownloadListAdapter.ItemHolder.SaveAction) target;
                MediaEntry mediaEntry = (MediaEntry) payload;
                // Saves through the download adapter's repository on the calling thread.
                saveAction.captured.outer.entryRepository.entryStore.save(mediaEntry);
                return;
            case 9:
                HistoryMediaAdapter.HistoryViewHolder itemHolder = (HistoryMediaAdapter.HistoryViewHolder) target;
                app.model.MediaItem2 gridEntry = (app.model.MediaItem2) payload;
                // deleteLocal runs on the calling thread, then removal from the adapter is posted
                // to the main thread, where RecyclerView adapter changes must happen.
                itemHolder.outer.deleteLocal(gridEntry);
                AndroidSchedulers.mainThread().scheduleDirect(() -> itemHolder.outer.remove(gridEntry));
                return;
            case 10:
                ListAdapterHolder.SubscriptionClickHandler subscriptionClickHandler = (ListAdapterHolder.SubscriptionClickHandler) target;
                MediaTitleItem mediaTitleItem = (MediaTitleItem) payload;
                DataSource dataSource = subscriptionClickHandler.outer.dataSource;
                Timber.d("Removing %s to database", mediaTitleItem.getTitle());
                // The log line runs before the delete, so it appears even if the delete fails.
                dataSource.dao.delete(mediaTitleItem);
                return;
            default:
                AnimeViewModel animeViewModel = (AnimeViewModel) target;
                HistoryItem historyItem = (HistoryItem) payload;
                // Inserts on the calling thread through the view model's repository dao.
                animeViewModel.repository.dao.insert(historyItem);
                return;
        }
    }
}
