package app.cast.ui;

/**
 * Carries the player's source chooser to the sheet opened for one quality of a stream.
 */
public final class StreamQualityCallback {
    public final PlayerFragment.SourceSelector.SelectorState owner;

    public StreamQualityCallback(PlayerFragment.SourceSelector.SelectorState owner) {
        this.owner = owner;
    }
}
