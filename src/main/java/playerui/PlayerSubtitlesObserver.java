package playerui;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.AdCreative;
import app.player.listeners.PlayerLiveDataObserver;
import app.player.listeners.TitleMatchPredicate;
import comments.Comment;
import player.PlayerStateHolder;

/**
 * Kind 0: the subtitles of a series episode arrive and are listed in the subtitles panel, as
 * for animes; the one of the title's key is loaded.
 */
public final class PlayerSubtitlesObserver implements Observer<AdCreative> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerSubtitlesObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(AdCreative subtitles) {
        if (subtitles == null) return;
        new PlayerLiveDataObserver(player, 1).onChanged(subtitles);
        // The subtitle the title was opened with (its key's subtitle) is loaded at once.
        String chosen = ((PlayerStateHolder) player.getPresenter()).getSelectSubsLabel();
        subtitles.getComments().stream().filter(new TitleMatchPredicate(chosen)).findFirst()
                .ifPresent(subtitle -> player.loadSubtitle((Comment) subtitle));
    }
}
