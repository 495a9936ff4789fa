package channels;

/**
 * Outline called before each channel is built. Channels need no preparation on the platform
 * levels that build them, so it does nothing.
 */
public final class ChannelPreparer {
    private ChannelPreparer() {
    }

    public static void prepare() {
    }
}
