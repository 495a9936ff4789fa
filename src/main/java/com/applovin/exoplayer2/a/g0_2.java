package com.applovin.exoplayer2.a;

import data.DataSource;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Lambda group chosen by kind. Kind 13 deletes every saved playback position (the target is the
 * DataSource; run it off the main thread); kind 11 logs the error a request of the target view
 * model ended with.
 */
public final class g0_2 implements Action, Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public g0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        Timber.d("In onError()%s", error.getMessage());
    }

    @Override
    public final void run() {
        ((DataSource) this.target).resumeDao.deleteAll();
    }
}
