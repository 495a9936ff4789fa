/*
 * Adapts one object to eight callback interfaces: player listener events, ad network
 * initialization, a login token completion, a completion that loads movie details, a subtitle
 * archive download and an action that records watched media. Only invoke(Object) consults the
 * kind; every other entry point uses target and payload the same way for all instances. Most
 * methods forward to a static helper or a view model, while the download handler inspects the
 * archive and the subtitle format before choosing how to unpack.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import app.player.listeners.AssUnzipConsumer;
import app.player.listeners.SrtSubtitleConsumer;
import app.player.listeners.SubtitleUnzipConsumer;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.jaltaria.R;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer.TypedSubtitleCallback;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;

import fb.SubtitleFile;


import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.model.FileHeader;

import vc.DetailsObserver;

/**
 * One instance bundles many callbacks. The kind picks the branch of invoke(Object), and target
 * and payload are cast per method. A wrong pairing fails only at call time.
 */
public final class x_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, AudienceNetworkAds.InitListener, PlatformServiceClient.CompletedListener, sb.TaskRunner.Callback, fe.FileDownloader.Callback, io.reactivex.functions.Action, ListenerSet.Event {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is validated here, and kind matters only to invoke(Object).
     */
    public x_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Ignores the kind and forwards target, payload, listener and flags to a_2.M for every
     * instance.
     */
    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) this.target, (an_2) this.payload, (b_2) listener, flags);
    }

    /**
     * Kinds other than 1 and 7 leave the switch without calling anything.
     */
    @Override
    public final void invoke(Object listener) {
        // Selectors 1 and 7 have their own branches.
        switch (kind) {
            case 1:
                a_2.R((b_2.a_2) target, (e_2) payload, (b_2) listener);
                return;
            case 7:
                {
                    // For kind 7 the target is the event time and the payload the load data passed
                    // to the downstream-format callback.
                    AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) target;
                    MediaLoadData data = (MediaLoadData) payload;
                    ((AnalyticsListener) listener).onDownstreamFormatChanged(time, data);
                    return;
                }
        }
    }

    @Override
    public final void onComplete() {
        MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
        String id = (String) this.payload;
        // The id arrives as a String: "42" loads details for 42, while an empty or non-numeric
        // string throws NumberFormatException before any observer is added.
        activity.viewModel.loadDetails(Integer.parseInt(id));
        // A new observer is registered on every call, so repeated completions add further
        // observers to the same live data.
        activity.viewModel.detailLiveData.observe(activity, new DetailsObserver(activity, 1));
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Forwards the init result with the captured adapter and context to the meta adapter's
        // static a.
        com.appodeal.ads.adapters.meta.a_2.a((com.appodeal.ads.adapters.meta.a_2) this.target, (Context) this.payload, initResult);
    }

    // Removes an existing subtitle archive entry, otherwise unpacks the archive according to the subtitle type.
    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        // The target supplies the context for every path below, and the payload's format selects
        // the unpacking branch.
        TypedSubtitleCallback callback = (TypedSubtitleCallback) this.target;
        SubtitleFile subtitleFile = (SubtitleFile) this.payload;
        Log.d("TAG", "file download completed");
        net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile("subs.zip");
        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
        Context context = callback.context;
        FileHeader header = zipFile.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
        if (header != null) {
            zipFile.removeFile(header);
        } else if (subtitleFile.getFormat() != null && !subtitleFile.getFormat().isEmpty() && subtitleFile.getFormat().equals("vtt")) {
            // The format test is exact and case-sensitive, so "VTT" falls through to the toast;
            // each header of subs.zip in the external files directory goes, with the callback and
            // downloaded file, to the matching consumer.
            new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleUnzipConsumer(callback, file));
        } else if (subtitleFile.getFormat() != null && !subtitleFile.getFormat().isEmpty() && subtitleFile.getFormat().equals("ass")) {
            new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new AssUnzipConsumer(callback, file));
        } else if (subtitleFile.getFormat() != null && !subtitleFile.getFormat().isEmpty() && subtitleFile.getFormat().equals("srt")) {
            new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SrtSubtitleConsumer(callback, file, 0));
        } else {
            // Reached for an empty, null or unrecognised type.
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void completed(Bundle bundle) {
        // Passes the returned bundle with the captured handler and login request to
        // GetTokenLoginMethodHandler.b.
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.target, (LoginClient.Request) this.payload, bundle);
    }

    /**
     * The payload is inserted as given, so calling this twice with the same item issues two
     * inserts; any conflict handling happens in the dao.
     */
    @Override
    public final void run() {
        SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) this.target;
        model.WatchedMedia serieItem = (model.WatchedMedia) this.payload;
        // This method ignores the selector and saves through the repository's dao directly.
        serieDetailViewModel.repository.dao.insert(serieItem);
    }
}
