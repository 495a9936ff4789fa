// Stand-in for the Sentry SDK: the SDK options; only the logger is read.
package io.sentry;

public class SentryOptions {
    private final ILogger logger = new ILogger();

    public ILogger getLogger() {
        return logger;
    }
}
