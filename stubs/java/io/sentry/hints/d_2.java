// Stand-in for the Sentry SDK (internal, R8 name of the Flushable hint): d() tells whether the flush
// finished in time.
package io.sentry.hints;

public interface d_2 {
    boolean d();
}
