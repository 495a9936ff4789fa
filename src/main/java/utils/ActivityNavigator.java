package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.media.Episode;
import app.model.AdUnit;
import app.model.MediaItem2;
import app.state.AppState;

import com.bumptech.glide.Glide;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.jaltaria.ui.player.activities.YoutubePlayer;
import com.jaltaria.ui.trailer.TrailerPreviewActivity;

import java.util.Locale;

/**
 * Static helpers the screens share: spacing and formatting, images, system bars, and handing a
 * stream link to a video player on the device.
 */
public final class ActivityNavigator {

    /** The external players of the player sheet: VLC, MX Player and Web Video Caster. */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    /** 1 once an ad network was set up for a screen, 0 before. */
    public static int adState;

    private ActivityNavigator() {
    }

    /** dp to pixels on the context's display. */
    public static int spacing(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on; with remaining set, the text ends in
     * " left".
     */
    public static String formatTime(long millis, boolean remaining) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String text = h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
        return remaining ? text + " left" : text;
    }

    /** A count as shown next to views: 950, 1.2K, 3.4M. */
    public static String formatCount(Integer count) {
        long n = count == null ? 0 : count;
        if (n < 1000) {
            return String.valueOf(n);
        }
        if (n < 1_000_000) {
            return String.format(Locale.US, "%.1fK", n / 1000d);
        }
        return String.format(Locale.US, "%.1fM", n / 1_000_000d);
    }

    /** The mean of four slider values; rounded to a whole number when rounded is set. */
    public static float averageRating(float a, float b, float c, float d, boolean rounded) {
        float mean = (a + b + c + d) / 4f;
        return rounded ? Math.round(mean) : mean;
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).into(view);
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    /** The backdrop slot shows the plain overlay colour until a backdrop is bound. */
    public static void loadBackdrop(Context context, ImageView view) {
        view.setImageResource(R.color.fragment_content_detail_overlay_end);
    }

    public static void loadLogo(Context context, ImageView view) {
        view.setImageResource(R.drawable.ic_app_logo);
    }

    /** The device's id, as sent with resume positions. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The player's current media id: the id of the title the app's player plays, else as the intent carried it. */
    public static String getCurrentId(Context context) {
        String id = context instanceof EasyPlexMainPlayer && ((EasyPlexMainPlayer) context).mediaKey != null
                ? ((EasyPlexMainPlayer) context).mediaKey.getId()
                : context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("media_id") : null;
        return id == null ? "" : id;
    }

    /** The signed-in user's id, or -1 when nobody is signed in. */
    public static Integer currentUserId(Object session) {
        if (session instanceof app.session.SessionStore) {
            app.model.AuthResponse auth = ((app.session.SessionStore) session).getAuth();
            if (auth.getId() != null) {
                return auth.getId();
            }
        }
        return -1;
    }

    /** Keeps the screen on; full-screen when fullScreen is set. */
    public static void setupWindow(Activity activity, boolean fullScreen, int flags) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | flags);
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Hides the system bars for a full-screen player or web page. */
    public static void setupSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Shows or hides the system bars; delay is how long the player waits before hiding them again. */
    public static void updateSystemUi(Activity activity, boolean hide, int delay) {
        View decor = activity.getWindow().getDecorView();
        if (hide) {
            decor.postDelayed(() -> setupSystemUi(activity), delay);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void applyScreenSettings(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Uses the toolbar as the action bar, with an up arrow that closes the screen. */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /** Marks ads as set up for this screen; the ad stand-ins need no more than that. */
    public static void initAds(Object settings, Activity activity, Object holder) {
        adState = 1;
    }

    public static void showAds(Object settings, Activity activity, Object a, Object b, Object c, Object binding) {
        adState = 1;
    }

    public static void loadBannerAds(Object settings, Activity activity, Object source) {
        adState = 1;
    }

    public static void loadNativeAds(Object settings, Activity activity, Object a, Object binding, Object b, Object c) {
        adState = 1;
    }

    /**
     * Plays a trailer: a movie's in its trailer screen, which plays it as the settings' source
     * allows; any other trailer link in the YouTube player screen.
     */
    public static void playTrailer(Context context, String url, String title, String videoId, Object media, String subtitle) {
        if (media instanceof MediaItem2 && "movie".equals(((MediaItem2) media).getType())) {
            context.startActivity(new Intent(context, TrailerPreviewActivity.class).putExtra("movie", (MediaItem2) media));
            return;
        }
        Intent intent = new Intent(context, YoutubePlayer.class);
        intent.putExtra("link", TextUtils.isEmpty(videoId) ? url : videoId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Opens a link in the embedded web player. */
    public static void startLinkStream(Context context, String link, Object settings, Object media) {
        Intent intent = new Intent(context, EmbedActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    public static void openDetails(Context context, String name, Object itemId, ua.AdCreative link) {
        watch(context, link.getLink(), name, null, WEB_VIDEO_CASTER);
    }

    public static void openServer(Context context, String title, String url, String extra) {
        watch(context, url, title, null, WEB_VIDEO_CASTER);
    }

    /** Opens the link in VLC, titled with the episode row's name. */
    public static void openInVlc(Context context, String url, AdUnit unit, Object settings) {
        watch(context, url, unit.getName(), unit.getStillPath(), VLC);
    }

    /** Opens the link in VLC, titled with the title's name. */
    public static void openInVlc(Context context, String url, MediaItem2 media, Object settings) {
        watch(context, url, title(media), media.getPosterPath(), VLC);
    }

    /** Opens the link in VLC, titled with the episode's name. */
    public static void openInVlc(Context context, String url, Episode episode, Object settings) {
        watch(context, url, episode.getEpisodeName(), episode.getPosterPath(), VLC);
    }

    /** Opens the link in MX Player, titled with the episode row's name. */
    public static void openInMxPlayer(Context context, String url, AdUnit unit, Object settings) {
        watch(context, url, unit.getName(), unit.getStillPath(), MX_PLAYER);
    }

    /** Opens the link in MX Player, titled with the title's name. */
    public static void openInMxPlayer(Context context, String url, MediaItem2 media, Object settings) {
        watch(context, url, title(media), media.getPosterPath(), MX_PLAYER);
    }

    /** Opens the link in MX Player, titled with the episode's name. */
    public static void openInMxPlayer(Context context, String url, Episode episode, Object settings) {
        watch(context, url, episode.getEpisodeName(), episode.getPosterPath(), MX_PLAYER);
    }

    /** Opens the link in Web Video Caster, titled with the episode row's name. */
    public static void openInWebVideoCaster(Context context, String url, AdUnit unit, Object settings) {
        watch(context, url, unit.getName(), unit.getStillPath(), WEB_VIDEO_CASTER);
    }

    /** Opens the link in Web Video Caster, titled with the title's name. */
    public static void openInWebVideoCaster(Context context, String url, MediaItem2 media, Object settings) {
        watch(context, url, title(media), media.getPosterPath(), WEB_VIDEO_CASTER);
    }

    /** Opens the link in Web Video Caster, titled with the episode's name. */
    public static void openInWebVideoCaster(Context context, String url, Episode episode, Object settings) {
        watch(context, url, episode.getEpisodeName(), episode.getPosterPath(), WEB_VIDEO_CASTER);
    }

    private static String title(MediaItem2 media) {
        return media.getTitle() != null ? media.getTitle() : media.getName();
    }

    /**
     * Hands the link to a video player: the given package when set (its store page opens when it
     * is not installed), else whichever player the device picks.
     */
    public static void openInPlayer(Context context, String url, String title, String playerPackage) {
        watch(context, url, title, null, playerPackage);
    }

    /**
     * Opens the link in the player app of that package, as VLC is opened from the anime player
     * sheet: type video/*, the title and poster, the User-Agent header bundle under both header
     * keys, and secure_uri. A player that is not installed opens its store page instead.
     */
    private static void watch(Context context, String url, String title, String poster, String playerPackage) {
        Intent intent = videoIntent(url, title);
        if (playerPackage != null) {
            intent.setPackage(playerPackage);
            intent.putExtra("poster", poster);
            intent.putExtra("secure_uri", true);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            if (playerPackage != null) {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playerPackage));
                store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(store);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    // no store either: fall through to the message
                }
            }
            showMessage(context, context.getString(R.string.no_player_found));
        }
    }

    private static Intent videoIntent(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        if (AppState.userAgent != null) {
            Bundle headers = new Bundle();
            headers.putString("User-Agent", AppState.userAgent);
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            intent.putExtra("headers", headers);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
