/*
 * Decides how a fetched title plays when a row's play button is used. onNext reads the creatives
 * of the first item of the title's first season and checks the cases in this order. No creatives
 * shows the no-stream notice, and a premium title with subscribed equal to 1 plays directly.
 * Web-view player mode opens a dialog whose JsWebViewLoadTimer runs before play. The watch-ads
 * option with a free title and subscribed 0 goes to playStream. A free title plays when ads are
 * off or subscribed is 1, and anything else shows the premium-required notice.
 */
package app.episodes;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.WindowManager;

import com.jaltaria.R;

import java.util.List;

import app.model.MediaItem2;
import app.util.DialogUtils;
import helpers.WindowUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import ua.AdCreative;

/**
 * Receives a title fetched for a row of the episode dialog and applies the access rules of the
 * play button; in web-view mode the page before the episode runs with JavaScript on
 * (JsWebViewLoadTimer). Fetch errors show nothing.
 */
public final class JsPlayButtonObserver implements Observer<MediaItem2> {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public JsPlayButtonObserver(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        holder.adapter.taskBag.add(disposable);
    }

    @Override
    public final void onNext(MediaItem2 item) {
        EpisodeDialogAdapter adapter = holder.adapter;
        // getSeasons().get(0) and getItems().get(0) need a non-empty season and item list; only
        // the creatives list is checked for null or empty.
        List<AdCreative> videos = item.getSeasons().get(0).getItems().get(0).getCreatives();
        boolean premium = item.getPremium() == 1;
        int subscribed = androidx.appcompat.app.f0_2.c(adapter.appContext);
        int watchAds = adapter.config.getSettings().getWatchAdsOption();
        if (videos == null || videos.isEmpty()) {
            DialogUtils.showNoStream(adapter.context);
        } else if (premium && subscribed == 1) {
            holder.playEpisode(item);
        } else if (adapter.config.getSettings().getWebviewPlayer() == 1) {
            Dialog dialog = WindowUtils.createDialog(adapter.context, 1, R.layout.episode_webview, false);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            WindowUtils.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            CountDownTimer timer = new JsWebViewLoadTimer(this, dialog, item).start();
            // adapter.timer holds the started timer, and a later title in web-view mode replaces
            // it.
            adapter.timer = timer;
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (watchAds == 1 && !premium && subscribed == 0) {
            EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "anime");
        } else if (!premium && (watchAds == 0 || subscribed == 1)) {
            holder.playEpisode(item);
        } else {
            DialogUtils.showPremiumRequired(adapter.context);
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
