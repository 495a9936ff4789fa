package app.download;

import entity.DownloadInfo;

import java.util.UUID;

/**
 * What a screen hears from the download engine. Every method has an empty body, so a listener
 * overrides only what it shows.
 */
public interface DownloadListener {

    /** Nothing is running or queued any more. */
    default void onAllTasksFinished() {
    }

    /** Downloads were added or changed their state. */
    default void onDownloadsChanged() {
    }

    /** Downloads were removed. */
    default void onDownloadsCleared() {
    }

    /** Progress of a running download moved on. */
    default void onUpdate() {
    }

    /** A change to the download with this id failed (fileName may be null when it was not loaded). */
    default void onError(UUID id, String fileName, Throwable error) {
    }

    /** The download's info was read; info is null and error set when reading failed. */
    default void onInfo(UUID id, DownloadInfo info, Throwable error) {
    }
}
