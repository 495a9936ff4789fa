package com.jaltaria.data.local;

import androidx.room.RoomDatabase;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.HistoryDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.TvDao;

/**
 * Room database for the app; Room generates the implementation, and each abstract method returns
 * one DAO.
 */
public abstract class EasyPlexDatabase extends RoomDatabase {


    public abstract HistoryDao historyDao();

    public abstract DownloadDao downloadDao();

    public abstract MovieDao movieDao();

    public abstract CastDao castDao();

    public abstract PlaylistDao playlistDao();

    public abstract AnimeDao animeDao();

    public abstract TvDao tvDao();
}
