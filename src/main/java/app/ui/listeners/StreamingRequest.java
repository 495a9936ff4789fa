package app.ui.listeners;

import java.util.concurrent.Callable;

import useragents.StreamingSource;

/**
 * Deletes a user agent of the add-download dialog off the main thread.
 */
public final class StreamingRequest implements Callable<Boolean> {
    public final StreamingRepository repository;
    public final StreamingSource source;

    public StreamingRequest(StreamingRepository repository, StreamingSource source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public Boolean call() {
        repository.deleteUserAgent(source);
        return Boolean.TRUE;
    }
}
