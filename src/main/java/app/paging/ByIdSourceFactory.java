/*
 * Builds a new ByIdPageSource on each create call, giving it the factory's ApiService and
 * AppConfig, and publishes that source through sourceLiveData so holders of the factory can
 * observe which source is current.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import config.AppConfig;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

public final class ByIdSourceFactory extends DataSource.Factory {

    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData;
    public final ApiService apiService;
    public final AppConfig appConfig;

    public ByIdSourceFactory(ApiService apiService, AppConfig appConfig) {
        this.sourceLiveData = new MutableLiveData<>();
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public final DataSource create() {
        ByIdPageSource source = new ByIdPageSource(apiService, appConfig);
        // postValue may be called from any thread; observers get the source later, on the main
        // thread.
        sourceLiveData.postValue(source);
        return source;
    }
}
