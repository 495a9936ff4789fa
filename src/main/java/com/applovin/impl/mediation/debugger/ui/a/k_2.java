package com.applovin.impl.mediation.debugger.ui.a;

import app.model.MediaItem2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.episodes.EpisodeDialogAdapter;

/**
 * The AdMob reward of the episode dialog: once the user earned it, the episode is played.
 */
public final class k_2 implements OnUserEarnedRewardListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;
    public final MediaItem2 item;

    public k_2(EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider, MediaItem2 item) {
        this.holder = holder;
        this.provider = provider;
        this.item = item;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        holder.playWithAds(item, provider);
    }
}
