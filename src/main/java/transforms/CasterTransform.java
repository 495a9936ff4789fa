/*
 * Turns a list name into a LiveData of paged casters. apply builds a factory whose sources request
 * pages of that list from the view model's repository, and the builder pages them with the view
 * model's config. Each source walks integer page keys from 1, and an empty page stops the walk in
 * that direction.
 */
package transforms;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import app.model.CastResponse;

import com.jaltaria.ui.viewmodels.CastersViewModel;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 1: maps a casters list name ("allCasters") to its casters, paged as the view model's
 * pagingConfig says (genres/{name}/all, page 1 first).
 */
public final class CasterTransform implements Function<String, LiveData<PagedList<CastResponse>>> {
    public final CastersViewModel viewModel;
    public final int kind;

    public CasterTransform(CastersViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final LiveData<PagedList<CastResponse>> apply(String name) {
        // The builder calls create for each new generation of data, so every invalidation gets a
        // fresh source that starts again from page 1.
        DataSource.Factory<Integer, CastResponse> factory = new DataSource.Factory<Integer, CastResponse>() {
            @Override
            public DataSource<Integer, CastResponse> create() {
                return new CasterSource(viewModel.repository, name);
            }
        };
        return new LivePagedListBuilder<>(factory, viewModel.pagingConfig).build();
    }

    /**
     * One casters list, a page a request; an empty page ends it, a failed one is dropped.
     */
    static final class CasterSource extends PageKeyedDataSource<Integer, CastResponse> {
        private final data.DataSource repository;
        private final String name;

        CasterSource(data.DataSource repository, String name) {
            this.repository = repository;
            this.name = name;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, CastResponse> callback) {
            // Page 1 has no previous key; the next key is 2 unless page 1 is empty, which leaves
            // the list with no further pages.
            request(1).enqueue(new PageCallback(list -> callback.onResult(list, null, list.isEmpty() ? null : 2)));
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, CastResponse> callback) {
            // Asks for the key's own page; the key before it is key - 1 while above 1, so key 2
            // gives 1 and key 1 gives null, stopping at the first page.
            request(params.key).enqueue(new PageCallback(list -> callback.onResult(list, params.key > 1 ? params.key - 1 : null)));
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, CastResponse> callback) {
            // Key 3 with a full page gives next key 4; an empty page gives null and the list ends.
            request(params.key).enqueue(new PageCallback(list -> callback.onResult(list, list.isEmpty() ? null : params.key + 1)));
        }

        private Call<CastResponse> request(int page) {
            // The api key is read from the settings at each request, not when the source is built.
            return repository.api.getTypedGenreCast(name, repository.settingsManager.getSettings().apiKey, page);
        }
    }

    interface PageReceiver {
        void onPage(List<CastResponse> casters);
    }

    static final class PageCallback implements Callback<CastResponse> {
        private final PageReceiver receiver;

        PageCallback(PageReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onResponse(Call<CastResponse> call, Response<CastResponse> response) {
            // Only a successful response with a body reaches the receiver; a null data list is
            // passed on as empty, which the loaders treat as the end of the list.
            if (response.isSuccessful() && response.body() != null) {
                List<CastResponse> casters = response.body().getData();
                receiver.onPage(casters != null ? casters : Collections.emptyList());
            }
        }

        @Override
        public void onFailure(Call<CastResponse> call, Throwable t) {
        }
    }
}
