/*
 * Handles a Vungle interstitial before a stream. Once the ad loads it is played. When it ends or
 * fails, or when loading itself fails, the stored response and index go to startStream for media
 * type "1" and to loadStream otherwise.
 */
package com.jaltaria.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.model.MediaResponse;

public final class VungleAdLoader implements LoadAdCallback {
    public final EasyPlexMainPlayer player;
    public final MediaResponse response;
    public final int index;

    public VungleAdLoader(EasyPlexMainPlayer player, MediaResponse response, int index) {
        this.player = player;
        this.response=response;
        this.index=index;

    }

    @Override
    public void onAdLoad(String id) {
        AdConfig adConfig = new AdConfig();
        // Plays the interstitial placement id from settings, not the id passed in, with default ad
        // settings.
        Vungle.playAd(player.appConfig.getSettings().getVungleInterstitialPlacementId(), adConfig,new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {

            }

            @Override
            public void onAdEnd(String placementId) {
                // Only the one-argument onAdEnd resumes playback; the three-argument variant below
                // is empty.
                if (player.getPresenter().getMediaType().equals("1")) {
                    player.startStream(response, index);
                } else {
                    player.loadStream(response, index);
                }

            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {

            }

            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdViewed(String placementId) {

            }

            @Override
            public void onAdRewarded(String placementId) {

            }

            @Override
            public void onAdLeftApplication(String placementId) {

            }

            @Override
            public void onError(String placementId, VungleException exception) {
                // A playback error is routed to the same resume logic as a finished ad.
                onAdEnd(placementId);

            }

            @Override
            public void onAdClick(String placementId) {

            }
        });


    }

    @Override
    public void onError(String id, VungleException exception) {
        // If the ad cannot load, the stream starts right away with the same media-type rule.
        if (player.getPresenter().getMediaType().equals("1")) player.startStream(response, index);
        else player.loadStream(response, index);


    }


}
