package app.data.repository;

import app.media.Episode;
import app.model.MediaItem2;
import app.model.RatingResponse;
import app.network.ApiService;

import com.google.gson.annotations.SerializedName;

import config.AppConfig;

import dao.TvDao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Media details from the app's server and cast lists from the TMDB host, plus the local series
 * favourites.
 */
public class MediaRepository {
    public final ApiService apiService;
    /**
     * The TMDB host (setting tmdb_url); its key is the settings' cast API key.
     */
    public final ApiService externalApi;
    public final AppConfig settingsManager;
    public final TvDao dao;
    private final EpisodeApi episodeApi;

    public MediaRepository(ApiService apiService, ApiService externalApi, EpisodeApi episodeApi, AppConfig settingsManager, TvDao dao) {
        this.apiService = apiService;
        this.externalApi = externalApi;
        this.episodeApi = episodeApi;
        this.settingsManager = settingsManager;
        this.dao = dao;
    }

    public Single<MediaItem2> getMovieDetails(String id) {
        return apiService.getMediaDetailByTmdb(id, apiKey());
    }

    /**
     * An anime with its seasons and their episodes (animes/show).
     */
    public Observable<MediaItem2> fetchMedia(String id) {
        return apiService.getAnimeShow(id, apiKey()).toObservable();
    }

    /**
     * A live channel with its servers (stream/show).
     */
    public Observable<MediaItem2> fetchStream(String id) {
        return apiService.getStreamShow(id, apiKey()).toObservable();
    }

    /**
     * One episode of a series (series/episode); the answer holds it as its only item.
     */
    public Observable<Episode> fetchEpisode(String id) {
        return episodeApi.getEpisode(id, apiKey()).map(answer -> answer.items.get(0)).toObservable();
    }

    /**
     * Sends the user's rating of a title (media/addrating); type is "movie", "serie" or "anime".
     */
    public Observable<RatingResponse> submitRating(String id, double rating, String type) {
        return apiService.addRating(id, rating, type).toObservable();
    }

    private String apiKey() {
        return settingsManager.getSettings().apiKey;
    }

    /**
     * The episode endpoint read as the episode it carries; ApiService.getSeriesEpisode reads the
     * same answer as the player's list of items.
     */
    public interface EpisodeApi {
        @GET("series/episode/{episode_imdb}/{code}")
        Single<EpisodeAnswer> getEpisode(@Path("episode_imdb") String id, @Path("code") String code);
    }

    public static final class EpisodeAnswer {
        @SerializedName("items")
        List<Episode> items;
    }
}
