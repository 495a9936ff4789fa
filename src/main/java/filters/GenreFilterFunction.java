/*
 * For each genre id it is applied to, builds a new paging source factory and a new LiveData of
 * pages, using the view model's small paging config.
 */
package filters;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.model.MediaItem2;
import app.paging.feed.FeedSourceFactory;

import com.jaltaria.ui.viewmodels.GenresViewModel;

/**
 * Kind 1: maps a genre id to the paged series of that genre (genres/series/show/{id}).
 */
public final class GenreFilterFunction implements Function<String, LiveData<PagedList<MediaItem2>>> {
    public final GenresViewModel viewModel;
    public final int kind;

    public GenreFilterFunction(GenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final LiveData<PagedList<MediaItem2>> apply(String genreId) {
        // A new factory per call means results for one genre id share no paging state with those
        // for another genre id.
        FeedSourceFactory factory = new FeedSourceFactory(genreId, viewModel.repository.settingsManager);
        return new LivePagedListBuilder<>(factory, viewModel.pagingConfigSmall).build();
    }
}
