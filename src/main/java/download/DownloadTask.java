package download;

import app.download.DownloadManager;

import java.util.UUID;

/**
 * A download of the download manager's list that can be started from its row.
 */
public final class DownloadTask {
    public final DownloadManager manager;
    public final UUID id;

    public DownloadTask(DownloadManager manager, UUID id) {
        this.manager = manager;
        this.id = id;
    }

    /**
     * Starts the download, or queues it while the most downloads the settings allow are running.
     */
    public void start() {
        manager.runTask(id);
    }
}
