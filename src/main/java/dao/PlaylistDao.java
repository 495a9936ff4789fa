package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import media.MediaTitleItem;

/**
 * The local watchlist of streaming titles.
 */
@Dao
public interface PlaylistDao {

    @Query("SELECT EXISTS(SELECT 1 FROM streaming_watchlist WHERE id = :id)")
    boolean contains(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MediaTitleItem item);

    @Delete
    void delete(MediaTitleItem item);
}
