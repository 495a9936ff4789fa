package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import app.media.Episode;

/**
 * Pages getMediaByType for category. c hands results to TrackAfterCallback and d to
 * TrackLoadCallback, so each follows that class's key rule.
 */
public final class TrackPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, Episode> {
    public final AppConfig dataSource;
    public final String category;

    public TrackPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadInitialParams, androidx.paging.PageKeyedDataSource.LoadCallback initialCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSettings().apiKey, (Integer) loadInitialParams.key).enqueue(new TrackAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSettings().apiKey, (Integer) loadParams.key).enqueue(new TrackLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams beforeLoadParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSettings().apiKey, 1).enqueue(new TrackPageCallback(loadCallback));
    }
}
