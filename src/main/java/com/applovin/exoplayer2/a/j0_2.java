package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.util.ListenerSet;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int c;
    public final Object g;
    public final String d;
    public final long e;
    public final long f;

    /**
     * The kind comes last here. Start and end are read only by kind 0.
     */
    public j0_2(Object payload, String name, long start, long end, int kind) {
        this.c = kind;
        this.g = payload;
        this.d = name;
        this.e = start;
        this.f = end;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        Object payload = this.g;
        switch (kind) {
            case 0:
                a_2.t((b_2.a_2) payload, d, e, f, (b_2) listener);
                return;
        }
    }
}
