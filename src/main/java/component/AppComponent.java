/*
 * Wires the app's objects by hand from an AppModule and the Application. The constructor only sets
 * up lazy providers, and dispatchingAndroidInjector() maps each screen class to a lambda that
 * fills its @Inject fields from those providers. No object except the given Application is made in
 * the constructor; each one is built on the first get() that needs it, and that get pulls in its
 * own dependencies. Scoped bindings are kept for the component's life, while the DAO providers
 * call the module on every get().
 */
package component;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cast.ui.PlayerFragment;
import app.data.repository.MediaRepository;
import app.listeners.EpisodesFragment;
import app.network.ApiService;
import app.session.SessionStore;
import app.ui.callbacks.HomeFragment;

import com.jaltaria.data.local.EasyPlexDatabase;
import com.jaltaria.di.ViewModelFactory;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.login.PasswordForget;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.payment.Payment;
import com.jaltaria.ui.payment.PaymentPaypal;
import com.jaltaria.ui.payment.PaymentStripe;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.jaltaria.ui.profile.EditProfileActivity;
import com.jaltaria.ui.register.RegisterActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.jaltaria.ui.trailer.TrailerPreviewActivity;
import com.jaltaria.ui.users.UserProfiles;
import com.jaltaria.ui.viewmodels.AnimeViewModel;
import com.jaltaria.ui.viewmodels.AnimeViewModel_Factory;
import com.jaltaria.ui.viewmodels.CastersViewModel;
import com.jaltaria.ui.viewmodels.CastersViewModel_Factory;
import com.jaltaria.ui.viewmodels.GenresViewModel;
import com.jaltaria.ui.viewmodels.GenresViewModel_Factory;
import com.jaltaria.ui.viewmodels.HomeViewModel;
import com.jaltaria.ui.viewmodels.HomeViewModel_Factory;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.LoginViewModel_Factory;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel_Factory;
import com.jaltaria.ui.viewmodels.MoviesListViewModel;
import com.jaltaria.ui.viewmodels.MoviesListViewModel_Factory;
import com.jaltaria.ui.viewmodels.NetworksViewModel;
import com.jaltaria.ui.viewmodels.NetworksViewModel_Factory;
import com.jaltaria.ui.viewmodels.PlayerViewModel;
import com.jaltaria.ui.viewmodels.PlayerViewModel_Factory;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel_Factory;
import com.jaltaria.ui.viewmodels.SettingsViewModel;
import com.jaltaria.ui.viewmodels.SettingsViewModel_Factory;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.jaltaria.ui.viewmodels.StreamingGenresViewModel;
import com.jaltaria.ui.viewmodels.StreamingGenresViewModel_Factory;
import com.jaltaria.ui.viewmodels.UpcomingViewModel;
import com.jaltaria.ui.viewmodels.UpcomingViewModel_Factory;
import com.jaltaria.ui.viewmodels.UserViewModel;
import com.jaltaria.ui.viewmodels.UserViewModel_Factory;

import config.AppConfig;

import controllers.CategoryController;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.HistoryDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.ResumeDao;
import dao.TvDao;

import data.DataSource;
import data.EpisodeRepository;

import downloads.DownloadsFragment;

import filebrowser.FileManagerViewModel;
import filebrowser.FileManagerViewModel_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import library.LibraryFragment;

import managers.AccountProvider;

import module.AppModule;

import mylist.ListController;

import preferences.SharedSettingsStore;

import prefs.PrefsHelper;

import repository.CacheStore;

import search.SearchFragment;

import settings.SettingsRepository;

/**
 * The application's object graph, kept by hand in the shape Dagger generates: one provider per
 * binding, each singleton wrapped in DoubleCheck so it is built once per component, the view
 * models built through their *_Factory, and one members injector per screen with @Inject fields.
 */
public final class AppComponent {
    /**
     * Wraps the given Application. Each get() returns that same object without calling the module.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    /**
     * There are three ApiService bindings of one type, each from its own module method, and only
     * the field chosen tells them apart. For example, DataSource receives apiServiceProvider and
     * openSubsServiceProvider, while MediaRepository receives apiServiceProvider and
     * tmdbServiceProvider.
     */
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<ApiService> tmdbServiceProvider;
    public final Provider<ApiService> openSubsServiceProvider;
    public final Provider<EasyPlexDatabase> databaseProvider;
    /**
     * The DAO providers have no DoubleCheck. Each get() calls the module again with the one shared
     * database, so whether two callers hold the same DAO object depends on AppModule.
     */
    public final Provider<HistoryDao> historyDaoProvider;
    public final Provider<DownloadDao> downloadDaoProvider;
    public final Provider<MovieDao> movieDaoProvider;
    public final Provider<CastDao> castDaoProvider;
    public final Provider<PlaylistDao> playlistDaoProvider;
    public final Provider<AnimeDao> animeDaoProvider;
    public final Provider<TvDao> tvDaoProvider;
    public final Provider<ResumeDao> resumeDaoProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<EpisodeRepository> episodeRepositoryProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<AccountProvider> accountProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<PrefsHelper> prefsHelperProvider;
    public final Provider<SharedSettingsStore> settingsStoreProvider;
    /**
     * There is one ViewModelFactory for the whole component; every screen that takes
     * viewModelFactory receives this same instance.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The assignment order matters. Java lets a lambda name a blank final field only after that
     * field is definitely assigned, so a new binding must sit below every binding it reads. The
     * lambdas run later, so appModule and application stay referenced for the component's life.
     */
    public AppComponent(AppModule appModule, Application application) {
        this.applicationProvider = InstanceFactory.create(application);
        // AppConfig, SessionStore, SettingsRepository and PrefsHelper all pull this provider.
        // Because it is scoped, they all share one SharedPreferences.
        this.sharedPreferencesProvider = DoubleCheck.provider((Provider<SharedPreferences>) () -> appModule.provideSharedPreferences(application));
        // Example of the first appConfigProvider.get(): it calls sharedPreferencesProvider.get().
        // If nothing has asked for the preferences yet, provideSharedPreferences runs first and
        // then provideAppConfig runs, and DoubleCheck keeps both results for later calls.
        this.appConfigProvider = DoubleCheck.provider((Provider<AppConfig>) () -> appModule.provideAppConfig(sharedPreferencesProvider.get()));
        this.sessionStoreProvider = DoubleCheck.provider((Provider<SessionStore>) () -> appModule.provideSessionStore(sharedPreferencesProvider.get()));
        this.apiServiceProvider = DoubleCheck.provider((Provider<ApiService>) () -> appModule.provideApiService(application));
        this.tmdbServiceProvider = DoubleCheck.provider((Provider<ApiService>) () -> appModule.provideTmdbService(application));
        this.openSubsServiceProvider = DoubleCheck.provider((Provider<ApiService>) () -> appModule.provideOpenSubsService(application));
        // There is one database per component. Every DAO provider reads it, as do the DataSource,
        // MediaRepository and CacheStore bindings.
        this.databaseProvider = DoubleCheck.provider((Provider<EasyPlexDatabase>) () -> appModule.provideDatabase(application));
        this.historyDaoProvider = () -> appModule.provideHistoryDao(databaseProvider.get());
        this.downloadDaoProvider = () -> appModule.provideDownloadDao(databaseProvider.get());
        this.movieDaoProvider = () -> appModule.provideMovieDao(databaseProvider.get());
        this.castDaoProvider = () -> appModule.provideCastDao(databaseProvider.get());
        this.playlistDaoProvider = () -> appModule.providePlaylistDao(databaseProvider.get());
        this.animeDaoProvider = () -> appModule.provideAnimeDao(databaseProvider.get());
        this.tvDaoProvider = () -> appModule.provideTvDao(databaseProvider.get());
        this.resumeDaoProvider = () -> appModule.provideResumeDao(databaseProvider.get());
        // On the first get(), Java evaluates the arguments left to right. That builds the api
        // service, then the other ApiService, then AppConfig (and through it SharedPreferences, if
        // not built yet), then the database, and only then does provideDataSource run. Later gets
        // return the kept DataSource.
        this.dataSourceProvider = DoubleCheck.provider((Provider<DataSource>) () -> appModule.provideDataSource(
                apiServiceProvider.get(), openSubsServiceProvider.get(), appConfigProvider.get(), databaseProvider.get()));
        this.episodeRepositoryProvider = DoubleCheck.provider((Provider<EpisodeRepository>) () -> appModule.provideEpisodeRepository(apiServiceProvider.get()));
        // This binding takes the Application parameter directly rather than going through
        // applicationProvider; both give the same object.
        this.mediaRepositoryProvider = DoubleCheck.provider((Provider<MediaRepository>) () -> appModule.provideMediaRepository(
                application, apiServiceProvider.get(), tmdbServiceProvider.get(), appConfigProvider.get(), databaseProvider.get()));
        this.cacheStoreProvider = DoubleCheck.provider((Provider<CacheStore>) () -> appModule.provideCacheStore(
                databaseProvider.get(), apiServiceProvider.get(), appConfigProvider.get()));
        // The AccountProvider is built over the scoped SessionStore, so it and every screen
        // injected with sessionStoreProvider see one session object.
        this.accountProvider = DoubleCheck.provider((Provider<AccountProvider>) () -> appModule.provideAccountProvider(sessionStoreProvider.get()));
        this.settingsRepositoryProvider = DoubleCheck.provider((Provider<SettingsRepository>) () -> appModule.provideSettingsRepository(application, sharedPreferencesProvider.get()));
        this.prefsHelperProvider = DoubleCheck.provider((Provider<PrefsHelper>) () -> appModule.providePrefsHelper(application, sharedPreferencesProvider.get()));
        this.settingsStoreProvider = DoubleCheck.provider((Provider<SharedSettingsStore>) () -> appModule.provideSettingsStore(application));
        // The map is keyed by view model class. PlayerViewModel_Factory,
        // SerieDetailViewModel_Factory and SettingsViewModel_Factory each create a new view model
        // on every get(), passing in the component's scoped objects.
        Map<Class<? extends ViewModel>, Provider<?>> viewModels = new HashMap<>();
        viewModels.put(AnimeViewModel.class, new AnimeViewModel_Factory(cacheStoreProvider, dataSourceProvider, appConfigProvider));
        viewModels.put(CastersViewModel.class, new CastersViewModel_Factory(dataSourceProvider, apiServiceProvider, appConfigProvider));
        viewModels.put(GenresViewModel.class, new GenresViewModel_Factory(dataSourceProvider, apiServiceProvider, appConfigProvider));
        viewModels.put(HomeViewModel.class, new HomeViewModel_Factory(dataSourceProvider, appConfigProvider));
        viewModels.put(LoginViewModel.class, new LoginViewModel_Factory(episodeRepositoryProvider));
        viewModels.put(MovieDetailViewModel.class, new MovieDetailViewModel_Factory(mediaRepositoryProvider, dataSourceProvider, appConfigProvider));
        viewModels.put(MoviesListViewModel.class, new MoviesListViewModel_Factory(dataSourceProvider));
        viewModels.put(NetworksViewModel.class, new NetworksViewModel_Factory(dataSourceProvider));
        viewModels.put(PlayerViewModel.class, new PlayerViewModel_Factory(dataSourceProvider, mediaRepositoryProvider));
        viewModels.put(SerieDetailViewModel.class, new SerieDetailViewModel_Factory(mediaRepositoryProvider, appConfigProvider));
        viewModels.put(SettingsViewModel.class, new SettingsViewModel_Factory(dataSourceProvider, appConfigProvider));
        viewModels.put(StreamingDetailViewModel.class, new StreamingDetailViewModel_Factory(dataSourceProvider, appConfigProvider));
        viewModels.put(StreamingGenresViewModel.class, new StreamingGenresViewModel_Factory(dataSourceProvider));
        viewModels.put(UpcomingViewModel.class, new UpcomingViewModel_Factory(dataSourceProvider, appConfigProvider, apiServiceProvider));
        viewModels.put(UserViewModel.class, new UserViewModel_Factory(episodeRepositoryProvider, dataSourceProvider, appConfigProvider));
        // This factory takes no providers, so its view model receives nothing from this graph.
        viewModels.put(FileManagerViewModel.class, new FileManagerViewModel_Factory());
        // The HashMap is reachable only through this read-only view, so the set of view models is
        // fixed once the constructor returns.
        Map<Class<? extends ViewModel>, Provider<?>> creators = Collections.unmodifiableMap(viewModels);
        // The lambda captures creators. DoubleCheck builds the single ViewModelFactory on first
        // use.
        this.viewModelFactoryProvider = DoubleCheck.provider((Provider<ViewModelProvider.Factory>) () -> new ViewModelFactory(creators));
    }

    /**
     * The injector of every screen: activities inject themselves (AndroidInjection), Injectable
     * fragments are injected by AppFragmentCallbacks.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Each call builds a new map and a new DispatchingAndroidInjector. Fields are filled only
        // when inject runs, and the lambdas read the providers at that moment, so scoped objects
        // stay shared across injectors.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        // PlayerFragment receives no viewModelFactory; it gets only AppConfig, AccountProvider and
        // DataSource.
        injectors.put(PlayerFragment.class, injector((PlayerFragment playerFragment) -> {
            playerFragment.appConfig = appConfigProvider.get();
            playerFragment.authManager = accountProvider.get();
            playerFragment.dataSource = dataSourceProvider.get();
        }));
        // EpisodesFragment gets the shared ViewModelFactory together with the scoped preferences,
        // data, account, config and session objects.
        injectors.put(EpisodesFragment.class, injector((EpisodesFragment episodesFragment) -> {
            episodesFragment.viewModelFactory = viewModelFactoryProvider.get();
            episodesFragment.sharedPreferences = sharedPreferencesProvider.get();
            episodesFragment.dataSource = dataSourceProvider.get();
            episodesFragment.accountProvider = accountProvider.get();
            episodesFragment.appConfig = appConfigProvider.get();
            episodesFragment.sessionStore = sessionStoreProvider.get();
        }));
        // config and settingsManager both receive the one AppConfig, because appConfigProvider is
        // scoped. A repeat get() only returns the kept object.
        injectors.put(HomeFragment.class, injector((HomeFragment homeFragment) -> {
            homeFragment.viewModelFactory = viewModelFactoryProvider.get();
            homeFragment.config = appConfigProvider.get();
            homeFragment.settingsManager = appConfigProvider.get();
            homeFragment.authManager = accountProvider.get();
            homeFragment.dataSource = dataSourceProvider.get();
            homeFragment.episodeRepository = episodeRepositoryProvider.get();
            homeFragment.sharedPreferences = sharedPreferencesProvider.get();
            homeFragment.database = databaseProvider.get();
            homeFragment.cacheStore = cacheStoreProvider.get();
            homeFragment.tokenManager = sessionStoreProvider.get();
            homeFragment.mediaRepository = mediaRepositoryProvider.get();
        }));
        // userAgent and settingsManager are the same AppConfig object.
        injectors.put(AnimeDetailsActivity.class, injector((AnimeDetailsActivity animeDetailsActivity) -> {
            animeDetailsActivity.viewModelFactory = viewModelFactoryProvider.get();
            animeDetailsActivity.settingsManager = appConfigProvider.get();
            animeDetailsActivity.userAgent = appConfigProvider.get();
            animeDetailsActivity.preferences = sharedPreferencesProvider.get();
            animeDetailsActivity.authManager = accountProvider.get();
            animeDetailsActivity.mediaRepository = mediaRepositoryProvider.get();
            animeDetailsActivity.tokenManager = sessionStoreProvider.get();
            animeDetailsActivity.dataSource = dataSourceProvider.get();
        }));
        // BaseActivity gets only appConfig from this graph.
        injectors.put(BaseActivity.class, injector((BaseActivity baseActivity) -> baseActivity.appConfig = appConfigProvider.get()));
        injectors.put(CastDetailsActivity.class, injector((CastDetailsActivity castDetailsActivity) -> castDetailsActivity.viewModelFactory = viewModelFactoryProvider.get()));
        injectors.put(LoginActivity.class, injector((LoginActivity loginActivity) -> {
            loginActivity.apiService = apiServiceProvider.get();
            loginActivity.sessionStore = sessionStoreProvider.get();
        }));
        injectors.put(PasswordForget.class, injector((PasswordForget passwordForget) -> passwordForget.apiService = apiServiceProvider.get()));
        // preferences and sharedPreferences hold the same SharedPreferences, and appContext holds
        // the shared AccountProvider.
        injectors.put(MovieDetailsActivity.class, injector((MovieDetailsActivity movieDetailsActivity) -> {
            movieDetailsActivity.viewModelFactory = viewModelFactoryProvider.get();
            movieDetailsActivity.settingsManager = appConfigProvider.get();
            movieDetailsActivity.preferences = sharedPreferencesProvider.get();
            movieDetailsActivity.sharedPreferences = sharedPreferencesProvider.get();
            movieDetailsActivity.appContext = accountProvider.get();
            movieDetailsActivity.tokenManager = sessionStoreProvider.get();
        }));
        injectors.put(Payment.class, injector((Payment payment) -> {
            payment.viewModelFactory = viewModelFactoryProvider.get();
            payment.settingsManager = appConfigProvider.get();
        }));
        injectors.put(PaymentPaypal.class, injector((PaymentPaypal paymentPaypal) -> {
            paymentPaypal.settingsManager = appConfigProvider.get();
            paymentPaypal.viewModelFactory = viewModelFactoryProvider.get();
        }));
        injectors.put(PaymentStripe.class, injector((PaymentStripe paymentStripe) -> {
            paymentStripe.viewModelFactory = viewModelFactoryProvider.get();
            paymentStripe.settingsManager = appConfigProvider.get();
        }));
        // settingsManager, appConfig and tokenManager all hold the one AppConfig. store comes from
        // the unscoped movieDaoProvider, so filling it calls provideMovieDao again.
        injectors.put(EasyPlexMainPlayer.class, injector((EasyPlexMainPlayer easyPlexMainPlayer) -> {
            easyPlexMainPlayer.settingsManager = appConfigProvider.get();
            easyPlexMainPlayer.appConfig = appConfigProvider.get();
            easyPlexMainPlayer.tokenManager = appConfigProvider.get();
            easyPlexMainPlayer.sharedPreferences = sharedPreferencesProvider.get();
            easyPlexMainPlayer.dataSource = dataSourceProvider.get();
            easyPlexMainPlayer.sessionManager = sessionStoreProvider.get();
            easyPlexMainPlayer.authManager = accountProvider.get();
            easyPlexMainPlayer.mediaRepository = mediaRepositoryProvider.get();
            easyPlexMainPlayer.repository = episodeRepositoryProvider.get();
            easyPlexMainPlayer.store = movieDaoProvider.get();
            easyPlexMainPlayer.viewModelFactory = viewModelFactoryProvider.get();
        }));
        // EmbedActivity gets only the AppConfig, in its session field.
        injectors.put(EmbedActivity.class, injector((EmbedActivity embedActivity) -> embedActivity.session = appConfigProvider.get()));
        injectors.put(EditProfileActivity.class, injector((EditProfileActivity editProfileActivity) -> {
            editProfileActivity.viewModelFactory = viewModelFactoryProvider.get();
            editProfileActivity.apiService = apiServiceProvider.get();
        }));
        injectors.put(RegisterActivity.class, injector((RegisterActivity registerActivity) -> {
            registerActivity.apiService = apiServiceProvider.get();
            registerActivity.sessionStore = sessionStoreProvider.get();
        }));
        // settingsManager and config hold the same AppConfig.
        injectors.put(EpisodeDetailsActivity.class, injector((EpisodeDetailsActivity episodeDetailsActivity) -> {
            episodeDetailsActivity.settingsManager = appConfigProvider.get();
            episodeDetailsActivity.config = appConfigProvider.get();
            episodeDetailsActivity.authManager = accountProvider.get();
            episodeDetailsActivity.preferences = sharedPreferencesProvider.get();
            episodeDetailsActivity.dataSource = dataSourceProvider.get();
        }));
        // settingsManager, settings and sessionStore are the same AppConfig, and accountProvider,
        // billing and screenState are the same AccountProvider. So a change made through one of
        // these fields is visible through the others.
        injectors.put(SerieDetailsActivity.class, injector((SerieDetailsActivity serieDetailsActivity) -> {
            serieDetailsActivity.viewModelFactory = viewModelFactoryProvider.get();
            serieDetailsActivity.settingsManager = appConfigProvider.get();
            serieDetailsActivity.settings = appConfigProvider.get();
            serieDetailsActivity.sessionStore = appConfigProvider.get();
            serieDetailsActivity.tokenManager = sessionStoreProvider.get();
            serieDetailsActivity.accountProvider = accountProvider.get();
            serieDetailsActivity.billing = accountProvider.get();
            serieDetailsActivity.screenState = accountProvider.get();
            serieDetailsActivity.dataSource = dataSourceProvider.get();
            serieDetailsActivity.apiRepository = mediaRepositoryProvider.get();
            serieDetailsActivity.prefs = sharedPreferencesProvider.get();
        }));
        // SettingsActivity takes the shared ViewModelFactory; the SettingsViewModel it gets from
        // that factory is built by SettingsViewModel_Factory from the map above.
        injectors.put(SettingsActivity.class, injector((SettingsActivity settingsActivity) -> {
            settingsActivity.viewModelFactory = viewModelFactoryProvider.get();
            settingsActivity.sessionStore = sessionStoreProvider.get();
            settingsActivity.authManager = accountProvider.get();
            settingsActivity.episodeRepository = episodeRepositoryProvider.get();
            settingsActivity.preferences = sharedPreferencesProvider.get();
            settingsActivity.database = databaseProvider.get();
        }));
        injectors.put(SplashActivity.class, injector((SplashActivity splashActivity) -> {
            splashActivity.apiService = apiServiceProvider.get();
            splashActivity.appConfig = appConfigProvider.get();
        }));
        // settingsManager, config and session are one AppConfig, and authManager and adsMode are
        // one AccountProvider.
        injectors.put(StreamingetailsActivity.class, injector((StreamingetailsActivity streamingetailsActivity) -> {
            streamingetailsActivity.viewModelFactory = viewModelFactoryProvider.get();
            streamingetailsActivity.settingsManager = appConfigProvider.get();
            streamingetailsActivity.config = appConfigProvider.get();
            streamingetailsActivity.session = appConfigProvider.get();
            streamingetailsActivity.authManager = accountProvider.get();
            streamingetailsActivity.adsMode = accountProvider.get();
            streamingetailsActivity.tokenManager = sessionStoreProvider.get();
            streamingetailsActivity.mediaRepository = mediaRepositoryProvider.get();
            streamingetailsActivity.dataSource = dataSourceProvider.get();
        }));
        injectors.put(TrailerPreviewActivity.class, injector((TrailerPreviewActivity trailerPreviewActivity) -> {
            trailerPreviewActivity.viewModelFactory = viewModelFactoryProvider.get();
            trailerPreviewActivity.settings = appConfigProvider.get();
        }));
        injectors.put(UserProfiles.class, injector((UserProfiles userProfiles) -> userProfiles.apiService = apiServiceProvider.get()));
        // CategoryController is registered like the screens, so it is filled only if its own code
        // asks the dispatching injector.
        injectors.put(CategoryController.class, injector((CategoryController categoryController) -> {
            categoryController.viewModelFactory = viewModelFactoryProvider.get();
            categoryController.dataSource = dataSourceProvider.get();
            categoryController.settingsManager = appConfigProvider.get();
        }));
        // DownloadsFragment gets only the scoped SettingsRepository.
        injectors.put(DownloadsFragment.class, injector((DownloadsFragment downloadsFragment) -> downloadsFragment.settingsRepository = settingsRepositoryProvider.get()));
        injectors.put(LibraryFragment.class, injector((LibraryFragment libraryFragment) -> libraryFragment.settingsManager = appConfigProvider.get()));
        // Each of the three DAO fields triggers its own module call at injection time, all against
        // the one shared database.
        injectors.put(ListController.class, injector((ListController listController) -> {
            listController.dataSource = dataSourceProvider.get();
            listController.sessionStore = sessionStoreProvider.get();
            listController.playlistDao = playlistDaoProvider.get();
            listController.movieDao = movieDaoProvider.get();
            listController.tvDao = tvDaoProvider.get();
        }));
        // SearchFragment takes no viewModelFactory; it uses the shared repository, preferences,
        // account, config and session directly.
        injectors.put(SearchFragment.class, injector((SearchFragment searchFragment) -> {
            searchFragment.preferences = sharedPreferencesProvider.get();
            searchFragment.mediaRepository = mediaRepositoryProvider.get();
            searchFragment.authManager = accountProvider.get();
            searchFragment.settingsManager = appConfigProvider.get();
            searchFragment.tokenManager = sessionStoreProvider.get();
        }));
        // The string-keyed map is empty, so only the class-keyed entries above are registered.
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * Adapts a field-filling lambda to the nested shape DispatchingAndroidInjector expects:
     * Provider, then AndroidInjector.Factory, then AndroidInjector. The factory ignores the
     * instance passed to create and returns an injector that runs the lambda on whatever inject()
     * receives. The cast to Factory<T> is unchecked, and it holds only because each map key is the
     * class the lambda was written for.
     */
    private static <T> Provider<AndroidInjector.Factory<?>> injector(MembersInjector<T> membersInjector) {
        return () -> (AndroidInjector.Factory<T>) instance -> membersInjector::injectMembers;
    }
}
