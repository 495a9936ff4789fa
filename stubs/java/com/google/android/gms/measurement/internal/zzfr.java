// Stand-in for Google Analytics for Firebase (internal): the measurement service; only its logger is
// read.
package com.google.android.gms.measurement.internal;

public class zzfr {
    private final zzeh logger = new zzeh();

    public zzeh zzay() {
        return logger;
    }
}
