package model;

import entity.DownloadInfo;

import java.util.UUID;

/**
 * A row of the download manager's list. path is where the finished file lies; it has no text
 * while the download has not finished.
 */
public final class DownloadItem {

    public UUID id;

    public String path;

    /** The download the row shows. */
    public DownloadInfo info;
}
