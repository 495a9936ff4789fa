package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;

public final class w_2 implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    // Selects which of the bundled callbacks this instance performs.
    public final int c;
    public final Object e;
    public final Object f;
    public final int d;

    /**
     * The order differs from the sibling classes: the int index comes first and the selector last.
     */
    public w_2(int index, Object first, Object second, int which) {
        this.c = which;
        this.e = first;
        this.f = second;
        this.d = index;
    }

    @Override
    public final void invoke(Object listener) {
        int c = this.c;
        int d = this.d;
        Object e = this.e;
        switch (c) {
            case 0:
                // f is read from the field directly, while e and d come from the locals above.
                a_2.e0((b_2.a_2) e, (ab_2) f, d, (b_2) listener);
                return;
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.e;
        TransportContext transportContext = (TransportContext) this.f;
        // The stored index is passed on plus one, so a stored 2 becomes 3. Integer.MAX_VALUE would
        // wrap to Integer.MIN_VALUE.
        int attempt = this.d + 1;
        uploader.d.b(transportContext, attempt);
        return null;
    }
}
