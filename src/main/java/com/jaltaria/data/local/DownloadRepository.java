package com.jaltaria.data.local;

import android.content.Context;

import androidx.room.Room;

import entity.DownloadInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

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

    public Flowable<List<DownloadInfo>> observeAll() {
        return source.dao().observeAll();
    }

    /** Emits the download with this id; fails with EmptyResultSetException when there is none. */
    public Single<DownloadInfo> getInfoById(UUID id) {
        return source.dao().getById(id);
    }

    /** Every download, read on the calling thread (not the main one). */
    public List<DownloadInfo> getAllInfo() {
        return source.dao().getAll();
    }

    public Completable addInfo(DownloadInfo info) {
        return Completable.fromAction(() -> source.dao().insert(info)).subscribeOn(Schedulers.io());
    }

    /**
     * Saves the download in the background, after the saves asked before (on the single scheduler, where
     * DownloadManager.runTask waits for them). When its file name or folder changed, the file already
     * written under the old name is renamed by the caller; when its url changed the progress is
     * reset, since the bytes belong to the old address.
     */
    public void updateInfo(DownloadInfo info, boolean urlChanged, boolean fileChanged) {
        if (urlChanged) {
            info.downloadedBytes = 0;
            info.totalBytes = -1;
        }
        Completable.fromAction(() -> source.dao().update(info)).subscribeOn(Schedulers.single()).subscribe(() -> { }, error -> { });
    }

    public Completable deleteInfo(DownloadInfo info) {
        return Completable.fromAction(() -> source.dao().delete(info)).subscribeOn(Schedulers.io());
    }
}
