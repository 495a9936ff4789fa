package app.ui.listeners;

import useragents.UserAgentEntry;

/**
 * A user-agent row of the add-download dialog; its callbacks learn of the row the user deletes.
 */
public final class StreamingController {

    /**
     * Told when the user deletes a user agent of the list.
     */
    public interface StreamingCallbacks {
        void onUserAgentDeleted(UserAgentEntry source);
    }

    public final UserAgentEntry source;
    public StreamingCallbacks callbacks;

    public StreamingController(UserAgentEntry source) {
        this.source = source;
    }
}
