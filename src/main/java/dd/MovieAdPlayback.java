package dd;

import app.model.AdUnit;
import app.util.DialogUtils;
import ua.AdCreative;

/**
 * What the movies list's interstitial listeners do once the ad is over: the item plays its first
 * link.
 */
final class MovieAdPlayback {

    private MovieAdPlayback() {
    }

    static void play(MoviesFragment.RewardedAdHolder holder, AdUnit content, int position) {
        if (content.getCreatives() == null || content.getCreatives().isEmpty()) {
            DialogUtils.showNoStream(holder.fragment.context);
            return;
        }
        AdCreative link = content.getCreatives().get(0);
        holder.startStream(position, content, link, link.getLink());
    }
}
