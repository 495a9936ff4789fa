package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

import app.media.Episode;
import episodes.SettingsDialogController;

/**
 * "Watch an ad" in an unlock dialog. Kind 7, on the episode screen: the ad of the screen's network
 * (AdDialogClickListener kind 7) plays the episode once watched. Kind 2, in the subscribe dialog of
 * the settings dialog's rows, for which no rewarded network has a listener: the dialog closes.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Episode episode;
    private final String type;
    private final Dialog dialog;

    public WatchAdsClickListener(EpisodeDetailsActivity activity, Episode episode, String type, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.episode = episode;
        this.type = type;
        this.dialog = dialog;
    }

    public WatchAdsClickListener(SettingsDialogController.SettingsDialogClickHandler holder, Episode episode, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.episode = episode;
        this.type = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            new AdDialogClickListener(owner, episode, type, dialog, 7).onClick(view);
            return;
        }
        dialog.dismiss();
    }
}
