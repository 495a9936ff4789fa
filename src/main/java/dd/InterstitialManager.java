package dd;

import android.content.Context;

import app.model.AdUnit;

import com.jaltaria.R;

import utils.ActivityNavigator;

/**
 * The interstitial before an episode of the episode list; when it is over (AdMob, Vungle,
 * Facebook or Unity callback) the loader plays the episode.
 */
public final class InterstitialManager {

    public final InterstitialLoader loader() {
        return new InterstitialLoader();
    }

    public final class InterstitialLoader {
        public final InterstitialManager owner = InterstitialManager.this;

        /** Plays the episode's first link; slot is its position in the list. */
        public final void onAdFinished(AdUnit episode, int slot, Context context) {
            if (episode.getCreatives() == null || episode.getCreatives().isEmpty()) {
                ActivityNavigator.showMessage(context, context.getString(R.string.no_stream_message));
                return;
            }
            ActivityNavigator.openInPlayer(context, episode.getCreatives().get(0).getLink(), episode.getName(), null);
        }
    }
}
