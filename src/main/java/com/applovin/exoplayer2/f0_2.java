package com.applovin.exoplayer2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Lambda group chosen by kind. Kind 9 logs the error a stream ended with.
 */
public final class f0_2 implements Consumer<Object> {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                Timber.e((Throwable) value);
        }
    }
}
