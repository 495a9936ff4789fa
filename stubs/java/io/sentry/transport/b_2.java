// Stand-in for the Sentry SDK (internal, R8 name of AsyncHttpTransport): only its options (e) and its
// envelope sender type are used.
package io.sentry.transport;

import io.sentry.o2_2;

public class b_2 {
    public final o2_2 e = new o2_2();

    public static class b_3 {
        public final b_2 this$0;

        public b_3(b_2 transport) {
            this.this$0 = transport;
        }
    }
}
