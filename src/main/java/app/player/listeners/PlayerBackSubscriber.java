/*
 * Observer for a MediaResponse stream that either moves the player to the following episode or
 * leaves the screen. On each value it compares the presenter's saved episode position and name
 * with the response's episode list. A match that is not the last entry calls loadNextEpisode with
 * the position plus one; anything else, including a stream error, calls onBackPressed.
 */
package app.player.listeners;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;
import entities.EpisodeDetail;
import app.model.MediaResponse;

import org.jetbrains.annotations.NotNull;

public final class PlayerBackSubscriber
    implements io.reactivex.Observer {
  public final EasyPlexMainPlayer player;

  public PlayerBackSubscriber(EasyPlexMainPlayer player) {
    this.player = player;
  }

  @Override
  public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable subscription) {}

  @Override
  public final void onNext(@NotNull Object value) {
    final MediaResponse response = (MediaResponse) value;
    final EasyPlexMainPlayer activity = this.player;
    // episodePosition.get() is the current index. With 5 episodes, value 4 is last and goes back. It
    // must stay below the size, or get throws.
    if (((PlayerStateHolder) activity.getPresenter()).episodePosition.get() != response.getEpisodes().size() - 1
        && ((PlayerStateHolder) activity.getPresenter()).getEpisodeName()
            .equals(((EpisodeDetail) response.getEpisodes().get(((PlayerStateHolder) activity.getPresenter()).episodePosition.get())).getName())) {

      // With position 2 and a matching name, index 3 is loaded.
      EasyPlexMainPlayer.loadNextEpisode(activity, response, ((PlayerStateHolder) activity.getPresenter()).episodePosition.get() + 1);
    }

    else activity.onBackPressed();
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onError(@NotNull Throwable e) {
    this.player.onBackPressed();
  }
}
