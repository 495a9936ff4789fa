package clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.cast.ui.PlayerFragment;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickHandler;
import app.listeners.DispatchingClickListener;
import app.model.MediaItem2;
import app.util.AppUtils;
import app.util.DialogUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import helpers.WindowUtils;

import java.util.List;

import search.MediaGridAdapter;

import ua.AdCreative;

import utils.ActivityNavigator;

/**
 * Clicks by kind: 6 opens a pinned series' details, 9 and 19 ("Go Pro" in a watch-to-unlock
 * dialog) open the settings with the plans and close the dialog, 11 plays a live channel (a
 * premium one only for subscribers; under "watch ads to unlock" a free user's after a rewarded
 * ad; on the Cast device through the cast player screen when one is connected; otherwise the
 * server picked opens its page when it is embedded, else plays in the app).
 */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public GoProClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                MediaGridAdapter.openDetails(view.getContext(), (MediaItem2) payload);
                return;
            case 11: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                MediaItem2 channel = (MediaItem2) payload;
                if (channel.getPremium() == 1 && androidx.appcompat.app.f0_2.c(activity.adsMode) != 1) {
                    DialogUtils.showPremiumRequired(activity);
                    return;
                }
                if (channel.getVideos() == null || channel.getVideos().isEmpty()) {
                    ActivityNavigator.showMessage(activity, activity.getString(com.jaltaria.R.string.no_stream_message));
                    return;
                }
                CastSession session = android.support.v4.media.session.g_2.d(activity);
                if (session != null && session.isConnected()) {
                    // With a Cast device connected the channel opens in the cast player screen, whose play has its own gate.
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, PlayerFragment.newInstance(channel)).addToBackStack(null).commit();
                    return;
                }
                if (channel.getPremium() != 1 && androidx.appcompat.app.f0_2.c(activity.adsMode) == 0
                        && activity.settingsManager.getSettings().getWatchAdsOption() == 1) {
                    // A free user under "watch ads to unlock" first watches the rewarded ad of the
                    // settings (ClickHandler kind 9), or goes pro (DispatchingClickListener kind 11).
                    Dialog dialog = WindowUtils.createDialog(activity, Window.FEATURE_NO_TITLE, R.layout.dialog_subscribe, false);
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ClickHandler(9, activity, channel, dialog));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchingClickListener(11, activity, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                    return;
                }
                List<AdCreative> videos = channel.getVideos();
                String[] servers = new String[videos.size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = videos.get(i).getServer();
                }
                new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_server)
                        .setItems(servers, (dialog, which) -> {
                            if (videos.get(which).getEmbed() == 1) {
                                ActivityNavigator.startLinkStream(activity, videos.get(which).getLink(), activity.settingsManager, channel);
                            } else {
                                DetailsSupport.playable(activity, videos.get(which), link -> play(activity, channel, videos.get(which), link));
                            }
                        })
                        .show();
                return;
            }
            default: {
                view.getContext().startActivity(new Intent(view.getContext(), SettingsActivity.class));
                ((Dialog) payload).dismiss();
            }
        }
    }

    /**
     * Plays the picked server of a channel (link: of a video host's page, the host's first quality) in the app; with
     * the player chooser on, the players' sheet comes first.
     */
    private static void play(StreamingetailsActivity activity, MediaItem2 channel, AdCreative video, String link) {
        if (activity.settingsManager.getSettings().getPlayerChooser() != 1) {
            AppUtils.playStream(activity, channel, activity.session, link);
            return;
        }
        Dialog dialog = WindowUtils.createDialog(activity, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream, false);
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ActionClickListener3(6, activity, link, dialog));
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            ActivityNavigator.openInVlc(activity, link, channel, video);
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            ActivityNavigator.openInMxPlayer(activity, link, channel, video);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(new ActionClickListener4(activity, channel.getName(), video.withLink(link), dialog, 7));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
