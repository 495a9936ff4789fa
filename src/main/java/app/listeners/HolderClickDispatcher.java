package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.settings.SettingsActivity;

import app.cast.ui.PlayerFragment;

/**
 * "Go Pro" in the subscribe dialog of the player's episode list (kind 12): opens the settings
 * screen, where the plans are, and closes the dialog.
 */
public final class HolderClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PlayerFragment.EpisodeHolder holder;
    public final Dialog dialog;

    public HolderClickDispatcher(int kind, PlayerFragment.EpisodeHolder holder, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.outer.context;
        context.startActivity(new Intent(context, SettingsActivity.class));
        dialog.dismiss();
    }
}
