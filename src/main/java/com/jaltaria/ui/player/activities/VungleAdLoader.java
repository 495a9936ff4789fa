package com.jaltaria.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.model.MediaResponse;

public final class VungleAdLoader implements LoadAdCallback {
    public final EasyPlexMainPlayer player;
    public final MediaResponse callback;
    public final int index;

    public VungleAdLoader(EasyPlexMainPlayer easyPlexMainPlayer, MediaResponse mediaUrl, int resumeWindow) {
        player = easyPlexMainPlayer;
        callback=mediaUrl;
        index=resumeWindow;

    }

    @Override
    public void onAdLoad(String id) {
        AdConfig adConfig = new AdConfig();
        Vungle.playAd(player.appConfig.getSettings().getVungleInterstitialPlacementId(), adConfig,new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {

            }

            @Override
            public void onAdEnd(String placementId) {
                if (player.getPresenter().getMediaType().equals("1")) {
                    player.startStream(callback, index);
                } else {
                    player.loadStream(callback, index);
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
                onAdEnd(placementId);

            }

            @Override
            public void onAdClick(String placementId) {

            }
        });


    }

    @Override
    public void onError(String id, VungleException exception) {
        if (player.getPresenter().getMediaType().equals("1")) player.startStream(callback, index);
        else player.loadStream(callback, index);


    }


}
