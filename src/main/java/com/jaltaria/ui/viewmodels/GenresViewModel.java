package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.n0_2;

import app.network.ApiService;

import callbacks.GenreSearchFunction;
import callbacks.LiveDataAdder;

import app.model.CategoryList;

import com.applovin.exoplayer2.a.g0_2;

import config.AppConfig;

import coroutines.DefaultScope;
import coroutines.Dispatcher;
import coroutines.ExecutorDispatchers;

import disposables.CompositeDisposable;

import executors.IoExecutor;
import executors.MainExecutor;
import executors.TaskExecutors;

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

import observers.SubscriberCallback;

import paging.source.ArtistPageSourceFactory;
import paging.source.CategoryPageSourceFactory;
import paging.source.GenrePageSourceFactory;
import paging.source.ShowPageSourceFactory;
import paging.source.TagPageSourceFactory;

import paging.PageSourceProvider;
import paging.Pager;
import paging.PlaybackState;
import paging.SourceFactoryWrapper;

import reactive.Single;

import repository.DataSource;

import schedulers.BackgroundSchedulers;

/**
 * Holds the genre list, the query text and fifteen pagers, A to O. Each pager pages one source
 * factory built from the same apiService and userStore.
 */
public class GenresViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CategoryList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final DataSource sessionStore;
    public final PlaybackState.Config pagingConfigLarge;
    public final PlaybackState.Config pagingConfigSmall;
    public final Pager pagerA;
    public final Pager pagerB;
    public final Pager pagerC;
    public final Pager pagerD;
    public final Pager pagerE;
    public final Pager pagerF;
    public final Pager pagerG;
    public final Pager pagerH;
    public final Pager pagerI;
    public final Pager pagerJ;
    public final Pager pagerK;
    public final Pager pagerL;
    public final Pager pagerM;
    public final Pager pagerN;
    public final Pager pagerO;

    /**
     * Construction builds every factory and pager up front, so creating this view model sets up
     * all fifteen pagers at once.
     */
    public GenresViewModel(DataSource sessionStore,
                           ApiService apiService, AppConfig userStore) {
        new MutableLiveData<>();
        // pagingConfigLarge uses pages of 12, prefetches 12 ahead, has a first-load hint of 12 and
        // has placeholders on.
        PlaybackState.Config.Builder builder = new PlaybackState.Config.Builder();
        builder.enablePlaceholders = true; builder.setPageSize(12);
        builder.prefetchDistance = 12; builder.initialLoadSizeHint = 12; pagingConfigLarge = builder.build();
        // pagingConfigSmall has the same sizes with placeholders off.
        PlaybackState.Config.Builder builder2 = new PlaybackState.Config.Builder();
        builder2.enablePlaceholders = false; builder2.setPageSize(12);
        builder2.prefetchDistance = 12; builder2.initialLoadSizeHint = 12; pagingConfigSmall = builder2.build();
        this.sessionStore = sessionStore;
        // All factories share the single apiService and userStore passed to this constructor.
        ApiPageDataSourceFactory alternateFactory = new ApiPageDataSourceFactory(apiService, userStore);
        CatalogPageDataSourceFactory apiFactoryB = new CatalogPageDataSourceFactory(apiService, userStore);
        ListingPageDataSourceFactory apiFactoryC = new ListingPageDataSourceFactory(apiService, userStore);
        AlternatePageDataSourceFactory pageDataFactory = new AlternatePageDataSourceFactory(apiService, userStore);
        BrowsePageDataSourceFactory browseFactory = new BrowsePageDataSourceFactory(apiService, userStore);
        new MutableLiveData<>();
        GenrePageSourceFactory genreFactory = new GenrePageSourceFactory(apiService, userStore);
        CategoryPageSourceFactory categoryFactory = new CategoryPageSourceFactory(apiService, userStore);
        ArtistPageSourceFactory artistFactory = new ArtistPageSourceFactory(apiService, userStore);
        TagPageSourceFactory tagFactory = new TagPageSourceFactory(apiService, userStore);
        ShowPageSourceFactory showFactory = new ShowPageSourceFactory(apiService, userStore);
        ItemSourceFactory tailFactory = new ItemSourceFactory(apiService, userStore);
        ByIdSourceFactory headFactory = new ByIdSourceFactory(apiService, userStore);
        TailItemSourceFactory searchFactory = new TailItemSourceFactory(apiService, userStore);
        HeadItemSourceFactory extraFactory1 = new HeadItemSourceFactory(apiService, userStore);
        SearchSourceFactory extraFactory2 = new SearchSourceFactory(apiService, userStore);
        // configLive and configSmall both use 12/12/12 with no placeholders. Pagers A to K use
        // configSmall, and pagers L to O use configLive.
        PlaybackState.Config.Builder builderC = new PlaybackState.Config.Builder();
        builderC.enablePlaceholders = false; builderC.setPageSize(12);
        builderC.prefetchDistance = 12; builderC.initialLoadSizeHint = 12; PlaybackState.Config configLive = builderC.build();
        PlaybackState.Config.Builder builderD = new PlaybackState.Config.Builder();
        builderD.enablePlaceholders = false; builderD.setPageSize(12);
        builderD.prefetchDistance = 12; builderD.initialLoadSizeHint = 12; PlaybackState.Config configSmall = builderD.build();
        // All pagers share the main-thread scope and the io executor.
        DefaultScope mainThread = DefaultScope.instance;
        IoExecutor ioScheduler = TaskExecutors.io;
        // Every pager gets its own fetch dispatcher and source provider
        Dispatcher baseItems = ExecutorDispatchers.from(ioScheduler);
        // The same dispatcher instance goes into the provider, into its factory wrapper and in as
        // the pager's last argument. All of them wrap one shared io executor, so the pagers run on
        // the same io threads.
        PageSourceProvider provider = new PageSourceProvider<>(baseItems, new SourceFactoryWrapper(baseItems, browseFactory));
        // Every pager receives a main-executor dispatcher as its fourth argument.
        MainExecutor publisher2 = TaskExecutors.main;
        new Pager<>(mainThread, configLive, provider, ExecutorDispatchers.from(publisher2), baseItems);
        Dispatcher baseItems2 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider2 = new PageSourceProvider<>(baseItems2, new SourceFactoryWrapper(baseItems2, categoryFactory));
        // pagerA pages categoryFactory.
        pagerA = new Pager<>(mainThread, configSmall, provider2, ExecutorDispatchers.from(publisher2), baseItems2);
        Dispatcher baseItems3 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider3 = new PageSourceProvider<>(baseItems3, new SourceFactoryWrapper(baseItems3, artistFactory));
        // pagerB pages artistFactory.
        pagerB = new Pager<>(mainThread, configSmall, provider3, ExecutorDispatchers.from(publisher2), baseItems3);
        Dispatcher baseItems4 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider4 = new PageSourceProvider<>(baseItems4, new SourceFactoryWrapper(baseItems4, genreFactory));
        // pagerC pages genreFactory.
        pagerC = new Pager<>(mainThread, configSmall, provider4, ExecutorDispatchers.from(publisher2), baseItems4);
        Dispatcher baseItems5 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider5 = new PageSourceProvider<>(baseItems5, new SourceFactoryWrapper(baseItems5, tagFactory));
        // pagerD pages tagFactory.
        pagerD = new Pager<>(mainThread, configSmall, provider5, ExecutorDispatchers.from(publisher2), baseItems5);
        Dispatcher baseItems6 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider6 = new PageSourceProvider<>(baseItems6, new SourceFactoryWrapper(baseItems6, showFactory));
        // pagerE pages showFactory.
        pagerE = new Pager<>(mainThread, configSmall, provider6, ExecutorDispatchers.from(publisher2), baseItems6);
        Dispatcher baseItems7 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider7 = new PageSourceProvider<>(baseItems7, new SourceFactoryWrapper(baseItems7, tailFactory));
        pagerF = new Pager<>(mainThread, configSmall, provider7, ExecutorDispatchers.from(publisher2), baseItems7);
        Dispatcher baseItems8 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider8 = new PageSourceProvider<>(baseItems8, new SourceFactoryWrapper(baseItems8, headFactory));
        pagerG = new Pager<>(mainThread, configSmall, provider8, ExecutorDispatchers.from(publisher2), baseItems8);
        Dispatcher baseItems9 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider9 = new PageSourceProvider<>(baseItems9, new SourceFactoryWrapper(baseItems9, searchFactory));
        pagerH = new Pager<>(mainThread, configSmall, provider9, ExecutorDispatchers.from(publisher2), baseItems9);
        Dispatcher baseItems10 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider10 = new PageSourceProvider<>(baseItems10, new SourceFactoryWrapper(baseItems10, extraFactory1));
        pagerI = new Pager<>(mainThread, configSmall, provider10, ExecutorDispatchers.from(publisher2), baseItems10);
        Dispatcher baseItems11 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider11 = new PageSourceProvider<>(baseItems11, new SourceFactoryWrapper(baseItems11, extraFactory2));
        pagerJ = new Pager<>(mainThread, configSmall, provider11, ExecutorDispatchers.from(publisher2), baseItems11);
        Dispatcher baseItems12 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider12 = new PageSourceProvider<>(baseItems12, new SourceFactoryWrapper(baseItems12, browseFactory));
        // pagerK reads browseFactory through its own dispatcher and provider, separate from the
        // other two browseFactory pagers.
        pagerK = new Pager<>(mainThread, configSmall, provider12, ExecutorDispatchers.from(publisher2), baseItems12);
        Dispatcher baseItems13 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider13 = new PageSourceProvider<>(baseItems13, new SourceFactoryWrapper(baseItems13, browseFactory));
        new Pager<>(mainThread, configSmall, provider13, ExecutorDispatchers.from(publisher2), baseItems13);
        Dispatcher baseItems14 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider14 = new PageSourceProvider<>(baseItems14, new SourceFactoryWrapper(baseItems14, apiFactoryC));
        // Pagers L to O switch to configLive. Their page sizes match configSmall, so the switch
        // does not change how much each load fetches.
        pagerL = new Pager<>(mainThread, configLive, provider14, ExecutorDispatchers.from(publisher2), baseItems14);
        Dispatcher baseItems15 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider15 = new PageSourceProvider<>(baseItems15, new SourceFactoryWrapper(baseItems15, apiFactoryB));
        pagerM = new Pager<>(mainThread, configLive, provider15, ExecutorDispatchers.from(publisher2), baseItems15);
        Dispatcher baseItems16 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider16 = new PageSourceProvider<>(baseItems16, new SourceFactoryWrapper(baseItems16, alternateFactory));
        pagerN = new Pager<>(mainThread, configLive, provider16, ExecutorDispatchers.from(publisher2), baseItems16);
        Dispatcher baseItems17 = ExecutorDispatchers.from(ioScheduler);
        PageSourceProvider provider17 = new PageSourceProvider<>(baseItems17, new SourceFactoryWrapper(baseItems17, pageDataFactory));
        pagerO = new Pager<>(mainThread, configLive, provider17, ExecutorDispatchers.from(publisher2), baseItems17);
    }

    /**
     * Passes query to h1_2.c together with a new GenreFilterFunction bound to this view model.
     * Every call creates a new function object, so a caller should keep the value it observes.
     */
    public final n0_2 genreFilter() {
        return h1_2.c(query, new GenreFilterFunction(this, 1));
    }

    /**
     * This is the same as genreFilter but uses GenreSearchFunction with argument 0.
     */
    public final n0_2 genreSearch() {
        return h1_2.c(query, new GenreSearchFunction(this, 0));
    }

    /**
     * Fetches categories on the io scheduler. LiveDataAdder handles the result for genres, and
     * failures go to the g0_2 callback. The observer is tracked so onCleared cancels a pending
     * fetch.
     */
    public final void loadGenres() {
        Single<CategoryList> request = com.ralrero.protobuf.a_2.i(sessionStore.categories().subscribeOn(BackgroundSchedulers.io));
        SubscriberCallback observer = new SubscriberCallback<>(new LiveDataAdder(genres, 0), new g0_2(this, 11));
        request.subscribe(observer);
        this.disposables.add(observer);
    }

    @Override public final void onCleared() { super.onCleared(); disposables.dispose(); }
}
