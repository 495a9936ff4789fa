package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.settings.SettingsActivity;

import app.episodes.EpisodeAdapter;

/**
 * Buttons of small dialogs. Kind 2: "Go Pro" in an episode row's subscribe dialog opens the
 * settings screen, where the plans are. Kind 22: the suggestion form needs an account, so the
 * warning's button opens the login screen. Kind 3: declining the privacy notice closes it. Each
 * kind then dismisses the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Dialog dialog;

    public DialogButtonListener(int kind, EpisodeAdapter.EpisodeViewHolder holder, Dialog dialog) {
        this.kind = kind;
        this.target = holder;
        this.dialog = dialog;
    }

    public DialogButtonListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.target = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                Context context = ((EpisodeAdapter.EpisodeViewHolder) target).adapter.context;
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            }
            case 22: {
                Context context = dialog.getContext();
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
            }
            default:
                break;
        }
        dialog.dismiss();
    }
}
