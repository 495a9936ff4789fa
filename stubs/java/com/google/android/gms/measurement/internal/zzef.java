// Stand-in for Google Analytics for Firebase (internal): a log channel; lines are dropped.
package com.google.android.gms.measurement.internal;

public class zzef {
    public void zza(String message) {
    }
}
