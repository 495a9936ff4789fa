package app.paging;

import androidx.lifecycle.o0_2;
import config.AppConfig;
import datasource.DataSource;
import datasource.PositionalDataSource;
import media.MediaItem2;
import app.network.ApiService;

/**
 * Builds a new ItemPageSource on every create call.
 */
public final class ItemSourceFactory extends DataSource.DataSourceFactory {

    public final o0_2<PositionalDataSource<Integer, MediaItem2>> sourceLiveData;
    public final ApiService repository;
    public final AppConfig executor;

    public ItemSourceFactory(ApiService repository, AppConfig executor) {
        this.sourceLiveData = new o0_2<>();
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public final DataSource create() {
        ItemPageSource source = new ItemPageSource(repository, executor);
        // The instance given to sourceLiveData is the same one returned, so both refer to one
        // source.
        sourceLiveData.postValue(source);
        return source;
    }
}
