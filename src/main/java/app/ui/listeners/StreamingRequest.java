package app.ui.listeners;

import java.util.concurrent.Callable;

import useragents.UserAgentEntry;

/**
 * Deletes a user agent of the add-download dialog off the main thread.
 */
public final class StreamingRequest implements Callable<Boolean> {
    public final StreamingRepository repository;
    public final UserAgentEntry source;

    public StreamingRequest(StreamingRepository repository, UserAgentEntry source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public Boolean call() {
        repository.deleteUserAgent(source);
        return Boolean.TRUE;
    }
}
