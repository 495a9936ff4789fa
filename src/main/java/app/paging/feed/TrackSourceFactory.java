package app.paging.feed;

import config.AppConfig;
import episode.Episode;

/**
 * Each a() call builds a new TrackPositionalSource sharing this category and config.
 */
public final class TrackSourceFactory extends y4.d_2.b_2<Integer, Episode> {
    public final AppConfig dataSource;
    public final String category;

    public TrackSourceFactory(String str, AppConfig ap) {
        dataSource = ap;
        category = str;
    }

    @Override
    public final y4.d_2<Integer, Episode> a() {
        return new TrackPositionalSource(category, dataSource);
    }
}
