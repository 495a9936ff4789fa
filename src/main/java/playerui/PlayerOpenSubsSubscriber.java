/*
 * Reacts to a subtitle search answer, whether it comes from an Observable or a Single. The
 * player's subtitles panel is opened and a toast gives the number of results, or the error's
 * message on failure.
 */
package playerui;

import android.view.View;
import android.widget.Toast;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * The OpenSubtitles search for a movie or an episode: the subtitles panel opens and the number of
 * subtitles found is shown.
 */
public final class PlayerOpenSubsSubscriber implements Observer<Object>, SingleObserver<Object> {
    public final EasyPlexMainPlayer player;

    public PlayerOpenSubsSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        // Any List counts by its size, so three results give the toast "3 subtitles"; any other
        // value counts as 0.
        int found = value instanceof List ? ((List<?>) value).size() : 0;
        player.binding.subtitlesPanel.setVisibility(View.VISIBLE);
        player.binding.closeSubtitlesPanelButton.setOnClickListener(new PlayerButtonListener(player, 2));
        Toast.makeText(player, found + " subtitles", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object value) {
        // A Single delivers its one value here, so both stream kinds share the panel logic.
        onNext(value);
    }

    @Override
    public final void onError(Throwable e) {
        Timber.e(e);
        Toast.makeText(player, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
