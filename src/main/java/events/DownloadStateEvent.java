package events;

import java.util.UUID;

/**
 * Sent when a download task stops running, with the state it stopped in.
 */
public final class DownloadStateEvent {

    public enum State {
        PAUSED,
        STOPPED,
        FINISHED
    }

    public final UUID id;

    public final State state;

    public DownloadStateEvent(UUID id, State state) {
        this.id = id;
        this.state = state;
    }
}
