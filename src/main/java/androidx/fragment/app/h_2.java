package androidx.fragment.app;

import app.download.DownloadManager;
import app.download.InfoErrorHandler;

import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import media.MediaTitleItem;

/**
 * Lambda group chosen by kind. Kind 4 is told that loading a download's info failed (target the
 * DownloadManager, payload the download's UUID); kind 5 puts a streaming title on the local
 * watchlist (target the StreamingDetailViewModel, payload the MediaTitleItem).
 */
public final class h_2 implements Action, Consumer<Throwable> {
    public final int c;
    public final Object d;
    public final Object e;

    public h_2(int kind, Object target, Object payload) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void accept(Throwable error) {
        new InfoErrorHandler((DownloadManager) this.d, (UUID) this.e, 0).accept(error);
    }

    @Override
    public final void run() {
        ((StreamingDetailViewModel) this.d).repository.dao.insert((MediaTitleItem) this.e);
    }
}
