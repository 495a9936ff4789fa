package downloads;

import java.util.ArrayList;

import app.util.DialogUtils;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The link a supported host gave for a download link: its first quality is downloaded in the app.
 */
public final class DirectExtractCallback implements CastPlayer.PlayerOptionsHolder {
    public final DownloadsAdapter.DownloadHolder holder;
    public final AdCreative link;

    public DirectExtractCallback(DownloadsAdapter.DownloadHolder holder, AdCreative link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(holder.outer.context);
            return;
        }
        holder.startDownload(link, links.get(0).url);
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(holder.outer.context);
    }
}
