package dao;

import androidx.room.Dao;

/**
 * No caller keeps cast members locally; they always come from the server.
 */
@Dao
public interface CastDao {
}
