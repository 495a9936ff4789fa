package dao;

import androidx.room.Dao;

/**
 * Nothing is kept apart for animes: their favourites are in MovieDao and their last episodes in
 * HistoryDao.
 */
@Dao
public interface AnimeDao {
}
