package playerui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaResponse;
import app.player.listeners.UpNextCountDownTimer;
import entities.EpisodeDetail;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import player.PlayerStateHolder;
import timber.log.Timber;

/**
 * At the end of a series episode: shows the next episode of the season in the next-up layout and
 * starts the countdown that plays it. The last episode of a season leaves the player.
 */
public final class PlayerAutoplaySubscriber implements Observer<Object>, SingleObserver<Object> {
    public final EasyPlexMainPlayer player;

    public PlayerAutoplaySubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        showNextEpisode(player, (MediaResponse) value);
    }

    @Override
    public final void onSuccess(Object value) {
        onNext(value);
    }

    @Override
    public final void onError(Throwable e) {
        Timber.e(e);
        Toast.makeText(player, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        player.binding.nextPlayLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Fills the next-up layout with the episode after the current one and starts the countdown.
     */
    public static void showNextEpisode(EasyPlexMainPlayer player, MediaResponse response) {
        // A title picked in a panel meanwhile dropped the layout: the season of the episode that ended is no longer its own.
        if (player.binding.nextPlayLayout.getVisibility() != View.VISIBLE) return;
        int next = ((PlayerStateHolder) player.getPresenter()).episodePosition.get() + 1;
        // As the next-episode button (PlayerBackSubscriber), the season goes on only from the
        // episode at the current index (one played with index 0 from a list of latest episodes
        // may be another).
        if (response == null || response.getEpisodes() == null || next >= response.getEpisodes().size()
                || !((PlayerStateHolder) player.getPresenter()).getEpisodeName().equals(response.getEpisodes().get(next - 1).getName())) {
            player.binding.nextPlayLayout.setVisibility(View.GONE);
            player.onBackPressed();
            return;
        }
        player.upNextResponse = response;
        EpisodeDetail episode = response.getEpisodes().get(next);
        player.binding.nextPlayLoader.setVisibility(View.GONE);
        player.binding.nextPlayInfo.setVisibility(View.VISIBLE);
        player.binding.nextPlayDetails.setVisibility(View.VISIBLE);
        player.binding.episodeTitleText.setText("EP" + episode.getEpisodeNumber() + " : " + episode.getName());
        player.binding.overviewText.setText(episode.getOverview());
        if (player.upNextTimer != null) player.upNextTimer.cancel();
        player.upNextTimer = new UpNextCountDownTimer(player, 10000L, response);
        // An answer that comes while the user is away waits for them: onResume starts the countdown.
        if (player.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) player.upNextTimer.start();
    }
}
