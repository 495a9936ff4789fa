package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.ResumeResponse;

/**
 * Where playback stopped, one row a movie or episode id.
 */
@Dao
public interface ResumeDao {

    /**
     * A newer position for the same id replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResumeResponse resume);

    /**
     * The position saved for {@code id}; holds null while there is none.
     */
    @Query("SELECT * FROM resume WHERE id = :id")
    LiveData<ResumeResponse> getResume(int id);

    /**
     * The same, for the id the player keeps: a title's, or a download's (not a number).
     */
    @Query("SELECT * FROM resume WHERE id = :id")
    LiveData<ResumeResponse> getResume(String id);

    /**
     * The position saved for the episode of that TMDB id, which the player keeps under its series' id.
     */
    @Query("SELECT * FROM resume WHERE imdbId = :episodeTmdb")
    LiveData<ResumeResponse> getEpisodeResume(String episodeTmdb);

    @Query("DELETE FROM resume")
    void deleteAll();
}
