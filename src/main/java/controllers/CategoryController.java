package controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.episodes.PinnedAdapter;
import app.model.Category;
import app.model.MediaItem2;
import app.model.PagedResponse;
import app.ui.callbacks2.ChangeHandler;

import com.jaltaria.databinding.FragmentCategoryBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.viewmodels.GenresViewModel;
import com.jaltaria.ui.viewmodels.NetworksViewModel;
import com.jaltaria.ui.viewmodels.StreamingGenresViewModel;

import config.AppConfig;

import data.DataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import search.MediaGridAdapter;


/**
 * The browse screen: the networks from the server in a spinner (ChangeHandler kind 2 fills it);
 * apply shows the titles of the chosen network. Below, the genres: the series or the animes of the chosen genre;
 * the titles of a type in the order picked (GenresViewModel's pagers); the live channels of a category. Every list
 * shows a page at a time, the next one as the grid's end comes into view.
 */
public class CategoryController extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DataSource dataSource;
    @Inject
    public AppConfig settingsManager;

    public FragmentCategoryBinding binding;
    public NetworksViewModel viewModel;
    public Network selectedNetwork;
    public final PinnedAdapter adapter = new PinnedAdapter();
    public GenresViewModel genresViewModel;
    public StreamingGenresViewModel channelsViewModel;
    /** The paged list on screen: a genre's, a type's in an order, a channel category's. */
    private LiveData<PagedList<MediaItem2>> genreTitles;
    /** The last page of the network's titles in the grid; loading while a page is on its way or after an empty one. */
    private int networkPage;
    private boolean networkLoading;
    /** The network whose titles the grid shows (the spinner may show another, picked but not applied). */
    private Network shownNetwork;
    public final MediaGridAdapter genreAdapter = new MediaGridAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        binding.resultsList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter.context = requireContext();
        binding.resultsList.setAdapter(adapter);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        viewModel.networks.observe(getViewLifecycleOwner(), new ChangeHandler(this, 2));
        viewModel.loadNetworks();
        genresViewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        genresViewModel.genres.observe(getViewLifecycleOwner(), list -> binding.genreSpinner.setItem(list.getGenres()));
        genresViewModel.loadGenres();
        binding.genreSeriesButton.setOnClickListener(v -> showGenre(genresViewModel.genreFilter()));
        binding.genreAnimesButton.setOnClickListener(v -> showGenre(genresViewModel.genreSearch()));
        binding.titlesButton.setOnClickListener(v -> showTitles());
        channelsViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        channelsViewModel.genresLiveData.observe(getViewLifecycleOwner(), list -> binding.channelCategorySpinner.setItem(list.getCategories()));
        channelsViewModel.loadGenres();
        binding.channelsButton.setOnClickListener(v -> showChannels());
        binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (list.getAdapter() == adapter && !networkLoading && !list.canScrollVertically(1)) {
                    loadNetworkPage();
                }
            }
        });
        return binding.getRoot();
    }

    /** Shows the titles of the network the spinner shows (the first one too, which it never reports), from the first page. */
    public void showNetwork() {
        selectedNetwork = (Network) binding.categorySpinner.getSelectedItem();
        if (selectedNetwork == null) {
            return;
        }
        binding.resultsList.setAdapter(adapter);
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        shownNetwork = selectedNetwork;
        networkPage = 0;
        loadNetworkPage();
    }

    /** Adds the network's next page under the titles in the grid; an empty page is its last. */
    private void loadNetworkPage() {
        networkLoading = true;
        List<MediaItem2> items = adapter.items;
        dataSource.api.getNetworkMediaShow(String.valueOf(shownNetwork.getId()), settingsManager.getSettings().apiKey, ++networkPage)
                .enqueue(new Callback<PagedResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PagedResponse> call, @NonNull Response<PagedResponse> response) {
                        if (binding == null || adapter.items != items) {
                            return;
                        }
                        boolean empty = !response.isSuccessful() || response.body() == null || response.body().getData() == null
                                || response.body().getData().isEmpty();
                        if (!empty) {
                            items.addAll(response.body().getData());
                            adapter.notifyItemRangeInserted(items.size() - response.body().getData().size(), response.body().getData().size());
                        }
                        networkLoading = empty;
                        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PagedResponse> call, @NonNull Throwable t) {
                        if (adapter.items == items) {
                            networkPage--;
                            networkLoading = false;
                        }
                        if (binding != null && items.isEmpty()) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** The titles of the type and in the order picked: one of GenresViewModel's pagers A to O. */
    private void showTitles() {
        GenresViewModel titles = genresViewModel;
        LiveData[][] pagers = {
                {titles.pagerA, titles.pagerB, titles.pagerC, titles.pagerD, titles.pagerE},
                {titles.pagerF, titles.pagerG, titles.pagerH, titles.pagerI, titles.pagerJ},
                {titles.pagerM, titles.pagerK, titles.pagerL, titles.pagerO, titles.pagerN}};
        showPages(pagers[binding.typeSpinner.getSelectedItemPosition()][binding.sortSpinner.getSelectedItemPosition()]);
    }

    /** The live channels of the category picked (StreamingGenresViewModel). */
    private void showChannels() {
        Category category = (Category) binding.channelCategorySpinner.getSelectedItem();
        if (category != null) {
            showPages(channelsViewModel.channels());
            channelsViewModel.titleLiveData.setValue(String.valueOf(category.getId()));
        }
    }

    /** Shows the given titles (a page at a time) of the genre picked in the genre spinner. */
    private void showGenre(LiveData titles) {
        Category genre = (Category) binding.genreSpinner.getSelectedItem();
        if (genre == null) {
            return;
        }
        showPages(titles);
        genresViewModel.query.setValue(String.valueOf(genre.getId()));
    }

    /** Shows the given paged titles in the grid in place of the list shown before. */
    @SuppressWarnings("unchecked")
    private void showPages(LiveData titles) {
        if (genreTitles != null) {
            genreTitles.removeObservers(getViewLifecycleOwner());
        }
        genreTitles = titles;
        genreTitles.observe(getViewLifecycleOwner(), genreAdapter::submitList);
        binding.emptyView.setVisibility(View.GONE);
        binding.resultsList.setAdapter(genreAdapter);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
