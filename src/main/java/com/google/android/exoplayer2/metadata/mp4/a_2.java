package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import io.bidmachine.ads.networks.notsy.b_2;
import io.bidmachine.ads.networks.notsy.s_2;

import java.util.Comparator;

/**
 * Two modes chosen by kind: kind 1 compares BaseUrl objects, and any other value delegates to
 * s_2.a.
 */
public final class a_2 implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                BaseUrl baseUrl = (BaseUrl) first;
                BaseUrl baseUrl2 = (BaseUrl) second;
                // Ascending by priority, with ties broken by the natural order of serviceLocation.
                // For example, priority 1 sorts before priority 2 whatever serviceLocation holds.
                int compare = Integer.compare(baseUrl.priority, baseUrl2.priority);
                return compare == 0 ? baseUrl.serviceLocation.compareTo(baseUrl2.serviceLocation) : compare;
            default:
                return s_2.a((b_2) first, (b_2) second);
        }
    }

    public a_2(int kind) {
        this.kind = kind;
    }
}
