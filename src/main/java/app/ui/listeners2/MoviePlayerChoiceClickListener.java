package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import ua.AdCreative;

/**
 * The in-app player row of the player chooser of a series episode: plays the link at index of the
 * episode in the app.
 */
public final class MoviePlayerChoiceClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit unit;
    public final int position;
    public final int index;
    public final Dialog dialog;

    public MoviePlayerChoiceClickListener(MoviePanel.MovieHolder holder, AdUnit unit, int position, int index, Dialog dialog) {
        this.holder = holder;
        this.unit = unit;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdCreative link = unit.getCreatives().get(index);
        holder.startStream(position, unit, link, link.getLink());
        dialog.dismiss();
    }
}
