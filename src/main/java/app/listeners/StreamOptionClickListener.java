package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.util.AppUtils;
import ua.AdCreative;

/**
 * The VLC row of the player chooser of an anime episode (kind 2): plays the link at index of the
 * episode in VLC.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final DetailsPresenter.DetailsContext holder;
    public final AdUnit unit;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamOptionClickListener(int index, int kind, DetailsPresenter.DetailsContext holder, AdUnit unit, Dialog dialog) {
        this.index = index;
        this.kind = kind;
        this.holder = holder;
        this.unit = unit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdCreative link = unit.getCreatives().get(index);
        AppUtils.playWith(holder.presenter.context, AppUtils.VLC, link.getLink(), unit.getName());
        dialog.dismiss();
    }
}
