package ads;

/**
 * Where the ads of a playback come from. Sources without timed breaks (live streams, and media
 * without an ad schedule) are the subclasses in adsources.
 */
public abstract class AdSource {
    /**
     * The break start times in ms; empty when the source has no timed breaks.
     */
    public long[] breakTimes() {
        return new long[0];
    }
}
