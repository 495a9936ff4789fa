// Stand-in for the Sentry SDK (internal, R8 name of Mechanism): how an exception was caught; f is the
// handled flag.
package io.sentry.protocol;

public class h_2 {
    public Boolean f;
}
