package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.jaltaria.R;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.episodes.AppLovinRewardListener;
import app.episodes.EpisodeListAdapter;
import app.episodes.IronSourceRewardListener;
import app.episodes.VungleRewardListener;
import app.media.Episode;
import app.model.SettingsResponse;

/**
 * Kind 0: the send button of the home screen's suggestion form (as CodeButtonListener kind 0).
 * Kind 1: "watch an ad" in the subscribe dialog of a series' episode list; the episode plays once
 * the rewarded ad of the settings' network (Vungle, IronSource or AppLovin, the networks the row's
 * reward listeners take) was watched. Another network shows no ad.
 */
public final class WatchAdsListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object payload;
    private final Dialog dialog;

    public WatchAdsListener(int kind, HomeFragment fragment, EditText input, Dialog dialog) {
        this.kind = kind;
        this.owner = fragment;
        this.payload = input;
        this.dialog = dialog;
    }

    public WatchAdsListener(int kind, EpisodeListAdapter.EpisodeViewHolder holder, Episode episode, Dialog dialog) {
        this.kind = kind;
        this.owner = holder;
        this.payload = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new CodeButtonListener(owner, payload, dialog, 0).onClick(view);
            return;
        }
        EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) owner;
        Episode episode = (Episode) payload;
        Activity activity = (Activity) holder.adapter.context;
        SettingsResponse settings = holder.adapter.settingsManager.getSettings();
        String network = settings.getRewardedNetwork();
        if (activity.getString(R.string.vungle).equals(network)) {
            Vungle.playAd(settings.getVungleRewardPlacementName(), new AdConfig(), new VungleRewardListener(holder, episode));
        } else if (activity.getString(R.string.ironsource).equals(network)) {
            IronSource.setRewardedVideoListener(new IronSourceRewardListener(holder, episode));
            IronSource.showRewardedVideo(settings.getIronSourceRewardedPlacement());
        } else if (activity.getString(R.string.applovin).equals(network)) {
            MaxRewardedAd ad = MaxRewardedAd.getInstance(settings.getAppLovinInterstitialId(), activity);
            ad.setListener(new AppLovinRewardListener(holder, episode));
            ad.showAd();
        }
        dialog.dismiss();
    }
}
