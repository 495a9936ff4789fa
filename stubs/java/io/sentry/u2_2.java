// Stand-in for the Sentry SDK (internal, R8 name of Session): a release-health session. Crash
// reporting is not rebuilt, so updates change nothing.
package io.sentry;

import java.util.Date;

public class u2_2 {
    public enum b_2 {
        Ok, Exited, Crashed, Abnormal
    }

    /** Updates the session; true when something changed (never, here). */
    public boolean c(b_2 state, String userAgent, boolean addErrorsCount) {
        return false;
    }

    /** Ends the session at that time. */
    public void b(Date timestamp) {
    }
}
