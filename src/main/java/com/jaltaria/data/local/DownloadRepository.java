package com.jaltaria.data.local;

import android.content.Context;

import androidx.room.Room;

/**
 * Access to the download engine's store; one per process, so every reader sees the same database.
 */
public final class DownloadRepository {
    private static volatile DownloadRepository instance;

    public final DownloadDatabase source;

    private DownloadRepository(DownloadDatabase source) {
        this.source = source;
    }

    public static DownloadRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadRepository.class) {
                if (instance == null) {
                    instance = new DownloadRepository(Room.databaseBuilder(context.getApplicationContext(), DownloadDatabase.class, "downloads.db").build());
                }
            }
        }
        return instance;
    }
}
