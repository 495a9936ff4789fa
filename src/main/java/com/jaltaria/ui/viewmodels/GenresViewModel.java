/*
 * Builds paged lists and query-driven data for a view model. The constructor creates one source
 * factory per data kind from the shared api service and settings, wraps each in a
 * LivePagedListBuilder, and stores the results as pagers. genreFilter and genreSearch derive new
 * LiveData from query, so setting query drives them, while loadGenres fills genres from the
 * repository's categories. The only Rx request tracked in disposables is the one from loadGenres.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;

import app.network.ApiService;

import callbacks.GenreSearchFunction;
import callbacks.LiveDataSetter;

import app.model.CategoryList;

import com.applovin.exoplayer2.a.g0_2;

import config.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

import filters.GenreFilterFunction;

import app.paging.ByIdSourceFactory;
import app.paging.HeadItemSourceFactory;
import app.paging.ItemSourceFactory;
import app.paging.SearchSourceFactory;
import app.paging.TailItemSourceFactory;

import app.paging2.AlternatePageDataSourceFactory;
import app.paging2.ApiPageDataSourceFactory;
import mediasources.BrowsePageDataSourceFactory;
import mediasources.CatalogPageDataSourceFactory;
import mediasources.ListingPageDataSourceFactory;

import io.reactivex.disposables.Disposable;

import paging.source.ArtistPageSourceFactory;
import paging.source.CategoryPageSourceFactory;
import paging.source.GenrePageSourceFactory;
import paging.source.ShowPageSourceFactory;
import paging.source.TagPageSourceFactory;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.Single;

import data.DataSource;

import io.reactivex.schedulers.Schedulers;

/**
 * Holds the genre list, the query text and fifteen pagers, A to O. Each pager pages one source
 * factory built from the same apiService and settingsManager.
 */
public class GenresViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CategoryList> genres = new MutableLiveData<>();
    /**
     * Neither genreFilter nor genreSearch applies its function until query holds a value, because
     * switchMap reacts to changes of its source and query starts without one.
     */
    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final DataSource repository;
    /**
     * Placeholders are on here, so a PagedList built with this config may show items not yet
     * loaded as null entries; a list built with pagingConfigSmall holds only loaded items.
     */
    public final PagedList.Config pagingConfigLarge;
    public final PagedList.Config pagingConfigSmall;
    /**
     * The pagers are raw LiveData, so observers receive PagedList values without a declared item
     * type and must cast them.
     */
    public final LiveData pagerA;
    public final LiveData pagerB;
    public final LiveData pagerC;
    public final LiveData pagerD;
    public final LiveData pagerE;
    public final LiveData pagerF;
    public final LiveData pagerG;
    public final LiveData pagerH;
    public final LiveData pagerI;
    public final LiveData pagerJ;
    public final LiveData pagerK;
    public final LiveData pagerL;
    public final LiveData pagerM;
    public final LiveData pagerN;
    public final LiveData pagerO;

    public GenresViewModel(DataSource repository,
                           ApiService apiService, AppConfig settingsManager) {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(true); builder.setPageSize(12);
        builder.setPrefetchDistance(12); builder.setInitialLoadSizeHint(12); pagingConfigLarge = builder.build();
        PagedList.Config.Builder builder2 = new PagedList.Config.Builder();
        builder2.setEnablePlaceholders(false); builder2.setPageSize(12);
        builder2.setPrefetchDistance(12); builder2.setInitialLoadSizeHint(12); pagingConfigSmall = builder2.build();
        this.repository = repository;
        // All factories share the single apiService and settingsManager passed to this constructor.
        ApiPageDataSourceFactory apiPageFactory = new ApiPageDataSourceFactory(apiService, settingsManager);
        CatalogPageDataSourceFactory catalogFactory = new CatalogPageDataSourceFactory(apiService, settingsManager);
        ListingPageDataSourceFactory listingFactory = new ListingPageDataSourceFactory(apiService, settingsManager);
        AlternatePageDataSourceFactory alternateFactory = new AlternatePageDataSourceFactory(apiService, settingsManager);
        BrowsePageDataSourceFactory browseFactory = new BrowsePageDataSourceFactory(apiService, settingsManager);
        GenrePageSourceFactory genreFactory = new GenrePageSourceFactory(apiService, settingsManager);
        CategoryPageSourceFactory categoryFactory = new CategoryPageSourceFactory(apiService, settingsManager);
        ArtistPageSourceFactory artistFactory = new ArtistPageSourceFactory(apiService, settingsManager);
        TagPageSourceFactory tagFactory = new TagPageSourceFactory(apiService, settingsManager);
        ShowPageSourceFactory showFactory = new ShowPageSourceFactory(apiService, settingsManager);
        ItemSourceFactory itemFactory = new ItemSourceFactory(apiService, settingsManager);
        ByIdSourceFactory byIdFactory = new ByIdSourceFactory(apiService, settingsManager);
        TailItemSourceFactory tailItemFactory = new TailItemSourceFactory(apiService, settingsManager);
        HeadItemSourceFactory headItemFactory = new HeadItemSourceFactory(apiService, settingsManager);
        SearchSourceFactory searchFactory = new SearchSourceFactory(apiService, settingsManager);
        PagedList.Config.Builder builderC = new PagedList.Config.Builder();
        builderC.setEnablePlaceholders(false); builderC.setPageSize(12);
        // configLive, configSmall and pagingConfigSmall carry the same settings: pages of 12, an
        // initial load of 12, a prefetch distance of 12 and no placeholders. Moving a pager
        // between them does not change how it pages.
        builderC.setPrefetchDistance(12); builderC.setInitialLoadSizeHint(12); PagedList.Config configLive = builderC.build();
        PagedList.Config.Builder builderD = new PagedList.Config.Builder();
        builderD.setEnablePlaceholders(false); builderD.setPageSize(12);
        builderD.setPrefetchDistance(12); builderD.setInitialLoadSizeHint(12); PagedList.Config configSmall = builderD.build();
        new LivePagedListBuilder<>(browseFactory, configLive).build();
        // build() returns LiveData whose first PagedList is created from the factory only when the
        // LiveData gains an active observer, so no page of pagerA is requested before something
        // observes it.
        pagerA = new LivePagedListBuilder<>(categoryFactory, configSmall).build();
        pagerB = new LivePagedListBuilder<>(artistFactory, configSmall).build();
        pagerC = new LivePagedListBuilder<>(genreFactory, configSmall).build();
        pagerD = new LivePagedListBuilder<>(tagFactory, configSmall).build();
        pagerE = new LivePagedListBuilder<>(showFactory, configSmall).build();
        pagerF = new LivePagedListBuilder<>(itemFactory, configSmall).build();
        pagerG = new LivePagedListBuilder<>(byIdFactory, configSmall).build();
        pagerH = new LivePagedListBuilder<>(tailItemFactory, configSmall).build();
        pagerI = new LivePagedListBuilder<>(headItemFactory, configSmall).build();
        pagerJ = new LivePagedListBuilder<>(searchFactory, configSmall).build();
        pagerK = new LivePagedListBuilder<>(browseFactory, configSmall).build();
        new LivePagedListBuilder<>(browseFactory, configSmall).build();
        // pagerL to pagerO use configLive and the earlier pagers use configSmall; since both have
        // identical settings, the split only matters if one of the two configs is changed.
        pagerL = new LivePagedListBuilder<>(listingFactory, configLive).build();
        pagerM = new LivePagedListBuilder<>(catalogFactory, configLive).build();
        pagerN = new LivePagedListBuilder<>(apiPageFactory, configLive).build();
        pagerO = new LivePagedListBuilder<>(alternateFactory, configLive).build();
    }

    /**
     * Passes query to Transformations.switchMap together with a new GenreFilterFunction bound to this view model.
     * Every call creates a new function object, so a caller should keep the value it observes.
     */
    public final LiveData genreFilter() {
        return Transformations.switchMap(query, new GenreFilterFunction(this, 1));
    }

    /**
     * Each new query value makes GenreSearchFunction pick a LiveData, and switchMap stops
     * following the one picked for the previous value; mode 0 is passed here, where genreFilter
     * passes 1.
     */
    public final LiveData genreSearch() {
        return Transformations.switchMap(query, new GenreSearchFunction(this, 0));
    }

    /**
     * Fetches categories on the io scheduler. LiveDataSetter handles the result for genres, and
     * failures go to the g0_2 callback. The observer is tracked so onCleared cancels a pending
     * fetch.
     */
    public final void loadGenres() {
        // Each call starts a new request and adds one more disposable, so calling this again
        // before the first request finishes runs both requests.
        Single<CategoryList> request = com.ralrero.protobuf.a_2.i(repository.categories().subscribeOn(Schedulers.io()));
        Disposable observer = request.subscribe(new LiveDataSetter(genres, 0), new g0_2(this, 11));
        this.disposables.add(observer);
    }

    /**
     * dispose() cancels a categories request that is still pending; the composite cannot be reused
     * afterwards, since it disposes anything added later.
     */
    @Override public final void onCleared() { super.onCleared(); disposables.dispose(); }
}
