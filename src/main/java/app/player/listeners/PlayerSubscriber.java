/*
 * Observer for a media item that loads its seasons into the player's season spinner, selects the
 * first and attaches a SpinnerItemSelectedListener built from this subscriber and the item. That
 * listener reaches the player through this subscriber's field. Errors show the throwable's text in
 * a short toast and are logged with Timber.
 */
package app.player.listeners;

import android.widget.Toast;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import timber.log.Timber;
import app.model.MediaItem2;

import org.jetbrains.annotations.NotNull;

public final class PlayerSubscriber
    implements io.reactivex.Observer {
  public final EasyPlexMainPlayer player;

  public PlayerSubscriber(EasyPlexMainPlayer player) {
    this.player = player;
  }

  @Override
  public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable subscription) {}

  @Override
  public final void onNext(@NotNull Object value) {
    final MediaItem2 media = (MediaItem2) value;
    final PlayerBaseActivity activity = this.player;
    activity.binding.seasonSpinner.setItem(media.getSeasons());
    activity.binding.seasonSpinner.setSelection(0);
    activity.binding.seasonSpinner.setOnItemSelectedListener(
        new SpinnerItemSelectedListener(this, media));
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onError(@NotNull Throwable e) {
    String message = "" + e;
    Toast.makeText(player, message, Toast.LENGTH_SHORT).show();
    Timber.e(e);
  }
}
