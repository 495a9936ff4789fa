// Stand-in for the Sentry SDK (internal, R8 name of Request): the HTTP request of an event; h holds its
// headers.
package io.sentry.protocol;

import java.util.Map;

public class k_2 {
    public Map<String, String> h;
}
