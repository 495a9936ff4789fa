package servers;

/**
 * A playable link a link extractor found: its url and the quality or server label shown in the
 * picker.
 */
public final class ServerEntry {

    public String url;

    public String label;
}
