package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Paged list for the active profile: every page comes from getAnimesLatestAdded.
 */
public final class TailItemPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService repository;
    public final AppConfig executor;

    public TailItemPageSource(ApiService repository, AppConfig executor) {
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        String profileId = this.executor.getSettings().apiKey;
        repository.getAnimesLatestAdded(profileId, 1).enqueue(new InitialItemCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The profile id is read per load, so pages fetched after a profile change use the new
        // profile.
        String profileId = this.executor.getSettings().apiKey;
        repository.getAnimesLatestAdded(profileId, (Integer) params.key).enqueue(new PrevItemCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String profileId = this.executor.getSettings().apiKey;
        repository.getAnimesLatestAdded(profileId, (Integer) params.key).enqueue(new NextItemCallback(callback, params));
    }
}
