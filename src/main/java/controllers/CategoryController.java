package controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.episodes.PinnedAdapter;
import app.model.PagedResponse;
import app.ui.callbacks2.ChangeHandler;

import com.jaltaria.databinding.FragmentCategoryBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.viewmodels.NetworksViewModel;

import config.AppConfig;

import data.DataSource;

import javax.inject.Inject;

import network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The browse screen: the networks from the server in a spinner (ChangeHandler kind 2 fills it);
 * apply shows the titles of the chosen network.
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
        return binding.getRoot();
    }

    /** Loads the first page of the selected network's titles into the grid. */
    public void showNetwork() {
        if (selectedNetwork == null) {
            return;
        }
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

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
