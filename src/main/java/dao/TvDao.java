/*
 * Room access to the serie_favorites table: an EXISTS check by id, an insert that replaces a
 * conflicting row, a delete, and a LiveData of every row.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import model.WatchedMedia;
import java.util.List;

/**
 * The local favourites of series.
 */
@Dao
public interface TvDao {

    /**
     * EXISTS yields 1 or 0, which Room maps to the boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM serie_favorites WHERE id = :id)")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WatchedMedia serie);

    @Delete
    void delete(WatchedMedia serie);

    @Query("SELECT * FROM serie_favorites")
    LiveData<List<WatchedMedia>> getAll();
}
