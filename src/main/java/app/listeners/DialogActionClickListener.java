package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.settings.SettingsActivity;

import app.episodes.EpisodeListAdapter;

/**
 * "Go Pro" in the subscribe dialog of a series' episode list (kind 4): opens the settings screen,
 * where the plans are, and closes the dialog.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EpisodeListAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;

    public DialogActionClickListener(int kind, EpisodeListAdapter.EpisodeViewHolder holder, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.adapter.context;
        context.startActivity(new Intent(context, SettingsActivity.class));
        dialog.dismiss();
    }
}
