// Stand-in for the Sentry SDK: counts dropped envelopes; crash reporting is not rebuilt, so nothing is
// counted.
package io.sentry.clientreport;

import io.sentry.x1_2;

public class IClientReportRecorder {
    public void c(e_2 reason, x1_2 envelope) {
    }
}
