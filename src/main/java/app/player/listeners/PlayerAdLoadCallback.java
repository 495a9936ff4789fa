package app.player.listeners;

import androidx.annotation.NonNull;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.MediaResponse;

/**
 * Interstitial load callback for the player: a loaded ad is stored and shown, and the episode
 * index of response starts when it closes. A failed load starts the episode at once.
 */
public final class PlayerAdLoadCallback
    extends InterstitialAdLoadCallback {
  public final EasyPlexMainPlayer player;
  public final MediaResponse response;
  public final int index;

  public PlayerAdLoadCallback(
      EasyPlexMainPlayer player, MediaResponse response, int index) {
    this.player = player;
    this.response = response;
    this.index = index;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
    player.interstitialAd = null;
    player.startStream(response, index);
  }

  @Override
  public final void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
    player.interstitialAd = interstitialAd;
    interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        player.startStream(response, index);
      }
    });
    interstitialAd.show(player);
  }
}
