package paging.source;

import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;
import paging.PageCallback;
import paging.PageLoadCallback;
import paging.PositionalDataSource;

/**
 * Pages getSeriesLatestAdded results, with the Integer key being a 1-based page number.
 */
public final class GenrePageSource extends PositionalDataSource<Integer, MediaItem2> {
    public final AppConfig repository;
    public final ApiService service;

    public GenrePageSource(ApiService apiService, AppConfig appConfig) {
        this.service = apiService;
        this.repository = appConfig;
    }

    @Override
    public void loadAfter(PositionalDataSource.LoadParams loadParams, PageLoadCallback loadCallback) {
        // Fetches the page at the key itself; GenreNextCallback derives the following key.
        this.service.getSeriesLatestAdded(this.repository.getSession().token, (Integer) loadParams.key).enqueue(new GenreNextCallback(loadCallback, loadParams));
    }

    @Override
    public void loadBefore(PositionalDataSource.LoadParams loadParams, PageLoadCallback loadCallback) {
        // Also fetches the key's own page; GenrePrevCallback derives the earlier key.
        this.service.getSeriesLatestAdded(this.repository.getSession().token, (Integer) loadParams.key).enqueue(new GenrePrevCallback(loadCallback, loadParams));
    }

    @Override
    public void loadInitial(PositionalDataSource.BeforeLoadParams beforeLoadParams, PageCallback pageCallback) {
        // Paging starts at 1, and the initial callback hands on 2 as the next key.
        this.service.getSeriesLatestAdded(this.repository.getSession().token, 1).enqueue(new GenreInitialCallback(pageCallback));
    }
}
