/*
 * Continues an episode action after a Vungle ad ends. For type "serie" it calls the holder's
 * episode-click handler with the episode and position; for any other type it loads the episode
 * details. The success and click flags are ignored, and all other callbacks are empty.
 */
package app.episodes;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.Episode;

public final class VungleStreamEndListener implements PlayAdCallback {
    public final String type;
    public final Episode item;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public VungleStreamEndListener(int position, Episode item, EpisodeAdapter.EpisodeViewHolder holder, String type) {
        this.holder = holder;
        this.type = type;
        this.item = item;
        this.position = position;
    }


    @Override
    public final void onAdEnd(String placementID, boolean wasSuccessfulView, boolean isCTAClicked) {
        // type must not be null, since equals is called on it; only the exact string "serie" takes
        // the first branch.
        if (type.equals("serie")) {
            holder.onEpisodeClicked(item, position);
        } else {
            holder.loadEpisodeDetails(item);
        }
    }

    @Override
    public final void onAdEnd(String placementID) {

    }

    @Override
    public final void onAdStart(String placementID) {

    }

    @Override
    public final void onAdViewed(String placementID) {

    }

    @Override
    public final void onAdRewarded(String placementID) {

    }

    @Override
    public final void onAdLeftApplication(String placementID) {

    }

    @Override
    public final void onError(String placementID, VungleException exception) {

    }

    @Override
    public final void onAdClick(String placementID) {

    }

    @Override
    public final void creativeId(String creativeId) {

    }
}
