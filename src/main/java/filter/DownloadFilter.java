package filter;

import app.download.DownloadManager;

/**
 * The downloads screen's access to the download manager.
 */
public final class DownloadFilter {
    public final DownloadManager downloadManager;

    public DownloadFilter(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }
}
