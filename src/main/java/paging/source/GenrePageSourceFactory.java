/*
 * Makes a new GenrePageSource every time the paging library asks, giving each the same ApiService
 * and AppConfig, and publishes it through sourceLiveData.
 */
package paging.source;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public final class GenrePageSourceFactory extends DataSource.Factory {
    public final AppConfig appConfig;
    public final ApiService service;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public GenrePageSourceFactory(ApiService apiService, AppConfig appConfig) {
        this.service = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public DataSource create() {
        GenrePageSource genrePageSource = new GenrePageSource(this.service, this.appConfig);
        // postValue moves the update to the main thread, so observers see the new source only
        // after create has returned.
        this.sourceLiveData.postValue(genrePageSource);
        return genrePageSource;
    }
}
