package app.listeners;

import android.view.View;

import app.util.AppUtils;
import downloads.DownloadsAdapter;
import ua.AdCreative;

/**
 * "Download with 1DM" in a link's download options (kind 9): hands the link to 1DM.
 */
public final class LinkClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final DownloadsAdapter.DownloadHolder holder;
    public final AdCreative link;

    public LinkClickDispatcher(int kind, DownloadsAdapter.DownloadHolder holder, AdCreative link) {
        this.kind = kind;
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        AppUtils.downloadWith(holder.outer.context, AppUtils.ONE_DM, link.getLink());
    }
}
