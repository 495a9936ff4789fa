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

import app.episodes.PinnedAdapter;
import app.model.Category;
import app.model.MediaItem2;
import app.model.PagedResponse;
import app.ui.callbacks2.ChangeHandler;

import com.jaltaria.databinding.FragmentCategoryBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.viewmodels.GenresViewModel;
import com.jaltaria.ui.viewmodels.NetworksViewModel;

import config.AppConfig;

import data.DataSource;

import javax.inject.Inject;

import network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import search.MediaGridAdapter;


/**
 * The browse screen: the networks from the server in a spinner (ChangeHandler kind 2 fills it);
 * apply shows the titles of the chosen network. Below, the genres: the series or the animes of the chosen genre.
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
    /** The genre list on screen: the series' (GenresViewModel.genreFilter) or the animes' (genreSearch). */
    private LiveData<PagedList<MediaItem2>> genreTitles;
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
        return binding.getRoot();
    }

    /** Loads the first page of the selected network's titles into the grid. */
    public void showNetwork() {
        if (selectedNetwork == null) {
            return;
        }
        binding.resultsList.setAdapter(adapter);
        dataSource.api.getNetworkMediaShow(String.valueOf(selectedNetwork.getId()), settingsManager.getSettings().apiKey, 1)
                .enqueue(new Callback<PagedResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PagedResponse> call, @NonNull Response<PagedResponse> response) {
                        if (binding == null) {
                            return;
                        }
                        boolean empty = !response.isSuccessful() || response.body() == null || response.body().getData() == null
                                || response.body().getData().isEmpty();
                        adapter.items = empty ? null : response.body().getData();
                        adapter.notifyDataSetChanged();
                        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PagedResponse> call, @NonNull Throwable t) {
                        if (binding != null) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** Shows the given titles (a page at a time) of the genre picked in the genre spinner. */
    @SuppressWarnings("unchecked")
    private void showGenre(LiveData titles) {
        Category genre = (Category) binding.genreSpinner.getSelectedItem();
        if (genre == null) {
            return;
        }
        if (genreTitles != null) {
            genreTitles.removeObservers(getViewLifecycleOwner());
        }
        genreTitles = titles;
        genreTitles.observe(getViewLifecycleOwner(), genreAdapter::submitList);
        binding.emptyView.setVisibility(View.GONE);
        binding.resultsList.setAdapter(genreAdapter);
        genresViewModel.query.setValue(String.valueOf(genre.getId()));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
