package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A title saved to a local list from a list screen. Callers only pass it to the store, so it
 * holds just its key.
 */
@Entity(tableName = "media_entries")
public final class MediaEntry {

    @PrimaryKey
    @NonNull
    private final String id;

    public MediaEntry(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public final String getId() {
        return id;
    }
}
