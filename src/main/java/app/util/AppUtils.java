package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;

import app.download.DownloadManager;
import app.media.Episode;
import app.model.AdUnit;
import app.model.MediaItem2;
import app.state.AppState;
import config.AppConfig;
import playback.MediaKeyBuilder;
import settings.SettingsRepository;
import timber.log.Timber;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * Playback shortcuts of the details screens' link dialogs, the review average and a toast.
 */
public final class AppUtils {
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";
    public static final String ADM = "com.dv.adm";
    public static final String ONE_DM = "idm.internet.download.manager";

    private AppUtils() {
    }

    /** Plays the first link of an episode row in the app's player. */
    public static void openLink(Context context, String link, AdUnit unit, AppConfig settings) {
        ActivityNavigator.openInWebVideoCaster(context, link, unit, settings);
    }

    public static void playMovie(Context context, String link, AdUnit unit, AppConfig settings) {
        ActivityNavigator.openInMxPlayer(context, link, unit, settings);
    }

    /** Lets the user pick another app to play the link. */
    public static void playMovieExternally(Context context, String link, AdUnit unit, AppConfig settings) {
        ActivityNavigator.openInWebVideoCaster(context, link, unit, settings);
    }

    public static void playEpisode(Context context, String link, Episode episode, AppConfig settings) {
        ActivityNavigator.openInMxPlayer(context, link, episode, settings);
    }

    /** Lets the user pick another app to play the episode's link. */
    public static void playEpisodeExternally(Context context, String link, Episode episode, AppConfig settings) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        intent.putExtra("title", episode.getEpisodeName());
        Intent chooser = Intent.createChooser(intent, episode.getEpisodeName());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException notFound) {
            showToast(context, context.getString(R.string.no_player_found));
        }
    }

    /**
     * Hands the link to one player app with the shared User-Agent header; its store page opens
     * when the app is not installed.
     */
    public static void playWith(Context context, String playerPackage, String link, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        intent.setPackage(playerPackage);
        intent.putExtra("title", title);
        if (AppState.userAgent != null) {
            Bundle headers = new Bundle();
            headers.putString("User-Agent", AppState.userAgent);
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            intent.putExtra("headers", headers);
        }
        intent.putExtra("secure_uri", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playerPackage));
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(store);
            } catch (ActivityNotFoundException noStore) {
                showToast(context, context.getString(R.string.no_player_found));
            }
        }
    }

    /** Hands a link to a download manager app; its store page opens when it is not installed. */
    public static void downloadWith(Context context, String managerPackage, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(managerPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + managerPackage));
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(store);
            } catch (ActivityNotFoundException noStore) {
                showToast(context, context.getString(R.string.no_player_found));
            }
        }
    }

    /** Plays a live channel's link in the app's player (type "streaming"). */
    public static void playStream(Context context, MediaItem2 stream, AppConfig settings, String link) {
        DetailsSupport.openPlayer(context, MediaKeyBuilder.create(stream.getId(), null, null, "streaming", stream.getName(), link,
                stream.getBackdropPath(), null, null, null, null, null, null, stream.getPremium(), 0, null,
                stream.getHls(), null, stream.getServer(), stream.getPosterPath(), 0, 0, null, stream.getName(),
                stream.getVoteAverage(), null, null, 0));
    }

    public static void playVideo(Context context, String link, MediaItem2 media, AdCreative video) {
        ActivityNavigator.openInVlc(context, link, media, video);
    }

    /**
     * The mean of the four review sliders (story, characters, motion design, music), rounded to
     * a whole number when rounded is true.
     */
    public static float averageRating(float story, float characters, float motionDesign, float music, boolean rounded) {
        float mean = (story + characters + motionDesign + music) / 4f;
        return rounded ? Math.round(mean) : mean;
    }

    /**
     * Queues a download of link in the app's download manager, which is made on first use the
     * way the app's module makes it.
     */
    public static void download(Context context, String link, String name) {
        DownloadManager manager = DownloadManager.instance;
        if (manager == null) {
            Context app = context.getApplicationContext();
            manager = DownloadManager.getInstance(app, new SettingsRepository(app, PreferenceManager.getDefaultSharedPreferences(app)));
        }
        showToast(context, context.getString(R.string.download_started));
        manager.addDownload(link, name, null, null).subscribe(() -> { }, error -> Timber.e(error, "Download of %s", link));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
