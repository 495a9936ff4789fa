// Stand-in for the Sentry SDK (crash reporting, not rebuilt here): the level of a log line or event.
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
