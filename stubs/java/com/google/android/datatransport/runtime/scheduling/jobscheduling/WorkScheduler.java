// Stand-in for Google datatransport: schedules upload attempts; uploads are not rebuilt, so nothing is
// scheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class WorkScheduler {
    public void schedule(TransportContext context, int attempt) {
    }

    public void b(TransportContext context, int attempt) {
    }
}
