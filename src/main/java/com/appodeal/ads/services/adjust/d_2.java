package com.appodeal.ads.services.adjust;

import app.episodes.EpisodeDialogAdapter;

import com.jaltaria.ui.viewmodels.AnimeViewModel;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;

import entity.DownloadInfo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import notifications.NotificationHelper;

/**
 * Lambda group: an Rx callback whose body the kind picks. As a consumer, kind 4 shows the emitted
 * downloads as notifications, 11 and 13 report a view model's error; as an action, kind 6 deletes
 * the local favourite row of an episode dialog.
 */
public final class d_2 implements Consumer<Object>, Action {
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
            case 11:
                AnimeViewModel.onError((AnimeViewModel) target, (Throwable) value);
                break;
            case 13:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) target, (Throwable) value);
                break;
            default:
                ((NotificationHelper) target).update((List<DownloadInfo>) value);
        }
    }

    @Override
    public final void run() {
        ((EpisodeDialogAdapter.EpisodeDialogHolder) target).adapter.save(false);
    }
}
