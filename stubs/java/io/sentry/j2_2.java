// Stand-in for the Sentry SDK (internal, R8 name of SentryEvent): v holds its exceptions, f its
// request.
package io.sentry;

import io.sentry.protocol.k_2;

public class j2_2 {
    public t2_2 v;
    public k_2 f;
}
