// Stand-in for the Sentry SDK (internal, R8 name of SentryOptions): the SDK options; the logger and the
// client report recorder are read.
package io.sentry;

import io.sentry.clientreport.IClientReportRecorder;

public class o2_2 {
    private final ILogger logger = new ILogger();
    private final IClientReportRecorder clientReportRecorder = new IClientReportRecorder();

    public ILogger getLogger() {
        return logger;
    }

    public IClientReportRecorder getClientReportRecorder() {
        return clientReportRecorder;
    }
}
