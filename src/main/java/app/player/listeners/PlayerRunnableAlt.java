/*
 * Rx Action whose index picks what the player persists when run. 0 inserts the player's resumeItem
 * through the dataSource's resumeDao, and any other value inserts historyItem via insertHistory.
 * Both values are read from the player at run time.
 */
package app.player.listeners;

import io.reactivex.functions.Action;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import data.DataSource;
import app.model.ResumeResponse;

public final class PlayerRunnableAlt
    implements Action {
  public final int index;
  public final EasyPlexMainPlayer player;

  public PlayerRunnableAlt(EasyPlexMainPlayer player, int index) {
    this.index = index;
    this.player = player;
  }

  @Override
  public final void run() {
    switch (index) {
      case 0:
        final DataSource dataSource = player.dataSource;
        final ResumeResponse response = player.resumeItem;
        dataSource.resumeDao.insert(response);
        break;
      case 1:
      default:
        player.dataSource.insertHistory(player.historyItem);
        break;
    }
  }
}
