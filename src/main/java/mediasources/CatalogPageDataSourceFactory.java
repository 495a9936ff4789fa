package mediasources;

import androidx.paging.DataSource;

import app.model.MediaItem2;
import app.network.ApiService;

import config.AppConfig;

/**
 * All movies of the genre catalogue (genres/movies/all), paged; each create() starts a new list.
 */
public final class CatalogPageDataSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
    public final ApiService api;
    public final AppConfig settings;

    public CatalogPageDataSourceFactory(ApiService api, AppConfig settings) {
        this.api = api;
        this.settings = settings;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new MoviePageSource(page -> api.getMovieGenresAll(settings.getSettings().apiKey, page));
    }
}
