package com.applovin.exoplayer2.a;

import app.download.DownloadManager;
import app.download.SettingsChangeHandler;

import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import media.MediaTitleItem;

/**
 * Lambda group chosen by kind. Kind 3 takes the info of a finished download (the target is the
 * DownloadManager) and checks its checksum; kind 5 takes a streaming title off the local
 * watchlist (the target is the StreamingDetailViewModel, the payload the MediaTitleItem).
 */
public final class d0_2 implements Action, Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public d0_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object info) {
        new SettingsChangeHandler((DownloadManager) this.target, 1).accept(info);
    }

    @Override
    public final void run() {
        ((StreamingDetailViewModel) this.target).repository.dao.delete((MediaTitleItem) this.payload);
    }
}
