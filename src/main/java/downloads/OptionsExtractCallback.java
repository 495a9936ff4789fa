/*
 * Receives the result of resolving a supported host's page and turns it into a download. With no
 * links, or on error, the user sees the no-stream message; otherwise a three-item dialog offers
 * two external download managers or the app's own download, all for the first link only. The
 * holder supplies the context and, for the app's own choice, the file naming of startDownload.
 */
package downloads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.DialogUtils;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The link a supported host gave for a download link, with external download managers allowed:
 * the user picks ADM, 1DM or this app for its first quality.
 */
public final class OptionsExtractCallback implements CastPlayer.PlayerOptionsHolder {
    public final DownloadsAdapter.DownloadHolder holder;
    public final AdCreative link;

    public OptionsExtractCallback(DownloadsAdapter.DownloadHolder holder, AdCreative link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        Context context = holder.outer.context;
        // A null or empty list is treated like a failed resolve.
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(context);
            return;
        }
        // Only the first entry is used; multiQuality is not read.
        String url = links.get(0).url;
        String[] options = {context.getString(R.string.download_with_adm), context.getString(R.string.download_with_1dm),
                context.getString(R.string.download_with_app)};
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.download_options)
                .setItems(options, (dialog, which) -> {
                    // which follows the options order: 0 is ADM, 1 is 1DM, and 2 downloads in the
                    // app.
                    if (which == 0) {
                        AppUtils.downloadWith(context, AppUtils.ADM, url);
                    } else if (which == 1) {
                        AppUtils.downloadWith(context, AppUtils.ONE_DM, url);
                    } else {
                        // Named after the title and the link's server, through the holder's
                        // startDownload.
                        holder.startDownload(link, url);
                    }
                })
                .show();
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(holder.outer.context);
    }
}
