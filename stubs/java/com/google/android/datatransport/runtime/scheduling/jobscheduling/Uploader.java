// Stand-in for Google datatransport: uploads stored events; c is its event store, d its scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore c = new EventStore();
    public final WorkScheduler d = new WorkScheduler();
}
