/*
 * Feeds Episode items of one media type to the paging library page by page through getMediaByType,
 * sending type, the apiKey from appConfig.getSettings() read on each call, and the Integer page
 * key. TrackPageCallback sets key 2 for the first loadAfter, and TrackAfterCallback and
 * TrackLoadCallback derive each further key from the requested one.
 */
package app.paging.feed;

import app.network.ApiClient;
import config.AppConfig;
import app.media.Episode;

/**
 * Pages getMediaByType for type. loadAfter hands results to TrackAfterCallback and loadBefore to
 * TrackLoadCallback, so each follows that class's key rule.
 */
public final class TrackPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, Episode> {
    public final AppConfig appConfig;
    public final String type;

    public TrackPositionalSource(String mediaType, AppConfig appPrefs) {
        appConfig = appPrefs;
        type = mediaType;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ApiClient.getService().getMediaByType(type, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new TrackAfterCallback(loadCallback, loadParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        // TrackLoadCallback gives no earlier key for a key of 1 or lower, which ends backward
        // paging.
        ApiClient.getService().getMediaByType(type, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new TrackLoadCallback(loadCallback, loadParams));
    }

    /**
     * loadInitial always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams params, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        // LoadInitialParams are not read.
        ApiClient.getService().getMediaByType(type, appConfig.getSettings().apiKey, 1).enqueue(new TrackPageCallback(loadCallback));
    }
}
