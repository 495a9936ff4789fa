package app.state;

/**
 * Process-wide values shared between the screens and the network layer: the header and
 * User-Agent of the link being played, the extractor tokens, and the API's base URL.
 */
public final class AppState {
    public static String header;
    public static String userAgent;
    public static String extractorToken;
    public static String hostKey;
    /**
     * Sent as the "token" header of signed-in requests; empty until a screen sets one.
     */
    public static String token = "";
    public static String baseUrl;

    private AppState() {
    }
}
