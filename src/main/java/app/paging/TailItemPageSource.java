package app.paging;

import config.AppConfig;
import datasource.LoadCallback;
import datasource.PageCallback;
import datasource.PositionalDataSource;
import media.MediaItem2;
import app.network.ApiService;

/**
 * Paged list for the active profile. The first page comes from getAnimesLatestAdded and later
 * pages from getAnimesByYear.
 */
public final class TailItemPageSource extends PositionalDataSource<Integer, MediaItem2> {

    public final ApiService repository;
    public final AppConfig executor;

    public TailItemPageSource(ApiService repository, AppConfig executor) {
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public final void loadInitial(PositionalDataSource.BeforeLoadParams params, PageCallback callback) {
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesLatestAdded(profileId, 1).enqueue(new InitialItemCallback(callback));
    }

    @Override
    public final void loadBefore(PositionalDataSource.LoadParams params, LoadCallback callback) {
        // The profile id is read per load, so pages fetched after a profile change use the new
        // profile.
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesByYear(profileId, (Integer) params.key).enqueue(new PrevItemCallback(callback, params));
    }

    @Override
    public final void loadAfter(PositionalDataSource.LoadParams params, LoadCallback callback) {
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesByYear(profileId, (Integer) params.key).enqueue(new NextItemCallback(callback, params));
    }
}
