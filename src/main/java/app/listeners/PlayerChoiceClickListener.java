package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import ua.AdCreative;

/**
 * The in-app player row of the player chooser of an anime episode: plays the link at index of the
 * episode in the app.
 */
public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final int position;
    public final int index;
    public final Dialog dialog;
    public final AdUnit unit;
    public final DetailsPresenter.DetailsContext holder;

    public PlayerChoiceClickListener(int position, int index, Dialog dialog, AdUnit unit, DetailsPresenter.DetailsContext holder) {
        this.position = position;
        this.index = index;
        this.dialog = dialog;
        this.unit = unit;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AdCreative link = unit.getCreatives().get(index);
        holder.startStream(position, unit, link, link.getLink());
        dialog.dismiss();
    }
}
