package com.jaltaria.ui.animes;

import app.model.MediaItem2;
import models.AnimeSource;

/**
 * The anime screen, the episode being played and the anime it belongs to, handed to the link
 * extractor callbacks (AnimeSourceListener, AnimeQualityListener).
 */
public final class AnimeDetailsListener {
    public final AnimeDetailsActivity activity;
    public final AnimeSource source;
    public final MediaItem2 mediaItem;

    public AnimeDetailsListener(AnimeDetailsActivity activity, AnimeSource source, MediaItem2 mediaItem) {
        this.activity = activity;
        this.source = source;
        this.mediaItem = mediaItem;
    }
}
