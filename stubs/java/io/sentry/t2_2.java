// Stand-in for the Sentry SDK (internal, R8 name of SentryValues): a list of values; a holds them.
package io.sentry;

import io.sentry.protocol.o_2;

import java.util.ArrayList;
import java.util.List;

public class t2_2 {
    public final List<o_2> a = new ArrayList<>();
}
