package data;

import app.model.CategoryList;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.models.HistoryItem;
import app.network.ApiService;

import config.AppConfig;

import dao.HistoryDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.ResumeDao;
import dao.TvDao;

import entities.FavoriteItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import models.AnimeSource;

/**
 * The app's media repository: the server's endpoints and the local tables of the Room database,
 * one DAO a table. The component builds one and every screen shares it.
 */
public class DataSource {
    private static final String GENRES = "genres";

    public final ApiService api;
    /**
     * The subtitle search host (setting opensubs_url).
     */
    public final ApiService openSubsService;
    public final AppConfig settingsManager;
    public final ResumeDao resumeDao;
    public final HistoryDao historyDao;
    /**
     * The local favourites of movies and animes.
     */
    public final MovieDao favoritesDao;
    public final TvDao serieFavoritesDao;
    /**
     * The local streaming watchlist.
     */
    public final PlaylistDao dao;
    /**
     * Answers kept in memory for the rest of the session (the genre list); cleared, the next
     * request asks the server again.
     */
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
    public final State stateProvider = new State();

    public DataSource(ApiService api, ApiService openSubsService, AppConfig settingsManager, ResumeDao resumeDao,
                      HistoryDao historyDao, MovieDao favoritesDao, TvDao serieFavoritesDao, PlaylistDao dao) {
        this.api = api;
        this.openSubsService = openSubsService;
        this.settingsManager = settingsManager;
        this.resumeDao = resumeDao;
        this.historyDao = historyDao;
        this.favoritesDao = favoritesDao;
        this.serieFavoritesDao = serieFavoritesDao;
        this.dao = dao;
    }

    /**
     * The genre list, from memory after the first answer.
     */
    public Single<CategoryList> categories() {
        Object kept = cache.get(GENRES);
        if (kept instanceof CategoryList) {
            return Single.just((CategoryList) kept);
        }
        return api.getGenreList(apiKey()).doOnSuccess(list -> cache.put(GENRES, list));
    }

    public Observable<MediaResponse> getSuggestedMedia() {
        return api.getSuggestedContent(apiKey()).toObservable();
    }

    public Observable<MediaItem2> getSerieDetails(String id) {
        return api.getSeriesShow(id, apiKey()).toObservable();
    }

    /**
     * Runs on the caller's thread; callers use a background Action.
     */
    public void insertHistory(HistoryItem item) {
        historyDao.insert(item);
    }

    /**
     * Takes a movie off the local favourites.
     */
    public void removeMedia(MediaItem2 item) {
        favoritesDao.delete(new FavoriteItem(item.getId(), item.getId(), item.getTitle(), item.getPosterPath()));
    }

    /**
     * Takes an anime's last-played episode off "continue watching".
     */
    public void removeAnime(AnimeSource episode) {
        historyDao.delete(episode);
    }

    private String apiKey() {
        return settingsManager.getSettings().apiKey;
    }

    /**
     * Tells observers when the repository's answers were dropped: observeState() emits a count
     * that grows by one on every reload().
     */
    public final class State {
        private final BehaviorSubject<Integer> reloads = BehaviorSubject.createDefault(0);

        public Observable<Integer> observeState() {
            return reloads;
        }

        public void reload() {
            cache.clear();
            reloads.onNext(reloads.getValue() + 1);
        }
    }
}
