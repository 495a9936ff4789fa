// Stand-in for Google datatransport: runs critical sections of the event store (here: at once).
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }

    /** Runs the critical section and returns its result. */
    public <T> T e(CriticalSection<T> section) {
        return section.execute();
    }
}
