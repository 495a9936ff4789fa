package loaders;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.model.AdUnit;
import app.paging.FeedSourceFactory;

import com.jaltaria.ui.viewmodels.AnimeViewModel;

/**
 * Maps an anime season id to its episodes, paged as the view model's pagingConfig says
 * (animes/seasons/{id}).
 */
public final class SeasonEpisodesLoader implements Function<String, LiveData<PagedList<AdUnit>>> {
    public final AnimeViewModel viewModel;

    public SeasonEpisodesLoader(AnimeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final LiveData<PagedList<AdUnit>> apply(String seasonId) {
        return new LivePagedListBuilder<>(new FeedSourceFactory(seasonId, viewModel.settingsManager), viewModel.pagingConfig).build();
    }
}
