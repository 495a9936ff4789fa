// Stand-in for the Sentry SDK (internal, R8 name of SentryClient): only its options are read.
package io.sentry;

public class v1_2 {
    public final o2_2 a = new o2_2();
}
