/*
 * Handles the play button for a selected episode. It fetches the media by id on the IO scheduler
 * and handles the result on the main thread. Then it shows a no-stream dialog, plays after showing
 * a rewarded ad, runs a ten-second web page countdown through WebViewLoadTimer, takes the anime
 * streaming path, or applies the premium rules. The adapter's timer field carries the countdown to
 * WebViewLoadTimer, which cancels and clears it when it finishes.
 */
package app.episodes;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import com.jaltaria.R;

import org.jetbrains.annotations.NotNull;

import app.model.MediaItem2;
import app.selection.EpisodeSelection;
import app.util.DialogUtils;
import helpers.WindowUtils;

/**
 * Fetches the selected item by id and picks how to play it. A failed fetch shows "Error".
 */
public final class PlayButtonClickListener implements View.OnClickListener {
    public final EpisodeSelection item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public PlayButtonClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, EpisodeSelection item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The item id is sent as a string. The network work runs on Schedulers.io(), and all
        // handling below runs on the Android main thread, where the dialogs and toasts can be
        // created.
        holder.adapter.mediaRepository.fetchMedia(String.valueOf(item.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer() {
            @Override
            public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(@NotNull Object object) {
                MediaItem2 item = (MediaItem2) object;
                // Reads the first item of the first season, so at least one season with one item
                // is required. Only a non-null empty creative list counts as no stream; a null
                // list falls through to the access checks.
                if (item.getSeasons().get(0).getItems().get(0).getCreatives() != null && item.getSeasons().get(0).getItems().get(0).getCreatives().isEmpty()) {
                    DialogUtils.showNoStream(holder.adapter.context);
                    return;
                } else if (item.getPremium() == 1 && androidx.appcompat.app.f0_2.c(holder.adapter.appContext) == 1) {
                    // The rewarded ad is shown if loaded, and the episode plays right after
                    // without waiting for its empty reward callback.
                    if (holder.adapter.rewardedAd != null) holder.adapter.rewardedAd.show((android.app.Activity) holder.adapter.context, reward -> { });
                    holder.playEpisode(item);
                    return;
                } else {
                    // The web-view player setting sends every non-premium-unlocked case through
                    // the countdown sheet instead of the rules below.
                    if (holder.adapter.config.getSettings().getWebviewPlayer() == 1) {
                        Dialog sheetDialog = new Dialog(holder.adapter.context);
                        WindowManager.LayoutParams wlp = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(sheetDialog, 1, R.layout.episode_webview, false));
                        WindowUtils.copyAttributes(sheetDialog, wlp);
                        // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is
                        // MATCH_PARENT, so the sheet fills the screen.
                        wlp.gravity = 80;
                        wlp.width = -1;
                        wlp.height = -1;
                        CountDownTimer timer = new WebViewLoadTimer(PlayButtonClickListener.this, sheetDialog, item);
                        timer.start();
                        // Stored on the adapter so that WebViewLoadTimer.onFinish can cancel it
                        // and set it back to null.
                        holder.adapter.timer = timer;
                        sheetDialog.show();
                        // The attributes are set after show(), once the dialog's window is in use.
                        sheetDialog.getWindow().setAttributes(wlp);
                        return;
                    } else if (holder.adapter.config.getSettings().getWatchAdsOption() != 1 || item.getPremium() == 1 || androidx.appcompat.app.f0_2.c(holder.adapter.appContext) != 0) {
                        // Streaming mode 0 with premium 0 plays. Otherwise only premium 0 with f0_2.c ==
                        // 1 plays, and everything else is denied access.
                        if (holder.adapter.config.getSettings().getWatchAdsOption() != 0 || item.getPremium() != 0) {
                            if (androidx.appcompat.app.f0_2.c(holder.adapter.appContext) == 1 && item.getPremium() == 0) {
                                holder.playEpisode(item);
                                return;
                            } else {
                                DialogUtils.showPremiumRequired(holder.adapter.context);
                                return;
                            }
                        } else {
                            holder.playEpisode(item);
                            return;
                        }
                    } else {
                        // Reached only with watch-ads option 1, premium not 1 and f0_2.c 0; the
                        // "anime" tag is passed to playStream.
                        EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "anime");
                        return;
                    }
                }
            }

            @Override
            public final void onComplete() {

            }

            @Override
            public final void onError(@NotNull Throwable e) {
                // Any fetch error, including a failure inside the network call, ends here with a
                // short "Error" toast.
                android.widget.Toast.makeText(holder.adapter.context, "Error", android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }
}
