/*
 * Creates a fresh SearchPageSource on every create call with the factory's ApiService and
 * AppConfig, and publishes each one through sourceLiveData so holders of the factory can observe
 * which source is current.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import config.AppConfig;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

public final class SearchSourceFactory extends DataSource.Factory {

    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData;
    public final ApiService apiService;
    public final AppConfig appConfig;

    public SearchSourceFactory(ApiService apiService, AppConfig appConfig) {
        this.sourceLiveData = new MutableLiveData<>();
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public final DataSource create() {
        SearchPageSource source = new SearchPageSource(apiService, appConfig);
        // postValue may be called from any thread; observers get the source later, on the main
        // thread.
        sourceLiveData.postValue(source);
        return source;
    }
}
