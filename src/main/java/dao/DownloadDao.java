package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import entities.MediaEntry;

/**
 * The titles saved from the downloads list, apart from the download engine's own table
 * (DownloadInfoDao).
 */
@Dao
public interface DownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MediaEntry entry);
}
