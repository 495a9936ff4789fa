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
    public final int kind;
    public final Object target;
    public final Object payload;

    public h_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Throwable error) {
        new InfoErrorHandler((DownloadManager) this.target, (UUID) this.payload, 0).accept(error);
    }

    @Override
    public final void run() {
        ((StreamingDetailViewModel) this.target).repository.dao.insert((MediaTitleItem) this.payload);
    }
}
