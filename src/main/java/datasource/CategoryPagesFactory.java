/*
 * Builds page-keyed paging sources that fetch one category's titles from the server, page by page,
 * taking the category from the player when each source is created. create() fixes the category id
 * for the source's whole life, so a new category needs a new source. Pages start at 1: loadInitial
 * fetches page 1 and loadAfter fetches the key it is given, each offering a next key only while
 * the fetched page is non-empty, and nothing loads before page 1. Both go through page(), which
 * blocks its calling thread and turns a failure or an unexpected response into an empty page,
 * ending the list.
 */
package datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.data.repository.MediaRepository;
import app.model.MediaItem2;
import app.model.PagedResponse;
import config.AppConfig;
import managers.AccountProvider;

/**
 * The paged titles of the category picked in the player's categories panel, page by page from
 * the server. The category is the one the player's categoryIdLiveData holds when a list is made.
 */
public final class CategoryPagesFactory extends DataSource.Factory<Integer, MediaItem2> {
    public final EasyPlexMainPlayer player;
    public final MediaRepository mediaRepository;
    public final AccountProvider authManager;
    public final AppConfig appConfig;
    public final AppConfig tokenManager;
    public final data.DataSource dataSource;

    public CategoryPagesFactory(EasyPlexMainPlayer player, MediaRepository mediaRepository, AccountProvider authManager,
                                AppConfig appConfig, AppConfig tokenManager, data.DataSource dataSource) {
        this.player = player;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.appConfig = appConfig;
        this.tokenManager = tokenManager;
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaItem2> create() {
        // The value is read once here, so a later change to the player's category takes effect
        // only when the paging library asks for a new source. A null value selects category 0, and
        // a non-numeric string makes parseInt throw.
        String category = player.categoryIdLiveData.getValue();
        return new CategoryPages(category == null ? 0 : Integer.parseInt(category));
    }

    private final class CategoryPages extends PageKeyedDataSource<Integer, MediaItem2> {
        private final int categoryId;

        CategoryPages(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Fetches one page synchronously. A response that is not a PagedResponse, a null data list
         * and a RuntimeException each yield an empty list, so callers never get null and a failed
         * request looks the same as the end of the list.
         */
        private List<MediaItem2> page(int page) {
            try {
                Object response = dataSource.api.getMovieGenreShow(categoryId, appConfig.getSettings().apiKey, page).blockingGet();
                List<MediaItem2> items = response instanceof PagedResponse ? ((PagedResponse) response).getData() : null;
                return items == null ? new ArrayList<>() : items;
            } catch (RuntimeException e) {
                return new ArrayList<>();
            }
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaItem2> callback) {
            List<MediaItem2> items = page(1);
            // The previous key is null because page 1 comes first. The next key is 2 when page 1
            // had items; an empty first page, such as a failed request, gives null and the list
            // stays at zero items.
            callback.onResult(items, null, items.isEmpty() ? null : 2);
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem2> callback) {
            callback.onResult(new ArrayList<>(), null);
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem2> callback) {
            List<MediaItem2> items = page(params.key);
            // Example: key 3 returning 20 items sets the next key to 4, and an empty page 4 then
            // returns null, which stops paging.
            callback.onResult(items, items.isEmpty() ? null : params.key + 1);
        }
    }
}
