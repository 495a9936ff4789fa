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
}
