package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.models.HistoryItem;

import java.util.List;

import models.AnimeSource;

/**
 * What was watched: the titles in the history list and, for series and animes, the episode
 * played last ("continue watching", one row a show).
 */
@Dao
public interface HistoryDao {

    /**
     * Watching a title again replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryItem item);

    @Delete
    void delete(HistoryItem item);

    /**
     * The titles of the history list, the one watched last first, as they change.
     */
    @Query("SELECT * FROM history ORDER BY rowid DESC")
    LiveData<List<HistoryItem>> getAll();

    @Query("DELETE FROM history")
    void deleteAll();

    @Query("DELETE FROM episode_history")
    void deleteEpisodes();

    /**
     * Playing another episode of a show replaces the show's row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnimeSource episode);

    @Delete
    void delete(AnimeSource episode);

    /**
     * The episode played last of show {@code id}; type is "1" for series and "anime" for animes.
     * Holds null while there is none.
     */
    @Query("SELECT * FROM episode_history WHERE id = :id AND type = :type")
    LiveData<AnimeSource> getResume(int id, String type);
}
