package app.listeners;

import android.view.View;

import app.util.AppUtils;
import downloads.DownloadsAdapter;
import ua.AdCreative;

/**
 * "Download with ADM" in a link's download options (kind 6): hands the link to ADM.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final DownloadsAdapter.DownloadHolder holder;
    public final AdCreative link;

    public ItemClickDispatcher(int kind, DownloadsAdapter.DownloadHolder holder, AdCreative link) {
        this.kind = kind;
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        AppUtils.downloadWith(holder.outer.context, AppUtils.ADM, link.getLink());
    }
}
