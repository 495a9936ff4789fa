/*
 * Feeds one media type's list to the paging library page by page. Each request goes through
 * ApiClient's service with type, the apiKey from appConfig.getSettings() read per call, and the
 * Integer page key. ShowPageCallback starts forward paging at key 2 after loadInitial, and the
 * after and before callbacks then derive each further key from the one just requested.
 */
package app.paging.feed;

import app.network.ApiClient;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getTypedGenreMedia for type. loadAfter hands results to ShowAfterCallback and loadBefore to
 * ShowLoadCallback, so each follows that class's key rule.
 */
public final class ShowPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String type;

    public ShowPositionalSource(String mediaType, AppConfig appPrefs) {
        appConfig = appPrefs;
        type = mediaType;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ApiClient.getService().getTypedGenreMedia(type, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ShowAfterCallback(loadCallback, loadParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        // ShowLoadCallback reports no earlier key once the key is 1 or lower, so backward paging
        // ends there.
        ApiClient.getService().getTypedGenreMedia(type, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ShowLoadCallback(loadCallback, loadParams));
    }

    /**
     * loadInitial always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams params, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ApiClient.getService().getTypedGenreMedia(type, appConfig.getSettings().apiKey, 1).enqueue(new ShowPageCallback(loadCallback));
    }
}
