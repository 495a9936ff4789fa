/*
 * Builds a fresh AlternatePageDataSource whenever the paging library asks for one. It publishes
 * each new source through sourceLiveData so that observers can reach the source currently in use.
 */
package app.paging2;

import androidx.lifecycle.MutableLiveData;
import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public final class AlternatePageDataSourceFactory extends DataSource.Factory {

    public final ApiService api;
    public final AppConfig appConfig;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public AlternatePageDataSourceFactory(ApiService api, AppConfig appConfig) {
        this.api = api;
        this.appConfig = appConfig;
    }

    @Override
    public final DataSource create() {
        final AlternatePageDataSource apiDataSource = new AlternatePageDataSource(api, appConfig);
        // postValue is used because create can run on a background thread. The value reaches
        // observers later on the main thread, so they may briefly still see the previous source.
        sourceLiveData.postValue(apiDataSource);
        return apiDataSource;
    }
}
