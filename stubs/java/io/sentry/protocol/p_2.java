// Stand-in for the Sentry SDK (internal, R8 name of SentryId): the id of an event.
package io.sentry.protocol;

import java.util.UUID;

public class p_2 {
    private final String id = UUID.randomUUID().toString().replace("-", "");

    @Override
    public String toString() {
        return id;
    }
}
