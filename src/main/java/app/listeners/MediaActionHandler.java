package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;

/**
 * "Go Pro" in the subscribe dialog of the anime screen (kind 1): opens the settings screen,
 * where the plans are, and closes the dialog.
 */
public final class MediaActionHandler implements View.OnClickListener {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public MediaActionHandler(int kind, AnimeDetailsActivity activity, Dialog dialog) {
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
