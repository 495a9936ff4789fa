/*
 * Hands the paging library a new MoviePageSource for each list, with pages fetched from the
 * by-rating endpoint. The API key is read from settings inside the lambda, so every page request
 * uses the key current at that moment, not the key at construction.
 */
package mediasources;

import androidx.paging.DataSource;

import app.model.MediaItem2;
import app.network.ApiService;

import config.AppConfig;

/**
 * The movies by rating (movies/byrating), paged; each create() starts a new list.
 */
public final class BrowsePageDataSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
    public final ApiService api;
    public final AppConfig settings;

    public BrowsePageDataSourceFactory(ApiService api, AppConfig settings) {
        this.api = api;
        this.settings = settings;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new MoviePageSource(page -> api.getMoviesByRating(settings.getSettings().apiKey, page));
    }
}
