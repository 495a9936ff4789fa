// Stand-in for the Sentry SDK (internal, R8 name of the Retryable hint).
package io.sentry.hints;

public interface f_2 {
}
