/*
 * Handles a tap on a list item. Kind 0 starts a stream for an AdUnit when streaming is enabled,
 * and any other kind decides how an Episode is played. For episodes the checks run in a fixed
 * order and the first match wins: no videos, premium with the authManager check, webview player,
 * watch-ads offer, free play, then a subscription-required dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import app.model.AdUnit;
import app.media.Episode;
import app.episodes.EpisodeWebviewTimer;
import episodes.SettingsDialogController;
import episodes.SettingsDialogController.SettingsDialogClickHandler;
import app.ui.callbacks2.ClickHandler;
import app.util.DialogUtils;
import helpers.WindowUtils;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Adapter position, passed unchanged to whichever handler ends up starting playback.
     */
    public final int position;
    /**
     * Must match kind: cast to DetailsPresenter.DetailsContext for kind 0 and to
     * SettingsDialogClickHandler for any other kind.
     */
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * An AdUnit for kind 0, an Episode otherwise.
     */
    public final Object item;

    public ItemActionClickListener(RecyclerView.ViewHolder viewHolder, Object item, int position, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) viewHolder;
                final AdUnit adUnit = (AdUnit) item;
                // Only getEnableStream() == 1 lets the stream start; 0 or any other value shows
                // the not-available toast.
                if (adUnit.getEnableStream() != 1) {
                    Context context = detailsContext.presenter.context;
                    Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    detailsContext.onStreamSelected(adUnit, this.position);
                    return;
                }
            default:
                SettingsDialogClickHandler holder = (SettingsDialogClickHandler) viewHolder;
                Episode episode = (Episode) item;
                int i2 = position;
                int i3 = SettingsDialogClickHandler.INIT_STATE;
                // An episode with an empty video list never reaches the premium or ad checks
                // below.
                if (episode.getVideos().isEmpty()) {
                    DialogUtils.showNoStream(holder.controller.context);
                } else if (episode.getPremium().intValue() == 1 && androidx.appcompat.app.f0_2.c(holder.controller.authManager) == 1) {
                    holder.controller.tokenManager.getAuth();
                    holder.playEpisode(episode, i2);
                } else if (holder.controller.settingsManager.getSettings().getWebviewPlayer() == 1) {
                    Dialog dialog = new Dialog(holder.controller.context);
                    WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.episode_webview, false));
                    WindowUtils.copyAttributes(dialog, params);
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                    // window anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    SettingsDialogController controller = holder.controller;
                    // The started timer is stored on the controller, replacing whatever reference
                    // was there, before the dialog is shown.
                    controller.countDownTimer = new EpisodeWebviewTimer(holder, dialog, episode, i2).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (holder.controller.settingsManager.getSettings().getWatchAdsOption() == 1 && episode.getPremium().intValue() != 1 && androidx.appcompat.app.f0_2.c(holder.controller.authManager) == 0) {
                    Dialog dialog = new Dialog(holder.controller.context);
                    WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_subscribe, false));
                    WindowUtils.copyAttributes(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    View ln = dialog.findViewById(R.id.view_watch_ads_to_play);
                    View lState = dialog.findViewById(R.id.text_view_go_pro);
                    ln.setOnClickListener(new WatchAdsClickListener(holder, episode, i2, dialog, 2));
                    lState.setOnClickListener(new ClickHandler(2, holder, dialog));
                    androidx.appcompat.app.f0_2.j(dialog, 5, dialog.findViewById(R.id.bt_close), params);
                } else if (holder.controller.settingsManager.getSettings().getWatchAdsOption() == 0 && episode.getPremium().intValue() == 0) {
                    holder.playEpisode(episode, i2);
                } else if (androidx.appcompat.app.f0_2.c(holder.controller.authManager) == 1 && episode.getPremium().intValue() == 0) {
                    holder.playEpisode(episode, i2);
                } else {
                    // Reached, for example, by a premium episode when the authManager check is not
                    // 1 and the webview player is off.
                    DialogUtils.showSubscriptionRequired(holder.controller.context);
                }
                return;
        }
    }
}
