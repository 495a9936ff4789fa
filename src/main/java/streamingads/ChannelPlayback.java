package streamingads;

import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;
import app.util.AppUtils;
import app.util.DialogUtils;

/**
 * What the live channel screen's rewarded-ad listeners do once the reward is earned: the channel
 * plays its first link.
 */
final class ChannelPlayback {

    private ChannelPlayback() {
    }

    static void play(StreamingetailsActivity activity, MediaItem2 channel) {
        if (channel.getVideos() == null || channel.getVideos().isEmpty()) {
            DialogUtils.showNoStream(activity);
            return;
        }
        AppUtils.playStream(activity, channel, activity.settingsManager, channel.getVideos().get(0).getLink());
    }
}
