package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.util.AppUtils;
import ua.AdCreative;

/**
 * The MX Player row of the player chooser of an anime episode (kind 1): plays the link at index of
 * the episode in MX Player.
 */
public final class StreamDialogClickListener implements View.OnClickListener {
    public final DetailsPresenter.DetailsContext holder;
    public final AdUnit unit;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamDialogClickListener(int index, int kind, Dialog dialog, AdUnit unit, DetailsPresenter.DetailsContext holder) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.unit = unit;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AdCreative link = unit.getCreatives().get(index);
        AppUtils.playWith(holder.presenter.context, AppUtils.MX_PLAYER, link.getLink(), unit.getName());
        dialog.dismiss();
    }
}
