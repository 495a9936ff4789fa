package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.v_2;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.UUID;

import app.download.DownloadListener;
import app.download.DownloadManager;

/**
 * This variant captures three values, d, e and f, whose types depend on the selector c.
 */
public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, DownloadManager.ListenerAction, ListenerSet.Event {
    // Selects which of the bundled callbacks this instance performs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public s_2(int which, Object first, Object second, Object third) {
        this.c = which;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void invoke(Object listener) {
        // Selector 0 forwards all three values.
        switch (c) {
            case 0:
                a_2.l((b_2.a_2) d, (v_2) e, (com.applovin.exoplayer2.c.h_2) f, (b_2) listener);
                return;
        }
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        UUID uuid = (UUID) this.d;
        String fileName = (String) this.e;
        Throwable[] errors = (Throwable[]) this.f;
        // Only the first throwable is reported. An empty array throws
        // ArrayIndexOutOfBoundsException.
        listener.onError(uuid, fileName, errors[0]);
    }
}
