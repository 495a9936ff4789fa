package com.applovin.exoplayer2;

import app.download.DownloadManager;

import entity.DownloadInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import model.DownloadItem;

import timber.log.Timber;

/**
 * Lambda group chosen by kind. Kind 9 logs the error a stream ended with; kind 12 turns a
 * download's info into its row of the downloads list (with the file's path once it finished).
 */
public final class f0_2 implements Consumer<Object>, Function<Object, Object> {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                Timber.e((Throwable) value);
        }
    }

    @Override
    public final Object apply(Object value) {
        DownloadInfo info = (DownloadInfo) value;
        DownloadItem item = new DownloadItem();
        item.id = info.id;
        item.info = info;
        DownloadManager manager = DownloadManager.instance;
        if (info.statusCode == DownloadManager.STATUS_SUCCESS && manager != null) {
            item.path = manager.fileOf(info).getPath();
        }
        return item;
    }
}
