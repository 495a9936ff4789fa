package episodesplayer;

import app.model.MediaItem2;

/**
 * Kind 0 (up-next list) and 1 (player list): when the Appnext interstitial closes, the title plays.
 */
public final class AppNextClosedCallback implements com.appnext.core.callbacks.OnAdClosed {
    public final Object owner;
    public final MediaItem2 media;
    public final int kind;

    public AppNextClosedCallback(Object owner, MediaItem2 media, int kind) {
        this.owner = owner;
        this.media = media;
        this.kind = kind;
    }

    public void onAdClosed() {
        AdEnd.play(owner, media);
    }
}
