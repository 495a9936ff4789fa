package app.paging;

import config.AppConfig;
import datasource.LoadCallback;
import datasource.PageCallback;
import datasource.PositionalDataSource;
import media.MediaItem2;
import app.network.ApiService;

/**
 * Paged list for the active profile. The first page comes from getAnimesByViews and later pages
 * from getAnimesByYear.
 */
public final class SearchPageSource extends PositionalDataSource<Integer, MediaItem2> {

    public final ApiService repository;
    public final AppConfig executor;

    public SearchPageSource(ApiService repository, AppConfig executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Initial load ignores params and always requests page 1.
     */
    @Override
    public final void loadInitial(PositionalDataSource.BeforeLoadParams params, PageCallback callback) {
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesByViews(profileId, 1).enqueue(new SearchInitialCallback(callback));
    }

    @Override
    public final void loadBefore(PositionalDataSource.LoadParams params, LoadCallback callback) {
        // The profile id is read per load, so pages fetched after a profile change use the new
        // profile.
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesByYear(profileId, (Integer) params.key).enqueue(new SearchPrevCallback(callback, params));
    }

    @Override
    public final void loadAfter(PositionalDataSource.LoadParams params, LoadCallback callback) {
        String profileId = this.executor.getActiveProfile().id;
        repository.getAnimesByYear(profileId, (Integer) params.key).enqueue(new SearchNextCallback(callback, params));
    }
}
