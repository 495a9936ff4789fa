// Stand-in for the Sentry SDK: the SDK's own diagnostic logger; crash reporting is not rebuilt, so
// every line is dropped.
package io.sentry;

public class ILogger {
    public void log(SentryLevel level, String message, Object... args) {
    }

    public void c(SentryLevel level, String message, Object... args) {
    }

    public void c(n2_2 level, String message, Object... args) {
    }
}
