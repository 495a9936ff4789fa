/*
 * Observer that decides, for each emitted MediaItem2, what happens next: report no stream, start
 * the stream through the AdController, offer a watch-ads dialog, or show the premium-required
 * message. The decision reads the creatives of the first item of the first season, the item's
 * premium flag, the timer's watchAdsOption setting, and f0_2.c of the timer's authManager.
 * Subscription, errors and completion are ignored.
 */
package dd;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.jaltaria.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import helpers.WindowUtils;
import groups.MediaGroup;
import app.util.DialogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import clicks.GoProClickListener;
import app.model.MediaItem2;
import app.listeners.ClickHandler;
import app.listeners.DismissDialogClickListener2;
import ua.AdCreative;
import app.model.AdUnit;

public final class AdSourceObserver implements Observer {
    public final StreamCountdownTimer.AdController holder;
    public final MediaItem2 item;

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onNext(@NotNull Object item) {
        MediaItem2 mediaItem = (MediaItem2) item;
        // Seasons and the first season's items must be non-empty, and the first item must be an
        // AdUnit, or get(0) or the cast throws. A null creatives list is not treated as empty and
        // falls through to the later branches.
        List<AdCreative> list = ((AdUnit) ((MediaGroup) mediaItem.getSeasons().get(0)).getItems().get(0)).getCreatives();
        StreamCountdownTimer timer = this.holder.timer;
        if (list != null && ((AdUnit) ((MediaGroup) mediaItem.getSeasons().get(0)).getItems().get(0)).getCreatives().isEmpty()) {
            DialogUtils.showNoStream(
                    timer.context
            );
        } else if (mediaItem.getPremium() == 1 && androidx.appcompat.app.f0_2.c(timer.authManager) == 1) {
            // For a premium item with f0_2.c equal to 1, the countdown is cancelled first and then
            // the stream starts.
            timer.countdown.cancel();
            this.holder.startStream(mediaItem);
        } else {
            int playerOption = timer.settingsManager.getSettings().getWatchAdsOption();
            // This check reads premium from the item given to the constructor, not the emitted
            // one. Example: option 1, constructor item premium 0 and f0_2.c 0 shows the dialog.
            // The same values with f0_2.c 1 skip the dialog and, if the emitted item's premium is
            // 0, reach the third branch and stream.
            if (playerOption == 1 && this.item.getPremium() != 1 && androidx.appcompat.app.f0_2.c(timer.authManager) == 0) {
                // Offer the "watch to unlock" dialog
                Dialog loadingDialog = new Dialog(timer.context);
                WindowManager.LayoutParams layoutParams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(loadingDialog, 1, R.layout.watch_to_unlock, false));
                WindowUtils.copyAttributes(loadingDialog, layoutParams);
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                View play = loadingDialog.findViewById(R.id.view_watch_ads_to_play);
                play.setOnClickListener(
                        new ClickHandler(6, this.holder, mediaItem, loadingDialog)
                );
                View goPro = loadingDialog.findViewById(R.id.text_view_go_pro);
                goPro.setOnClickListener(
                        new GoProClickListener(9, this.holder, loadingDialog)
                );
                View close = loadingDialog.findViewById(R.id.bt_close);
                close.setOnClickListener(
                        new DismissDialogClickListener2(loadingDialog, 11)
                );
                loadingDialog.show();
                // The width and height set above reach the window only here, after show().
                loadingDialog.getWindow().setAttributes(layoutParams);
            } else if (timer.settingsManager.getSettings().getWatchAdsOption() == 0 && mediaItem.getPremium() == 0) {
                this.holder.startStream(mediaItem);
            } else if (androidx.appcompat.app.f0_2.c(timer.authManager) == 1 && mediaItem.getPremium() == 0) {
                this.holder.startStream(mediaItem);
            } else {
                // Reached when no earlier branch matched. Examples: an emitted item with premium
                // 1, f0_2.c 0 and watchAdsOption 0; or a non-premium item with f0_2.c 0 and
                // watchAdsOption neither 0 nor 1.
                DialogUtils.showPremiumRequired(
                        timer.context
                );
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }

    public AdSourceObserver(StreamCountdownTimer.AdController adController, MediaItem2 mediaItem2) {
        super();
        this.holder = adController;
        this.item = mediaItem2;
    }
}
