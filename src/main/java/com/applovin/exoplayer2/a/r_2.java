/*
 * Adapts one object to eight callback interfaces, covering error-reporting hints and scope
 * binding, subtitle and model file downloads, player listener events, reactive delete actions and
 * a task continuation for message broadcasts. An integer kind picks the branch where one interface
 * method serves several uses, and target and payload are cast per branch. Most methods hand work
 * to the target or its collaborators. The download handler checks the archive before extracting,
 * and the continuation checks the platform version and task result before chaining work.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer.SubtitleArchiveCallback;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer.SubtitleZipCallback;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;


import io.sentry.f0_2;
import io.sentry.g1_2;
import io.sentry.hints.f_2;
import io.sentry.l1_2;
import io.sentry.m1_2;
import io.sentry.n2_2;
import io.sentry.o2_2;
import io.sentry.util.c_2;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

/**
 * One instance bundles several callbacks. The kind picks the branch, and target and payload are cast to
 * the types that branch expects. A wrong pairing surfaces as ClassCastException only when the
 * callback runs.
 */
public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, FileDownloadTask.Callback, fe.FileDownloader.Callback, io.reactivex.functions.Action, ListenerSet.Event, Continuation, c_2.a_2, m1_2 {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * Cast per branch to the object whose methods or fields the callback uses, such as a subtitle
     * callback, a view model or the scope owner.
     */
    public final Object target;
    public final Object payload;

    /**
     * Stores the values without checks; a null or mistyped target fails only when a callback casts
     * or dereferences it.
     */
    public r_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object hint) {
        // Kind 11 forwards to io.sentry.n_2.d; every other kind, including unlisted values, goes
        // to g1_2.d with the same payload file and hint.
        switch (kind) {
            case 11:
                io.sentry.n_2.d((io.sentry.n_2) target, (File) payload, (f_2) hint);
                return;
            default:
                g1_2.d((g1_2) target, (File) payload, (f_2) hint);
                return;
        }
    }

    // Removes an existing subtitle archive entry, otherwise extracts the first subtitle as 1.srt.
    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        // Kind 2 uses SubtitleZipCallback and every other kind SubtitleArchiveCallback; the steps
        // in both branches are identical, so they only stay in step if edited together.
        switch (kind) {
            case 2:
                {
                    SubtitleZipCallback callback = (SubtitleZipCallback) target;
                    List list = (List) payload;
                    Log.d("EasyPlexMainPlayer", "file download completed");
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile("subs.zip");
                    String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                    Context context = callback.context;
                    net.lingala.zip4j.model.FileHeader header = zipFile.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                    if (header != null) {
                        zipFile.removeFile(header);
                    } else {
                        // Extracts the entry named by the first search result into the external
                        // files directory under the name 1.srt; an empty payload list makes get(0)
                        // throw IndexOutOfBoundsException.
                        new net.lingala.zip4j.ZipFile(file).extractFile(((app.model.SearchResult) list.get(0)).getFileName(), String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
                        Log.d("EasyPlexMainPlayer", "file unzip completed");
                    }
                    return;
                }
            default:
                {
                    SubtitleArchiveCallback callback = (SubtitleArchiveCallback) target;
                    List list = (List) payload;
                    Log.d("EasyPlexMainPlayer", "file download completed");
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile("subs.zip");
                    String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                    Context context = callback.context;
                    net.lingala.zip4j.model.FileHeader header = zipFile.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                    if (header != null) {
                        zipFile.removeFile(header);
                    } else {
                        // Same extraction as the kind 2 branch: the first list element's file name
                        // selects the entry, which is written out as 1.srt.
                        new net.lingala.zip4j.ZipFile(file).extractFile(((app.model.SearchResult) list.get(0)).getFileName(), String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
                        Log.d("EasyPlexMainPlayer", "file unzip completed");
                    }
                    return;
                }
        }
    }

    /**
     * Binds the captured transaction to the scope unless the scope already holds one, in which
     * case it only logs at debug level.
     */
    @Override
    public final void f(l1_2 scope) {
        io.sentry.android.core.c_2 owner = (io.sentry.android.core.c_2) this.target;
        f0_2 transaction = (f0_2) this.payload;
        // Holding the scope's lock across the null check and the set means no other caller locking
        // the same object can bind a transaction between the two steps.
        synchronized (scope.n) {
            if (scope.b == null) {
                scope.b(transaction);
            } else {
                o2_2 options = owner.f;
                // The owner's options can be null, in which case the debug message is skipped
                // instead of being dereferenced.
                if (options != null) {
                    options.getLogger().c(n2_2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                }
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Selector 0 has its own branch. Any other selector reports a playback-parameters change.
        switch (kind) {
            case 0:
                a_2.x((b_2.a_2) target, (Exception) payload, (b_2) listener);
                return;
            default:
                {
                    // The target is the event time and the payload the new parameters; both go to
                    // the listener unchanged.
                    AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) target;
                    PlaybackParameters parameters = (PlaybackParameters) payload;
                    ((AnalyticsListener) listener).onPlaybackParametersChanged(time, parameters);
                    return;
                }
        }
    }

    @Override
    public final void onComplete(File file) {
        // The companion method is reached without a companion instance.
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) target, (Model) payload, file);
    }

    /**
     * Kind 4 removes an anime source through the movie view model's repository; every other kind
     * deletes it from the history dao reached through the view holder's outer adapter.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 4:
                {
                    MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) target;
                    models.AnimeSource animeSource = (models.AnimeSource) payload;
                    movieDetailViewModel.repository.removeAnime(animeSource);
                    return;
                }
            default:
                {
                    app.cast.ui.SourceListAdapter.SourceViewHolder viewHolder = (app.cast.ui.SourceListAdapter.SourceViewHolder) target;
                    models.AnimeSource animeSource = (models.AnimeSource) payload;
                    data.DataSource dataSource = viewHolder.outer.dataSource;
                    // The title is read before the delete, so the payload must be non-null here.
                    timber.log.Timber.d("Removing %s to database", animeSource.getTitle());
                    dataSource.historyDao.delete(animeSource);
                    return;
                }
        }
    }

    /**
     * Continuation over a task whose result is an Integer; it returns either the same task or a
     * newly chained broadcast-processing task.
     */
    @Override
    public final Object then(Task task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        // isAtLeastO is tested first, so on older platforms the task result is never read; only
        // when that holds and the result equals 402 is FcmBroadcastProcessor.b started for the
        // same context and intent and mapped with continueWith, otherwise the original task is
        // returned.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402 ? FcmBroadcastProcessor.b(context, intent).continueWith(new o.b_2(2), new z6.c_2(29)) : task;
    }
}
