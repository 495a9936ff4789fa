// Stand-in for Google datatransport: the store of events waiting for upload. Uploads are not rebuilt,
// so it holds no events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Collections;

public class EventStore {
    /** Active contexts: those with events waiting (none here). */
    public Iterable<TransportContext> loadActiveContexts() {
        return Collections.emptyList();
    }

    /** The events waiting for the context (none here). */
    public Iterable<Object> H0(TransportContext context) {
        return Collections.emptyList();
    }

    /** Whether events wait for the context. */
    public Boolean y0(TransportContext context) {
        return Boolean.FALSE;
    }

    /** Forgets uploaded events. */
    public void c0(Iterable<?> events) {
    }
}
