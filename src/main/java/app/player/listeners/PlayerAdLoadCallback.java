package app.player.listeners;

import androidx.annotation.NonNull;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.MediaResponse;

/**
 * Interstitial load callback for the player: a loaded ad is stored and shown, and the episode
 * requestCode of callbackData starts when it closes. A failed load starts the episode at once.
 */
public final class PlayerAdLoadCallback
    extends InterstitialAdLoadCallback {
  public final EasyPlexMainPlayer player;
  public final MediaResponse callbackData;
  public final int requestCode;

  public PlayerAdLoadCallback(
      EasyPlexMainPlayer player, MediaResponse callbackData, int requestCode) {
    this.player = player;
    this.callbackData = callbackData;
    this.requestCode = requestCode;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
    player.interstitialAd = null;
    player.startStream(callbackData, requestCode);
  }

  @Override
  public final void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
    player.interstitialAd = interstitialAd;
    interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        player.startStream(callbackData, requestCode);
      }
    });
    interstitialAd.show(player);
  }
}
