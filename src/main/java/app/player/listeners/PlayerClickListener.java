/*
 * Click handler whose integer action picks the behaviour: 0 opens the category spinner by
 * simulating a click on it, and every other value restarts playback from position 0 and hides the
 * resume dialog.
 */
package app.player.listeners;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerClickListener
    implements View.OnClickListener {
  public final int clickAction;
  public final EasyPlexMainPlayer player;

  public PlayerClickListener(EasyPlexMainPlayer player, int clickAction) {
    this.clickAction = clickAction;
    this.player = player;
  }

  @Override
  public final void onClick(View view) {
    switch (clickAction) {
      case 0:
        player.binding.categorySpinner.performClick();
        break;

      case 1:
      default:
        player.exoPlayer.seekTo(0);
        player.resumeDialog.hide();
        break;
    }
  }
}
