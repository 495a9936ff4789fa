// Stand-in for the IronSource SDK (an ad service, not rebuilt here): init always succeeds; every
// interstitial load becomes ready; showInterstitial() reports the ad opened, shown, then closed; and
// showRewardedVideo() reports the video opened, the reward, then closed, to the one rewarded listener
// set last (of either kind). Events are posted to the main looper and go to the listeners set when
// they run, so a listener set right after a show or load call still hears them.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener levelPlayRewardedVideoListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedVideoListener = listener;
        rewardedVideoListener = null;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        levelPlayRewardedVideoListener = null;
    }

    public static void loadInterstitial() {
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo("interstitial"));
            }
        });
    }

    public static void showInterstitial(String placementName) {
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                AdInfo adInfo = new AdInfo("interstitial");
                listener.onAdOpened(adInfo);
                listener.onAdShowSucceeded(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }

    public static void showRewardedVideo(String placementName) {
        post(() -> {
            Placement placement = new Placement(placementName);
            RewardedVideoListener legacy = rewardedVideoListener;
            if (legacy != null) {
                legacy.onRewardedVideoAdOpened();
                legacy.onRewardedVideoAdStarted();
                legacy.onRewardedVideoAdEnded();
                legacy.onRewardedVideoAdRewarded(placement);
                legacy.onRewardedVideoAdClosed();
            }
            LevelPlayRewardedVideoListener levelPlay = levelPlayRewardedVideoListener;
            if (levelPlay != null) {
                AdInfo adInfo = new AdInfo("rewarded_video");
                levelPlay.onAdOpened(adInfo);
                levelPlay.onAdRewarded(placement, adInfo);
                levelPlay.onAdClosed(adInfo);
            }
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
