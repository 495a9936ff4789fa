// Stand-in for Google Analytics for Firebase (internal): the SDK logger.
package com.google.android.gms.measurement.internal;

public class zzeh {
    private final zzef channel = new zzef();

    public zzef zzj() {
        return channel;
    }
}
