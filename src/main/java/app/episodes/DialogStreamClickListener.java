/*
 * Opens the link of the chosen server's creative in MX Player from a movie panel's player sheet,
 * using the panel's context and settings manager, and then hides the sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.ui.listeners2.MoviePanel;
import utils.ActivityNavigator;

/**
 * MX Player button of the player sheet a movie's server opens (kind 1); index is the server.
 */
public final class DialogStreamClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit item;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public DialogStreamClickListener(MoviePanel.MovieHolder holder, AdUnit item, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MoviePanel panel = holder.panel;
        // index picks the creative of item; a value past the end of getCreatives() throws before
        // the sheet is hidden.
        ActivityNavigator.openInMxPlayer(panel.context, item.getCreatives().get(index).getLink(), item, panel.settingsManager);
        dialog.hide();
    }
}
