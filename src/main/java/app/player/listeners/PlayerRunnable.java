/*
 * Rx Action that writes the player's current historyItem through its dataSource when run. Index 0
 * and every other index take the same path, and the fields are read at run time, not at
 * construction.
 */
package app.player.listeners;

import io.reactivex.functions.Action;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerRunnable
    implements Action {
  public final int index;
  public final EasyPlexMainPlayer player;

  public PlayerRunnable(EasyPlexMainPlayer player, int index) {
    this.index = index;
    this.player = player;
  }

  @Override
  public final void run() {
    switch (index) {
      case 0:
        player.dataSource.insertHistory(player.historyItem);
        break;
      case 1:
      default:
        player.dataSource.insertHistory(player.historyItem);
        break;
    }
  }
}
