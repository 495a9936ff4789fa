package com.applovin.exoplayer2;

import io.reactivex.functions.Function;

import model.DownloadItem;

/**
 * Lambda group chosen by kind. Kind 9 turns a key of the downloads list selection into its
 * download; the list keys its selection by the rows themselves.
 */
public final class n0_2 implements Function<Object, DownloadItem> {
    public final int kind;

    public n0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final DownloadItem apply(Object key) {
        return (DownloadItem) key;
    }
}
