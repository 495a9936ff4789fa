/*
 * Adapts one object to two callback interfaces. As an RxJava Consumer it turns a list of downloads
 * into an array of their id strings and passes that array, with the fixed flag, to the download
 * manager of the fragment's filter. As a listener event it forwards target and flag to one of two
 * static helpers chosen by kind.
 */
package com.applovin.exoplayer2.a;

import app.download.DownloadManager;

import filter.DownloadFilter;
import downloads.DownloadsFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import model.DownloadItem;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, Consumer {
    public final Object target;

    public final int kind;

    public final boolean flag;

    public k_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void accept(Object value) {
        DownloadsFragment panel = (DownloadsFragment) this.target;
        List list = (List) value;
        DownloadFilter filter = panel.filter;
        // A null element leaves a null entry at the same index in names, so both arrays keep the
        // same length and order.
        DownloadItem[] items = (DownloadItem[]) list.toArray(new DownloadItem[0]);
        DownloadManager manager = filter.downloadManager;
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            DownloadItem item = items[i];
            if (item != null) {
                names[i] = item.id.toString();
            }
        }
        manager.markDownloads(names, flag);
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                a_2.Y((b_2.a_2) target, flag, (b_2) value);
                return;
            default:
                a_2.i((b_2.a_2) target, flag, (b_2) value);
        }
    }
}
