/*
 * Creates a new ApiPageDataSource for each create call. It announces each new source through
 * sourceLiveData so that observers always get the latest instance.
 */
package app.paging2;

import androidx.lifecycle.MutableLiveData;
import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public final class ApiPageDataSourceFactory extends DataSource.Factory {

    public final ApiService api;
    public final AppConfig appConfig;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public ApiPageDataSourceFactory(ApiService api, AppConfig appConfig) {
        this.api = api;
        this.appConfig = appConfig;
    }

    @Override
    public final DataSource create() {
        final ApiPageDataSource apiDataSource = new ApiPageDataSource(api, appConfig);
        // postValue works from a non-main thread, but it delivers asynchronously. Observers can
        // therefore briefly hold the source being replaced.
        sourceLiveData.postValue(apiDataSource);
        return apiDataSource;
    }
}
