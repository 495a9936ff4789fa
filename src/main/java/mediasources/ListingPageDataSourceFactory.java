/*
 * Hands the paging library a new MoviePageSource for each list, with pages fetched from the
 * latest-added endpoint. The API key is read from settings inside the lambda, so every page
 * request uses the key current at that moment, not the key at construction.
 */
package mediasources;

import androidx.paging.DataSource;

import app.model.MediaItem2;
import app.network.ApiService;

import config.AppConfig;

/**
 * The movies latest added first (movies/latestadded), paged; each create() starts a new list.
 */
public final class ListingPageDataSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
    public final ApiService api;
    public final AppConfig settings;

    public ListingPageDataSourceFactory(ApiService api, AppConfig settings) {
        this.api = api;
        this.settings = settings;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new MoviePageSource(page -> api.getMoviesLatestAdded(settings.getSettings().apiKey, page));
    }
}
