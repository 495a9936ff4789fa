package app.ui.listeners;

import useragents.StreamingSource;

/**
 * A user-agent row of the add-download dialog; its callbacks learn of the row the user deletes.
 */
public final class StreamingController {

    /**
     * Told when the user deletes a user agent of the list.
     */
    public interface StreamingCallbacks {
        void onUserAgentDeleted(StreamingSource source);
    }

    public final StreamingSource source;
    public StreamingCallbacks callbacks;

    public StreamingController(StreamingSource source) {
        this.source = source;
    }
}
