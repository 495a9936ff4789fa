// Stand-in for the Sentry SDK (internal, R8 name of an envelope sender), whose send body g1_2.d the
// lambda groups forward to; crash reporting is not rebuilt, so nothing is sent.
package io.sentry;

import io.sentry.hints.f_2;

import java.io.File;

public class g1_2 {
    public static void d(g1_2 sender, File file, f_2 hint) {
    }
}
