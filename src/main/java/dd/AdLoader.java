package dd;

import app.model.MediaItem2;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import utils.ActivityNavigator;

/**
 * Plays a title picked from the player's list once its interstitial is over (the dd AdMob,
 * Facebook and Appodeal callbacks call startPlayback).
 */
public final class AdLoader {
    /** The player screen the list belongs to. */
    public final Object player;
    /** The stream's source name, passed on to the player's media key. */
    public final String streamType;

    public AdLoader(Object player, String streamType) {
        this.player = player;
        this.streamType = streamType;
    }

    /** Plays the title's first video in the player app, or says there is none. */
    public final void startPlayback(MediaItem2 item) {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) player;
        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            ActivityNavigator.showMessage(activity, activity.getString(com.jaltaria.R.string.no_stream_message));
            return;
        }
        ActivityNavigator.openInPlayer(activity, item.getVideos().get(0).getLink(), item.getTitle(), null);
    }
}
