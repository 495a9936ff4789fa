package com.google.android.exoplayer2.source.ads;

public final class b_2 implements Runnable {
    public final AdsMediaSource c;
    public final AdsMediaSource.ComponentListener d;

    public b_2(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener) {
        this.c = adsMediaSource;
        this.d = componentListener;
    }

    @Override
    public final void run() {
        // The q, r and p fields are read when run() executes, not when this Runnable is built.
        this.c.adsLoader.start(this.c, this.c.adTagDataSpec, this.c.adsId, this.c.adViewProvider, this.d);
    }
}
