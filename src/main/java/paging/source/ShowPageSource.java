package paging.source;

import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;
import paging.PageCallback;
import paging.PageLoadCallback;
import paging.PositionalDataSource;

/**
 * Pages getSeriesByViews results, with the Integer key being a 1-based page number.
 */
public final class ShowPageSource extends PositionalDataSource<Integer, MediaItem2> {
    public final AppConfig repository;
    public final ApiService service;

    public ShowPageSource(ApiService apiService, AppConfig appConfig) {
        this.service = apiService;
        this.repository = appConfig;
    }

    @Override
    public void loadAfter(PositionalDataSource.LoadParams loadParams, PageLoadCallback loadCallback) {
        // Fetches the page at the key itself; ShowNextCallback derives the following key.
        this.service.getSeriesByViews(this.repository.getSession().token, (Integer) loadParams.key).enqueue(new ShowNextCallback(loadCallback, loadParams));
    }

    @Override
    public void loadBefore(PositionalDataSource.LoadParams loadParams, PageLoadCallback loadCallback) {
        // Also fetches the key's own page; ShowPrevCallback derives the earlier key.
        this.service.getSeriesByViews(this.repository.getSession().token, (Integer) loadParams.key).enqueue(new ShowPrevCallback(loadCallback, loadParams));
    }

    @Override
    public void loadInitial(PositionalDataSource.BeforeLoadParams beforeLoadParams, PageCallback pageCallback) {
        // Paging starts at 1, and the initial callback hands on 2 as the next key.
        this.service.getSeriesByViews(this.repository.getSession().token, 1).enqueue(new ShowInitialCallback(pageCallback));
    }
}
