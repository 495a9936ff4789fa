// Stand-in for Google datatransport: reschedules uploads at start; store, scheduler and guard (d) are
// read by the lambda groups.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public final EventStore store = new EventStore();
    public final WorkScheduler scheduler = new WorkScheduler();
    public final SynchronizationGuard d = new SynchronizationGuard();
}
