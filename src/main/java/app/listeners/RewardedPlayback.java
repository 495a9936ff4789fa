package app.listeners;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.jaltaria.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.SettingsResponse;
import config.AppConfig;

/**
 * Shows the rewarded ad of the network the server's settings name and runs the unlocked action
 * once the user earned the reward (a skipped or failed ad unlocks nothing). Without a rewarded
 * network there is nothing to watch, so the action runs at once.
 */
public final class RewardedPlayback implements IUnityAdsShowListener, RewardedVideoCallbacks, MaxRewardedAdListener,
        LevelPlayRewardedVideoListener {
    private final Runnable unlocked;
    private MaxRewardedAd waitingAd;
    private boolean rewarded;

    private RewardedPlayback(Runnable unlocked) {
        this.unlocked = unlocked;
    }

    public static void show(Activity activity, AppConfig settings, Runnable unlocked) {
        SettingsResponse config = settings.getSettings();
        String network = config.getRewardedNetwork();
        RewardedPlayback listener = new RewardedPlayback(unlocked);
        if (activity.getString(R.string.applovin).equals(network)) {
            MaxRewardedAd ad = MaxRewardedAd.getInstance(config.getAppLovinInterstitialId(), activity);
            ad.setListener(listener);
            if (ad.isReady()) {
                ad.showAd();
            } else {
                listener.waitingAd = ad;
                ad.loadAd();
            }
        } else if (activity.getString(R.string.ironsource).equals(network)) {
            IronSource.setLevelPlayRewardedVideoListener(listener);
            IronSource.showRewardedVideo(config.getIronSourceRewardedPlacement());
        } else if (activity.getString(R.string.unityads).equals(network)) {
            UnityAds.show(activity, config.getUnityRewardedPlacementId(), listener);
        } else if (activity.getString(R.string.appodeal).equals(network)) {
            Appodeal.setRewardedVideoCallbacks(listener);
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        } else if (activity.getString(R.string.admob).equals(network)) {
            RewardedAd.load(activity, config.getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    ad.show(activity, reward -> listener.reward());
                }
            });
        } else {
            unlocked.run();
        }
    }

    private void reward() {
        if (!rewarded) {
            rewarded = true;
            unlocked.run();
        }
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            reward();
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        reward();
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (waitingAd != null) {
            MaxRewardedAd show = waitingAd;
            waitingAd = null;
            show.showAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        reward();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        reward();
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }
}
