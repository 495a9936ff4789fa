// Stand-in for the Sentry SDK (internal, R8 name of SentryLevel): the level of a log line.
package io.sentry;

public enum n2_2 {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
