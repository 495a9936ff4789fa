package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;

public final class c_2 implements Runnable {
    public final AdsMediaSource.AdPrepareListener c;
    public final MediaSource.MediaPeriodId d;

    public c_2(AdsMediaSource.AdPrepareListener adPrepareListener, MediaSource.MediaPeriodId mediaPeriodId) {
        this.c = adPrepareListener;
        this.d = mediaPeriodId;
    }

    @Override
    public final void run() {
        // The outer AdsMediaSource is reached through the listener. Only fields b and c of the
        // period id are passed on.
        AdsMediaSource adsMediaSource = this.c.this$0;
        MediaPeriodId mediaPeriodId = this.d;
        adsMediaSource.adsLoader.handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
    }
}
