package app.player.listeners;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;
import entities.EpisodeDetail;
import responses.MediaResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Same checks as the back subscriber, but it calls playNextEpisode instead of loadNextEpisode.
 */
public final class PlayerNextEpisodeSubscriber
    implements observers.PanelHolder {
  public final EasyPlexMainPlayer player;

  public PlayerNextEpisodeSubscriber(EasyPlexMainPlayer player) {
    this.player = player;
  }

  @Override
  public final void onSubscribe(@NotNull handles.SubscriptionHandle subscription) {}

  @Override
  public final void onNext(@NotNull Object aObject) {
    final MediaResponse nextEpisodeNow = (MediaResponse) aObject;
    final EasyPlexMainPlayer activity = this.player;
    // A last index such as 4 of 5 goes back. Any index at or past the size, other than the last,
    // makes get throw.
    if (((PlayerStateHolder) activity.getPlayerController()).retryCount.value != nextEpisodeNow.getEpisodes().size() - 1
        && ((PlayerStateHolder) activity.getPlayerController()).getAnimeId()
            .equals(((EpisodeDetail) nextEpisodeNow.getEpisodes().get(((PlayerStateHolder) activity.getPlayerController()).retryCount.value)).getName())) {

      EasyPlexMainPlayer.playNextEpisode(activity, nextEpisodeNow, ((PlayerStateHolder) activity.getPlayerController()).retryCount.value + 1);

    } else activity.onBackPressed();
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onError(@NotNull Throwable e) {
    this.player.onBackPressed();
  }
}
