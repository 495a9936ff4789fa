/*
 * Observer for a MediaResponse stream that starts playing the following episode or leaves the
 * screen. It makes the same check as the back subscriber but calls playNextEpisode. When the
 * presenter's episodePosition is not the last index and its episode name equals the name at that
 * index, the next position is played; otherwise, and on any stream error, onBackPressed runs.
 */
package app.player.listeners;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;
import entities.EpisodeDetail;
import app.model.MediaResponse;

import org.jetbrains.annotations.NotNull;

public final class PlayerNextEpisodeSubscriber
    implements io.reactivex.Observer {
  public final EasyPlexMainPlayer player;

  public PlayerNextEpisodeSubscriber(EasyPlexMainPlayer player) {
    this.player = player;
  }

  @Override
  public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable subscription) {}

  @Override
  public final void onNext(@NotNull Object value) {
    final MediaResponse response = (MediaResponse) value;
    final EasyPlexMainPlayer activity = this.player;
    // With 5 episodes and position 4, the first test fails and the screen closes.
    if (((PlayerStateHolder) activity.getPresenter()).episodePosition.get() != response.getEpisodes().size() - 1
        && ((PlayerStateHolder) activity.getPresenter()).getEpisodeName()
            .equals(((EpisodeDetail) response.getEpisodes().get(((PlayerStateHolder) activity.getPresenter()).episodePosition.get())).getName())) {

      EasyPlexMainPlayer.playNextEpisode(activity, response, ((PlayerStateHolder) activity.getPresenter()).episodePosition.get() + 1);

    } else activity.onBackPressed();
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onError(@NotNull Throwable e) {
    this.player.onBackPressed();
  }
}
