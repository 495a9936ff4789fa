/*
 * Implements both Observer and SingleObserver, so it serves either kind of source, and onSuccess
 * hands over to onNext. SuggestionsSubscriber.titles unwraps the suggestions, the list is scanned
 * for a next title, and the pick is kept in player.upNextMedia for the next-up button to play.
 */
package playerui;

import android.view.View;
import android.widget.Toast;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.model.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import player.PlayerStateHolder;
import timber.log.Timber;

/**
 * At the end of a movie: offers the first suggested movie other than the one that ended in the
 * next-up layout; its button plays it. With nothing to suggest the player is left.
 */
public final class PlayerMovieSubscriber implements Observer<Object>, SingleObserver<Object> {
    public final EasyPlexMainPlayer player;

    public PlayerMovieSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        String current = ((PlayerStateHolder) player.getPresenter()).getTitleText();
        MediaItem2 next = null;
        List<MediaItem2> titles = SuggestionsSubscriber.titles(value);
        for (MediaItem2 item : titles) {
            // A title qualifies only with a non-null id that differs from current and a type of
            // exactly "movie"; the first such title in list order wins.
            if (item.getId() != null && !item.getId().equals(current) && "movie".equals(item.getType())) {
                next = item;
                break;
            }
        }
        // When nothing qualifies, or the list is empty, the layout is hidden and the player leaves
        // as on a back press.
        if (next == null) {
            player.binding.nextPlayLayout.setVisibility(View.GONE);
            player.onBackPressed();
            return;
        }
        player.upNextMedia = next;
        player.binding.nextPlayLoader.setVisibility(View.GONE);
        player.binding.episodeOver.setVisibility(View.GONE);
        player.binding.upNext.setVisibility(View.GONE);
        player.binding.nextPlayInfo.setVisibility(View.VISIBLE);
        player.binding.nextPlayDetails.setVisibility(View.VISIBLE);
        player.binding.episodeTitleText.setText(next.getTitle());
        player.binding.overviewText.setText(next.getOverview());
        // The average is halved for the rating bar, so 8.4 shows as 4.2 stars.
        player.binding.ratingBar.setRating(next.getVoteAverage() / 2.0f);
    }

    @Override
    public final void onSuccess(Object value) {
        onNext(value);
    }

    @Override
    public final void onError(Throwable e) {
        // A failure hides the next-up layout but, unlike the empty case, keeps the player open.
        Timber.e(e);
        Toast.makeText(player, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        player.binding.nextPlayLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
    }
}
