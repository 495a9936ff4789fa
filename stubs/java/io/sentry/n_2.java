// Stand-in for the Sentry SDK (internal, R8 name of the outbox sender), whose send body n_2.d the
// lambda groups forward to; nothing is sent. e is its logger.
package io.sentry;

import io.sentry.hints.f_2;

import java.io.File;

public class n_2 {
    public final ILogger e = new ILogger();

    public static void d(n_2 sender, File file, f_2 hint) {
    }
}
