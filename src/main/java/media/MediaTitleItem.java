package media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A streaming title on the local watchlist (kept when online favourites are off). Room builds
 * rows through the constructor.
 */
@Entity(tableName = "streaming_watchlist")
public final class MediaTitleItem {

    @PrimaryKey
    @NonNull
    private final String id;

    private final String tmdbId;

    private final String backdropPath;

    private final String title;

    private final String posterPath;

    /**
     * Empty for titles added from the details screen.
     */
    private final String link;

    public MediaTitleItem(@NonNull String id, String tmdbId, String backdropPath, String title, String posterPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.posterPath = posterPath;
        this.link = link;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final String getTmdbId() {
        return tmdbId;
    }

    public final String getBackdropPath() {
        return backdropPath;
    }

    public final String getTitle() {
        return title;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final String getLink() {
        return link;
    }
}
