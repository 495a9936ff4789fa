/*
 * Turns a genre id into a LiveData of paged media. Each apply call builds a new
 * FeedDataSourceFactory for that id with the repository's settings manager. It then wraps the
 * factory in a LivePagedListBuilder that uses the view model's small paging config, so every call
 * returns a separate LiveData with its own data source.
 */
package callbacks;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.model.MediaItem2;
import app.paging.feed.FeedDataSourceFactory;

import com.jaltaria.ui.viewmodels.GenresViewModel;

/**
 * Kind 0: maps a genre id to the paged animes of that genre (genres/animes/show/{id}).
 */
public final class GenreSearchFunction implements Function<String, LiveData<PagedList<MediaItem2>>> {
    public final GenresViewModel viewModel;
    public final int kind;

    public GenreSearchFunction(GenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final LiveData<PagedList<MediaItem2>> apply(String genreId) {
        FeedDataSourceFactory factory = new FeedDataSourceFactory(genreId, viewModel.repository.settingsManager);
        return new LivePagedListBuilder<>(factory, viewModel.pagingConfigSmall).build();
    }
}
