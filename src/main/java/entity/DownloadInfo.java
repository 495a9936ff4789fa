package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One download of the download engine. statusCode follows HTTP: below 200 pending or running
 * (192), 200 finished, 400 and above failed.
 */
@Entity(tableName = "download_info")
public class DownloadInfo {
    @PrimaryKey
    @NonNull
    public UUID id = UUID.randomUUID();

    public String fileName;

    public int statusCode;

    public String statusMsg;

    public String url;

    /** The folder the file is written to; null means the app's download folder. */
    public String dirPath;

    public String description;

    public String checksum;

    /** The User-Agent its requests send; null sends the client's own. */
    public String userAgent;

    /** The Referer its requests send; null sends none. */
    public String referer;

    /** The number of pieces chosen for it in the add dialog. */
    public int numPieces = 1;

    public boolean unmeteredConnectionsOnly;

    public boolean retry;

    public long totalBytes = -1;

    public long downloadedBytes;

    public long dateAdded;
}
