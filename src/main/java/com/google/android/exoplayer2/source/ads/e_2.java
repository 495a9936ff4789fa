package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class e_2 implements Runnable {
    public final AdPlaybackState d;
    public final AdsMediaSource.ComponentListener c;

    public e_2(AdsMediaSource.ComponentListener componentListener, AdPlaybackState adPlaybackState) {
        this.c = componentListener;
        this.d = adPlaybackState;
    }

    @Override
    public final void run() {
        AdsMediaSource.ComponentListener componentListener = this.c;
        AdPlaybackState adPlaybackState = this.d;
        // When componentListener.d is true nothing happens, and w keeps its current state.
        if (!componentListener.stopped) {
            AdsMediaSource adsMediaSource = componentListener.this$0;
            AdPlaybackState currentState = adsMediaSource.adPlaybackState;
            if (currentState == null) {
                // First state: one empty holder array per ad group
                Arrays.fill(adsMediaSource.adMediaSourceHolders = new AdsMediaSource.AdMediaSourceHolder[adPlaybackState.adGroupCount][],
                        new AdsMediaSource.AdMediaSourceHolder[0]);
            } else {
                // Every later state must have the same d as the current one, because x was sized
                // from d on the first update.
                Assertions.checkState(adPlaybackState.adGroupCount == currentState.adGroupCount);
            }
            // Set only after the check passes, so w never holds a state whose d differs from the
            // size of x.
            adsMediaSource.adPlaybackState = adPlaybackState;
            adsMediaSource.maybeUpdateAdMediaSources();
            adsMediaSource.maybeUpdateSourceInfo();
        }
    }
}
