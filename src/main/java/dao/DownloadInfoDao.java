/*
 * Room queries over the download_info table, whose rows are keyed by UUID: a live stream of every
 * row, a snapshot ordered by date added, and single-row lookups and writes.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import entity.DownloadInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

@Dao
public interface DownloadInfoDao {

    /**
     * Emits the whole list again whenever the table changes.
     */
    @Query("SELECT * FROM download_info")
    Flowable<List<DownloadInfo>> observeAll();

    /**
     * Blocking call; the oldest row comes first.
     */
    @Query("SELECT * FROM download_info ORDER BY dateAdded")
    List<DownloadInfo> getAll();

    /**
     * The Single fails when no row matches, while findById returns null and blocks.
     */
    @Query("SELECT * FROM download_info WHERE id = :id")
    Single<DownloadInfo> getById(UUID id);

    @Query("SELECT * FROM download_info WHERE id = :id")
    DownloadInfo findById(UUID id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadInfo info);

    @Update
    void update(DownloadInfo info);

    @Delete
    void delete(DownloadInfo info);
}
