package com.appodeal.ads.services.adjust;

import entity.DownloadInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

import notifications.NotificationHelper;

/**
 * Lambda group: an Rx consumer whose body the kind picks. Kind 4 shows the emitted downloads as
 * notifications.
 */
public final class d_2 implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        switch (kind) {
            default:
                ((NotificationHelper) target).update((List<DownloadInfo>) value);
        }
    }
}
