/*
 * Handles the user's choice in the quality list. The which index points into the same link list
 * whose labels built the dialog. With the player chooser setting on, it opens a full-screen bottom
 * sheet whose four player options and close button each get a listener that carries the chosen
 * index, the links, the episode and the sheet. Otherwise it plays the chosen link's url right away
 * through the owning holder.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jaltaria.R;

import app.listeners.DismissDialogClickListener;
import app.listeners.StreamPlayerClickListener;
import app.listeners.VlcPlaybackClickListener;
import app.media.Episode;
import helpers.WindowUtils;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final ArrayList qualities;
    public final QualitySelectionCallback owner;
    public final Episode item;

    public QualityChoiceListener(QualitySelectionCallback owner, ArrayList qualities, Episode item) {
        this.owner = owner;
        this.qualities = qualities;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The entries are servers.ServerEntry objects; QualitySelectionCallback builds its label
        // list from them in the same order.
        ArrayList<servers.ServerEntry> directLinks = this.qualities;
        Episode episode = this.item;
        QualitySelectionCallback owner = this.owner;
        // The view holder is reached through the callback that opened the dialog, not kept
        // directly.
        EpisodeAdapter.EpisodeViewHolder holder = owner.holder;
        // Picker mode 1 shows the player sheet. Any other mode plays the chosen link's url at once.
        if (holder.adapter.config.getSettings().getPlayerChooser() == 1) {
            Dialog sheet = new Dialog(holder.adapter.context);
            WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(sheet, 1, R.layout.dialog_bottom_stream, false));
            WindowUtils.copyAttributes(sheet, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) sheet.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) sheet.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = (LinearLayout) sheet.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) sheet.findViewById(R.id.webCast);

            // Every option gets the same which, links and episode, so the selected player opens
            // the quality the user picked.
            vlc.setOnClickListener(new StreamPlayerClickListener(owner, directLinks, which, episode, sheet, 3));
            mxPlayer.setOnClickListener(new EpisodeMxPlayerClickListener(owner, directLinks, which, episode, sheet, 2));
            webCast.setOnClickListener(new EpisodeWebCastClickListener(which, 1, sheet, owner, episode, directLinks));
            easyplex.setOnClickListener(new VlcPlaybackClickListener(which, 3, sheet, owner, episode, directLinks));

            // The sheet must be shown before getWindow().setAttributes takes effect on its window.
            sheet.show();
            sheet.getWindow().setAttributes(params);

            View closeButton = sheet.findViewById(R.id.bt_close);
            // The close button only dismisses the sheet and plays nothing.
            closeButton.setOnClickListener(new DismissDialogClickListener(sheet, 4));
            sheet.show();
            sheet.getWindow().setAttributes(params);
            return;
        }
        // The first argument is 0, the same value QualitySelectionCallback passes for a single
        // link.
        holder.onQualitySelected(0, episode, (directLinks.get(which)).url);
    }
}
