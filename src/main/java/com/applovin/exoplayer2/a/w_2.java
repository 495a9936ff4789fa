/*
 * Serves two uses: relaying a player event with an index to a listener, and, inside a
 * synchronization guard, passing a transport context with an attempt number to the uploader.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;

public final class w_2 implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    /**
     * The constructor takes index first and kind last, unlike the field order, so swapped integers
     * still compile but select the wrong branch.
     */
    public w_2(int index, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.e0((b_2.a_2) target, (ab_2) payload, index, (b_2) listener);
                return;
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.payload;
        // The stored index is passed on one higher: an index of 2 reaches uploader.d.b as 3.
        int attempt = this.index + 1;
        uploader.d.b(transportContext, attempt);
        return null;
    }
}
