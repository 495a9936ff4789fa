package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.v_2;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.UUID;

import app.download.DownloadListener;
import app.download.DownloadManager;

/**
 * This variant captures three values, target, payload and extra, whose types depend on the kind.
 */
public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, DownloadManager.ListenerAction, ListenerSet.Event {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public s_2(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object listener) {
        // Selector 0 forwards all three values.
        switch (kind) {
            case 0:
                a_2.l((b_2.a_2) target, (v_2) payload, (com.applovin.exoplayer2.c.h_2) extra, (b_2) listener);
                return;
        }
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        UUID uuid = (UUID) this.target;
        String fileName = (String) this.payload;
        Throwable[] errors = (Throwable[]) this.extra;
        // Only the first throwable is reported. An empty array throws
        // ArrayIndexOutOfBoundsException.
        listener.onError(uuid, fileName, errors[0]);
    }
}
