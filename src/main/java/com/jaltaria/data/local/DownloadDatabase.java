package com.jaltaria.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.DownloadInfoDao;

import entity.DownloadInfo;

/**
 * The download engine's own store, apart from the app's EasyPlexDatabase.
 */
@Database(entities = {DownloadInfo.class}, version = 1, exportSchema = false)
public abstract class DownloadDatabase extends RoomDatabase {

    public abstract DownloadInfoDao dao();
}
