// Stand-in for the Sentry SDK (internal, R8 name of ITransaction): a performance transaction.
package io.sentry;

import io.sentry.protocol.p_2;

public interface f0_2 {
    p_2 getEventId();

    String getName();
}
