package playerui;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player whose categories panel a category pick fills.
 */
public final class CategorySpinnerBinder {
    public final EasyPlexMainPlayer player;

    public CategorySpinnerBinder(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
