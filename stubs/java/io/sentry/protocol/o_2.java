// Stand-in for the Sentry SDK (internal, R8 name of SentryException): an exception of an event; h is
// its mechanism.
package io.sentry.protocol;

public class o_2 {
    public h_2 h;
}
