/*
 * Describes one row of the Room table history as an immutable value. Room fills the four columns
 * through the constructor and reads them back through the getters, and id is the non-null primary
 * key.
 */
package app.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A title in the local watch history. Room builds rows through the constructor.
 */
@Entity(tableName = "history")
public final class HistoryItem {

    /**
     * Room treats two items with the same id as the same row, so the id must be unique within the
     * history table.
     */
    @PrimaryKey
    @NonNull
    private final String id;

    private final String tmdbId;

    private final String title;

    private final String posterPath;

    /**
     * Room matches each parameter to a field by name. Only id is marked non-null.
     */
    public HistoryItem(@NonNull String id, String tmdbId, String title, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.posterPath = posterPath;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTmdbId() {
        return tmdbId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getPosterPath() {
        return posterPath;
    }
}
