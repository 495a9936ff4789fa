/*
 * Hands the first resolved link to Web Video Caster through AppUtils.playWith, titled with the
 * media's title and launched from the activity reached through the callback's owner, selector and
 * fragment, then closes the chooser dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.SessionQualityChoiceCallback;
import app.model.MediaItem2;
import app.util.AppUtils;
import servers.ServerEntry;

/**
 * The Web Video Caster row of the cast player screen's resolved qualities (kind 4): hands the
 * first quality to Web Video Caster.
 */
public final class ChoiceClickListener4 implements View.OnClickListener {
    public final SessionQualityChoiceCallback callback;
    public final ArrayList<ServerEntry> links;
    public final MediaItem2 media;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener4(SessionQualityChoiceCallback callback, ArrayList<ServerEntry> links, MediaItem2 media, Dialog dialog, int kind) {
        this.callback = callback;
        this.links = links;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Index 0 is read whatever row was tapped, so the links list must hold at least one entry
        // when the click arrives; an empty list throws here before the dialog closes.
        AppUtils.playWith(callback.owner.selector.fragment.activity, AppUtils.WEB_VIDEO_CASTER, links.get(0).url, media.getTitle());
        // The dialog closes only after the hand-off call returns.
        dialog.dismiss();
    }
}
