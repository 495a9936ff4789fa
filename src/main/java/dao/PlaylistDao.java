/*
 * Room access to the streaming_watchlist table: a membership check by id, an insert that replaces
 * on conflict, a delete, and a LiveData of every row.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import media.MediaTitleItem;
import java.util.List;

/**
 * The local watchlist of streaming titles.
 */
@Dao
public interface PlaylistDao {

    @Query("SELECT EXISTS(SELECT 1 FROM streaming_watchlist WHERE id = :id)")
    boolean contains(int id);

    /**
     * Adding a title that is already listed replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MediaTitleItem item);

    @Delete
    void delete(MediaTitleItem item);

    @Query("SELECT * FROM streaming_watchlist")
    LiveData<List<MediaTitleItem>> getAll();
}
