package app.episodes;

import android.app.Dialog;
import android.view.View;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.SessionQualityChoiceCallback;
import app.model.MediaItem2;
import app.ui.listeners2.AdClosedListener;
import models.AnimeSource;
import servers.ServerEntry;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * Button group; kind picks the job. 7: "watch an ad to play" on the series screen: the rewarded ad
 * of the settings' network plays (AppNext's, whose close starts the episode through
 * AdClosedListener; any other's, whose reward starts it). 8: VLC button of the player sheet of the cast player
 * screen, for the first quality.
 */
public final class ChoiceClickListener2 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener2(Object first, Object second, Object third, Dialog dialog, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            SerieDetailsActivity activity = (SerieDetailsActivity) first;
            AnimeSource source = (AnimeSource) second;
            MediaItem2 item = (MediaItem2) third;
            dialog.dismiss();
            String network = DetailsSupport.rewardedNetwork(activity, activity.settings);
            if (activity.getString(R.string.appnext).equals(network)) {
                RewardedVideo ad = new RewardedVideo(activity, activity.settings.getSettings().getAppNextRewardId());
                ad.setOnAdClosedCallback(new AdClosedListener(source, item, activity));
                ad.loadAd();
                ad.showAd();
                return;
            }
            DetailsSupport.showRewarded(activity, activity.settings, network, () -> activity.play(source, item));
        } else if (kind == 8) {
            SessionQualityChoiceCallback owner = (SessionQualityChoiceCallback) first;
            @SuppressWarnings("unchecked")
            ArrayList<ServerEntry> links = (ArrayList<ServerEntry>) second;
            MediaItem2 movie = (MediaItem2) third;
            PlayerFragment fragment = owner.owner.selector.fragment;
            ActivityNavigator.openInVlc(fragment.activity, links.get(0).url, movie, (AdCreative) movie.getVideos().get(0));
            dialog.hide();
        }
    }
}
