/*
 * Declares the Room database. The seven entity classes in the annotation form its tables at schema
 * version 1, and no schema file is exported. Room's generated subclass implements the eight
 * abstract DAO accessors, which are the only way to reach the data.
 */
package com.jaltaria.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.HistoryDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.ResumeDao;
import dao.TvDao;

import app.model.ResumeResponse;

import app.models.HistoryItem;

import entities.FavoriteItem;
import entities.MediaEntry;

import media.MediaTitleItem;

import model.WatchedMedia;

import models.AnimeSource;

/**
 * Raising version needs a migration or a destructive fallback where the database is built, or Room
 * fails to open an existing file.
 */
@Database(entities = {HistoryItem.class, AnimeSource.class, ResumeResponse.class, FavoriteItem.class, WatchedMedia.class, MediaTitleItem.class, MediaEntry.class}, version = 1, exportSchema = false)
public abstract class EasyPlexDatabase extends RoomDatabase {


    public abstract HistoryDao historyDao();

    public abstract DownloadDao downloadDao();

    public abstract MovieDao movieDao();

    public abstract CastDao castDao();

    public abstract PlaylistDao playlistDao();

    public abstract AnimeDao animeDao();

    public abstract TvDao tvDao();

    public abstract ResumeDao resumeDao();
}
