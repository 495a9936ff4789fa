package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public final class d_2 implements Runnable {
    public final AdsMediaSource.AdPrepareListener c;
    public final MediaSource.MediaPeriodId d;
    public final IOException e;

    public d_2(AdsMediaSource.AdPrepareListener adPrepareListener, MediaSource.MediaPeriodId mediaPeriodId, IOException iOException) {
        this.c = adPrepareListener;
        this.d = mediaPeriodId;
        this.e = iOException;
    }

    @Override
    public final void run() {
        AdsMediaSource adsMediaSource = this.c.this$0;
        MediaPeriodId mediaPeriodId = this.d;
        // Like c_2, but also forwards the IOException that was captured when this Runnable was
        // created.
        adsMediaSource.adsLoader.handlePrepareError(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup, this.e);
    }
}
