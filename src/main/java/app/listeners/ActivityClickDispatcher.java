package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;

/**
 * "Go Pro" in the watch-to-unlock dialog of the episode screen (kind 12): opens the settings
 * screen, where the plans are, and closes the dialog.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final EpisodeDetailsActivity activity;
    public final Dialog dialog;

    public ActivityClickDispatcher(int kind, EpisodeDetailsActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        dialog.dismiss();
    }
}
