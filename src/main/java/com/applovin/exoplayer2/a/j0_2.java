/*
 * Captures a payload, a name and two long values so that a later invoke can pass them, together
 * with the listener, to a_2.t. Only kind 0 does anything; for any other kind invoke returns
 * without effect.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.util.ListenerSet;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int kind;
    public final Object payload;
    public final String name;
    public final long start;
    public final long end;

    public j0_2(Object payload, String name, long start, long end, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.t((b_2.a_2) payload, name, start, end, (b_2) listener);
                return;
        }
    }
}
