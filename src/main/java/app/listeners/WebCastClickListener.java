package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.util.AppUtils;
import ua.AdCreative;

/**
 * The Web Video Caster row of the player chooser of an anime episode (kind 0): hands the link at
 * index of the episode to Web Video Caster.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final DetailsPresenter.DetailsContext holder;
    public final AdUnit unit;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public WebCastClickListener(DetailsPresenter.DetailsContext holder, AdUnit unit, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.unit = unit;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AdCreative link = unit.getCreatives().get(index);
        AppUtils.playWith(holder.presenter.context, AppUtils.WEB_VIDEO_CASTER, link.getLink(), unit.getName());
        dialog.dismiss();
    }
}
