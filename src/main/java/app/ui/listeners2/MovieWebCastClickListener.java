package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.util.AppUtils;

/**
 * The Web Video Caster row of the player chooser of a series episode (kind 0): hands the link at
 * index of the episode to Web Video Caster.
 */
public final class MovieWebCastClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit unit;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public MovieWebCastClickListener(MoviePanel.MovieHolder holder, AdUnit unit, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.unit = unit;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playWith(holder.panel.context, AppUtils.WEB_VIDEO_CASTER, unit.getCreatives().get(index).getLink(), unit.getName());
        dialog.dismiss();
    }
}
