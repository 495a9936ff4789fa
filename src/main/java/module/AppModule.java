/*
 * Dagger module that builds the app's shared objects from the Application. One default
 * SharedPreferences feeds the config, session and settings stores. Three ApiService clients are
 * made: the unqualified one and two @Named ones built from base URLs in string resources. One Room
 * database supplies the DAOs, and repositories are assembled from these pieces. Most providers are
 * @Singleton, so one instance lives per component. The DAO providers are unscoped but always read
 * from the single database.
 */
package module;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import app.data.repository.MediaRepository;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.SessionStore;

import com.jaltaria.R;
import com.jaltaria.data.local.EasyPlexDatabase;

import config.AppConfig;

import dagger.Module;
import dagger.Provides;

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

import javax.inject.Named;
import javax.inject.Singleton;

import managers.AccountProvider;

import preferences.SharedSettingsStore;

import prefs.PrefsHelper;

import repository.CacheStore;

import settings.SettingsRepository;

/**
 * Application-wide bindings.
 */
@Module
public class AppModule {
    public static final String TMDB = "tmdb";
    public static final String OPENSUBS = "opensubs";

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Application application) {
        // The app's default preferences file. AppConfig, SessionStore, SettingsRepository and
        // PrefsHelper all receive this same instance.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public AppConfig provideAppConfig(SharedPreferences preferences) {
        return new AppConfig(preferences);
    }

    @Provides
    @Singleton
    public SessionStore provideSessionStore(SharedPreferences preferences) {
        return new SessionStore(preferences);
    }

    @Provides
    @Singleton
    public ApiService provideApiService(Application application) {
        // The unqualified client, which ApiClient.getService builds from the application.
        return ApiClient.getService(application);
    }

    @Provides
    @Singleton
    @Named(TMDB)
    public ApiService provideTmdbService(Application application) {
        return ApiClient.create(application.getString(R.string.tmdb_url));
    }

    @Provides
    @Singleton
    @Named(OPENSUBS)
    public ApiService provideOpenSubsService(Application application) {
        return ApiClient.create(application.getString(R.string.opensubs_url));
    }

    /**
     * The app's one database. Screens written to read it on the main thread (favourite checks
     * on a click) do so, hence allowMainThreadQueries.
     */
    @Provides
    @Singleton
    public EasyPlexDatabase provideDatabase(Application application) {
        // The file name fixes where the data lives on the device; a different name would open a
        // separate, empty database.
        return Room.databaseBuilder(application, EasyPlexDatabase.class, "easyplex.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * DAO providers carry no scope, so each injection asks the singleton database again.
     */
    @Provides
    public HistoryDao provideHistoryDao(EasyPlexDatabase database) {
        return database.historyDao();
    }

    @Provides
    public DownloadDao provideDownloadDao(EasyPlexDatabase database) {
        return database.downloadDao();
    }

    @Provides
    public MovieDao provideMovieDao(EasyPlexDatabase database) {
        return database.movieDao();
    }

    @Provides
    public CastDao provideCastDao(EasyPlexDatabase database) {
        return database.castDao();
    }

    @Provides
    public PlaylistDao providePlaylistDao(EasyPlexDatabase database) {
        return database.playlistDao();
    }

    @Provides
    public AnimeDao provideAnimeDao(EasyPlexDatabase database) {
        return database.animeDao();
    }

    @Provides
    public TvDao provideTvDao(EasyPlexDatabase database) {
        return database.tvDao();
    }

    @Provides
    public ResumeDao provideResumeDao(EasyPlexDatabase database) {
        return database.resumeDao();
    }

    @Provides
    @Singleton
    public DataSource provideDataSource(ApiService api, @Named(OPENSUBS) ApiService openSubs, AppConfig config, EasyPlexDatabase database) {
        // Takes its DAOs straight from the database rather than through the DAO providers. It
        // receives the unqualified client as api and the OPENSUBS client as the second service.
        return new DataSource(api, openSubs, config, database.resumeDao(), database.historyDao(),
                database.movieDao(), database.tvDao(), database.playlistDao());
    }

    @Provides
    @Singleton
    public EpisodeRepository provideEpisodeRepository(ApiService api) {
        return new EpisodeRepository(api);
    }

    @Provides
    @Singleton
    public MediaRepository provideMediaRepository(Application application, ApiService api, @Named(TMDB) ApiService tmdb, AppConfig config, EasyPlexDatabase database) {
        // Besides the default and TMDB clients, MediaRepository gets a separate client that
        // ApiClient.create builds for the EpisodeApi interface.
        return new MediaRepository(api, tmdb, ApiClient.create(application, MediaRepository.EpisodeApi.class), config, database.tvDao());
    }

    @Provides
    @Singleton
    public CacheStore provideCacheStore(EasyPlexDatabase database, ApiService api, AppConfig config) {
        // CacheStore works over the history table together with the default client and config.
        return new CacheStore(database.historyDao(), api, config);
    }

    @Provides
    @Singleton
    public AccountProvider provideAccountProvider(SessionStore sessionStore) {
        return new AccountProvider(sessionStore);
    }

    @Provides
    @Singleton
    public SettingsRepository provideSettingsRepository(Application application, SharedPreferences preferences) {
        // SettingsRepository and PrefsHelper share the same preferences instance, so a write
        // through one is visible to the other.
        return new SettingsRepository(application, preferences);
    }

    @Provides
    @Singleton
    public PrefsHelper providePrefsHelper(Application application, SharedPreferences preferences) {
        return new PrefsHelper(application, preferences);
    }

    @Provides
    @Singleton
    public SharedSettingsStore provideSettingsStore(Application application) {
        // Built from the application alone, not from the shared preferences instance provided
        // above.
        return new SharedSettingsStore(application);
    }
}
