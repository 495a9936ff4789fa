package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entities.FavoriteItem;
import java.util.List;

/**
 * The local favourites of movies and animes.
 */
@Dao
public interface MovieDao {

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE id = :id)")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FavoriteItem item);

    @Delete
    void delete(FavoriteItem item);

    /** The favourites of one type, "movie" or "anime". */
    @Query("SELECT * FROM favorites WHERE IFNULL(type, 'movie') = :type")
    LiveData<List<FavoriteItem>> getAll(String type);
}
