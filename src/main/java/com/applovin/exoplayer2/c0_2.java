package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Lambda group chosen by kind. Kind 0 hears that the Google sign-out finished (the app has already
 * cleared its own session); kind 14 hears that an Appnext video ended, which needs nothing: the
 * reward follows from the ad's close callback.
 */
public final class c0_2 implements OnCompleteListener<Void>, OnVideoEnded {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Timber.d("Google sign-out complete: %s", task.isSuccessful());
    }

    @Override
    public final void videoEnded() {
    }
}
