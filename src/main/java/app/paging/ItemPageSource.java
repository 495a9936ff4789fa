package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Pages of getAnimeGenresAll results for the app code, starting at page 1.
 */
public final class ItemPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService apiService;
    public final AppConfig appConfig;

    public ItemPageSource(ApiService apiService, AppConfig appConfig) {
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    /**
     * Initial load ignores params and always asks for page 1, handled by InitialPageCallback.
     */
    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimeGenresAll(appCode, 1).enqueue(new InitialPageCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The app code is looked up on every load rather than stored, so each page follows the
        // code set at request time.
        String appCode = this.appConfig.getSettings().apiKey;
        // The cast throws ClassCastException if params.key holds another type.
        apiService.getAnimeGenresAll(appCode, (Integer) params.key).enqueue(new PrevPageCheckedCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimeGenresAll(appCode, (Integer) params.key).enqueue(new NextPageCheckedCallback(callback, params));
    }
}
