/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * run time, and each method turns its arguments into path segments, query parameters, form fields
 * or multipart parts of one request. Methods returning Call give a request that the caller runs
 * with execute or enqueue. Methods returning Single make the request when subscribed and emit one
 * parsed body or an error. Many paths end in a {code} segment that the caller fills, and paged
 * lists add a page query.
 */
package app.network;

import app.model.AdCreative;
import app.model.AdUnit;
import app.model.AdsResponse;
import app.model.AuthResponse;
import app.model.BaseResponse;
import app.model.CastMember;
import app.model.CastResponse;
import app.model.CategoryList;
import app.model.CommentResponse;
import app.model.CountResult;
import app.model.DeleteResponse;
import app.model.EpisodeItem;
import app.model.ExternalIdsResponse;
import app.model.FavoriteResponse;
import app.model.LanguageResponse;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.MediaTypeResponse;
import app.model.PagedResponse;
import app.model.RatingResponse;
import app.model.ReportResponse;
import app.model.ResumeResponse;
import app.model.SearchResponse;
import app.model.SearchResult;
import app.model.SettingsResponse;
import app.model.SuggestResponse;
import app.model.UpcomingResponse;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The calls the app makes to its server's API.
 * @noinspection unused
 */
public interface ApiService {
    // Media
    @GET("media/{type}/{code}")
    Call<MediaTypeResponse> getMediaByType(
            @Path("type") String type,
            @Path("code") String code,
            @Query("page") Integer page
    );
    @GET("media/suggestedcontent/{code}")
    Single<MediaResponse> getSuggestedContent(@Path("code") String appCode);
    /**
     * Retrofit URL-encodes path values, so a tmdbId containing '/' is sent as %2F and cannot split
     * into extra segments.
     */
    @GET("media/detail/{tmdb}/{code}")
    Single<MediaItem2> getMediaDetailByTmdb(@Path("tmdb") String tmdbId, @Path("code") String appCode);
    /**
     * The int is written as decimal text, so id 42 with code c yields media/relateds/42/c.
     */
    @GET("media/relateds/{id}/{code}")
    Single<MediaResponse> getMediaRelateds(@Path("id") int moviesId, @Path("code") String appCode);
    /**
     * Takes only the code and emits one MediaResponse.
     */
    @GET("media/mobile/{code}")
    Single<MediaResponse> getMobileMedia(@Path("code") String appCode);
    // Networks
    @GET("networks/lists/{code}")
    Single<CategoryList> getNetworkLists(@Path("code") String appCode);
    @GET("networks/media/show/{id}/{code}")
    Call<PagedResponse> getNetworkMediaShow(
            @Path("id") String networksId,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    // Auth
    @FormUrlEncoded
    @POST("register")
    Single<AuthResponse> register(
            @Field("name") String name,
            @Field("email") String email,
            @Field("password") String password
    );
    /**
     * The body is form-encoded with the key username, while register sends name and email instead.
     */
    @FormUrlEncoded
    @POST("login")
    Single<AuthResponse> login(@Field("username") String username, @Field("password") String password);
    /**
     * Returns a Call rather than a Single, so nothing is sent until the caller runs execute or
     * enqueue on it.
     */
    @FormUrlEncoded
    @POST("social/loginFacebook")
    Call<AuthResponse> loginWithFacebook(@Field("token") String token);
    /**
     * Same shape as the Facebook call: one token form field, differing only in path.
     */
    @FormUrlEncoded
    @POST("social/loginGoogle")
    Call<AuthResponse> loginWithGoogle(@Field("token") String token);
    /**
     * The code is passed straight into the path, with no other parameters.
     */
    @GET("settings/{code}")
    Single<SettingsResponse> getSettings(@Path("code") String code);
    // Plans
    @GET("plans/plans/{code}")
    Single<MediaResponse> getPlans(@Path("code") String appCode);
    /**
     * Carries no parameters, so only headers added by interceptors, such as Authorization,
     * accompany the request.
     */
    @GET("cancelSubscription")
    Single<BaseResponse> cancelSubscription();
    /**
     * Same shape as cancelSubscription, differing only in path.
     */
    @GET("cancelSubscriptionPaypal")
    Single<BaseResponse> cancelPaypalSubscription();
    /**
     * The answer is parsed into CountResult rather than BaseResponse.
     */
    @GET("account/isSubscribed")
    Single<CountResult> isSubscribed();
    @POST("purchase/{id}")
    Single<BaseResponse> purchase(@Path("id") String id);
    /**
     * Shares PUT account/update with updateAccountWithPassword, but the form holds only name and
     * email, so no password key is sent.
     */
    @FormUrlEncoded
    @PUT("account/update")
    Call<BaseResponse> updateAccount(@Field("name") String name, @Field("email") String email);
    @FormUrlEncoded
    @PUT("account/update")
    Call<BaseResponse> updateAccountWithPassword(
            @Field("name") String name,
            @Field("email") String email,
            @Field("password") String password
    );
    @FormUrlEncoded
    @PUT("account/phone/update")
    Single<BaseResponse> updatePhone(@Field("id") String id);
    // Categories
    @GET("categories/list/{code}")
    Single<CategoryList> getCategoryList(@Path("code") String appCode);
    /**
     * Same path as getStreamingCategoryShow, but it sends no page query and returns a Single, so
     * the URL never carries ?page.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Single<PagedResponse> getStreamingCategory(
            @Path("id") Integer streamingId,
            @Path("code") String appCode
    );
    /**
     * id is a String here but an Integer in getStreamingCategory; 7 and "7" produce the same path
     * text.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Call<PagedResponse> getStreamingCategoryShow(
            @Path("id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * The id is a String placed in the path as given, URL-encoded by Retrofit.
     */
    @GET("stream/show/{id}/{code}")
    Single<MediaItem2> getStreamShow(@Path("id") String id, @Path("code") String appCode);
    /**
     * moviesId is a primitive int, so the segment can never be null.
     */
    @GET("streaming/relateds/{id}/{code}")
    Single<MediaResponse> getStreamingRelateds(@Path("id") int moviesId, @Path("code") String appCode);
    // Streaming favourites
    @GET("streaming/isMovieFavorite/{movieid}")
    Single<FavoriteResponse> isStreamingFavorite(@Path("movieid") String movieId);
    /**
     * Paired with removeStreamingFromFavorites. The check, add and remove calls all parse into
     * FavoriteResponse, and this POST has an empty body.
     */
    @POST("streaming/addtofav/{movieid}")
    Single<FavoriteResponse> addStreamingToFavorites(@Path("movieid") String movieId);
    @DELETE("streaming/removefromfav/{movieid}")
    Single<FavoriteResponse> removeStreamingFromFavorites(@Path("movieid") String movieId);
    // Upcoming
    @GET("upcoming/latest/{code}")
    Single<MediaResponse> getUpcomingLatest(@Path("code") String appCode);
    /**
     * The int id becomes decimal text in the path.
     */
    @GET("upcoming/show/{id}/{code}")
    Single<UpcomingResponse> getUpcomingShow(@Path("id") int id, @Path("code") String appCode);
    // Profiles
    @FormUrlEncoded
    @POST("user/profile/create")
    Single<BaseResponse> createProfile(@Field("name") String name);
    /**
     * DELETE carries no body, so the profile is named only by the path segment.
     */
    @DELETE("user/profile/delete/{profile_id}")
    Single<DeleteResponse> deleteProfile(@Path("profile_id") String id);
    // Devices
    @FormUrlEncoded
    @POST("user/device/create")
    Single<BaseResponse> createDevice(
            @Field("serial_number") String serialNumber,
            @Field("model") String model,
            @Field("name") String name
    );
    /**
     * Same pattern as deleteProfile, returning DeleteResponse.
     */
    @DELETE("user/device/delete/{id}")
    Single<DeleteResponse> deleteDevice(@Path("id") String id);
    // Genres
    @GET("genres/{type}/all/{code}")
    Call<CastResponse> getTypedGenreCast(
            @Path("type") String type,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Same path and query as getTypedGenreCast, but parsed into PagedResponse instead of
     * CastResponse. The caller must pick the variant whose type matches the body that comes back.
     */
    @GET("genres/{type}/all/{code}")
    Call<PagedResponse> getTypedGenreMedia(
            @Path("type") String type,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * page is a primitive int, so the query is always sent; page 1 gives ?page=1. The
     * Integer-paged methods can leave it out with null.
     */
    @GET("genres/series/showPlayer/{id}/{code}")
    Single<PagedResponse> getSeriesGenrePlayer(
            @Path("id") Integer seriesId,
            @Path("code") String appCode,
            @Query("page") int page
    );
    /**
     * No id segment, only code and an optional page.
     */
    @GET("genres/animes/all/{code}")
    Call<PagedResponse> getAnimeGenresAll(
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Same shape as getSeriesGenrePlayer under the animes path.
     */
    @GET("genres/animes/showPlayer/{id}/{code}")
    Single<PagedResponse> getAnimeGenrePlayer(
            @Path("id") Integer id,
            @Path("code") String appCode,
            @Query("page") int page
    );
    /**
     * Differs from getMediaGenreShow only in the type segment of the path.
     */
    @GET("genres/media/type/{id}/{code}")
    Call<PagedResponse> getMediaGenreType(
            @Path("id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Unpaged; returns the whole list in one CategoryList.
     */
    @GET("genres/list/{code}")
    Single<CategoryList> getGenreList(@Path("code") String appCode);
    /**
     * A String id and a nullable Integer page, returned as a Call.
     */
    @GET("genres/series/show/{id}/{code}")
    Call<PagedResponse> getSeriesGenreShow(
            @Path("id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Unlike the series and anime show calls, this one uses an Integer id and a required int page,
     * and returns a Single.
     */
    @GET("genres/movies/show/{id}/{code}")
    Single<PagedResponse> getMovieGenreShow(
            @Path("id") Integer id,
            @Path("code") String appCode,
            @Query("page") int page
    );
    /**
     * Paged with a nullable Integer, so null omits the query.
     */
    @GET("genres/series/all/{code}")
    Call<PagedResponse> getSeriesGenres(@Path("code") String appCode, @Query("page") Integer page);
    /**
     * Paired with getMediaGenreType; the show segment selects this route.
     */
    @GET("genres/media/show/{id}/{code}")
    Call<PagedResponse> getMediaGenreShow(
            @Path("id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Same shape as getSeriesGenreShow under the animes path.
     */
    @GET("genres/animes/show/{id}/{code}")
    Call<PagedResponse> getAnimeGenreShow(
            @Path("id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * Same shape as getSeriesGenres under the movies path.
     */
    @GET("genres/movies/all/{code}")
    Call<PagedResponse> getMovieGenresAll(@Path("code") String appCode, @Query("page") Integer page);
    // Movies
    @GET("movies/byrating/{code}")
    Call<PagedResponse> getMoviesByRating(@Path("code") String appCode, @Query("page") int page);
    /**
     * The four movie list calls differ only in one path segment, and each sends a required int
     * page.
     */
    @GET("movies/latestadded/{code}")
    Call<PagedResponse> getMoviesLatestAdded(@Path("code") String appCode, @Query("page") int page);
    /**
     * Same shape as the other movie list calls.
     */
    @GET("movies/byyear/{code}")
    Call<PagedResponse> getMoviesByYear(@Path("code") String appCode, @Query("page") int page);
    /**
     * Same shape as the other movie list calls.
     */
    @GET("movies/byviews/{code}")
    Call<PagedResponse> getMoviesByViews(@Path("code") String appCode, @Query("page") int page);
    // Animes
    @GET("animes/show/{id}/{code}")
    Single<MediaItem2> getAnimeShow(@Path("id") String id, @Path("code") String appCode);
    /**
     * Favourite routes use anime in the singular while listing routes use animes, so each path
     * must be kept exactly as written.
     */
    @GET("anime/isMovieFavorite/{movieid}")
    Single<FavoriteResponse> isAnimeFavorite(@Path("movieid") String movieId);
    /**
     * POST with an empty body; the movie id is only in the path.
     */
    @POST("anime/addtofav/{movieid}")
    Single<FavoriteResponse> addAnimeToFavorites(@Path("movieid") String movieId);
    /**
     * Reverses addAnimeToFavorites with a bodyless DELETE.
     */
    @DELETE("anime/removefromfav/{movieid}")
    Single<FavoriteResponse> removeAnimeFromFavorites(@Path("movieid") String movieId);
    /**
     * The four anime list calls mirror the movie ones, each with a required int page.
     */
    @GET("animes/byrating/{code}")
    Call<PagedResponse> getAnimesByRating(@Path("code") String appCode, @Query("page") int page);
    @GET("animes/latestadded/{code}")
    Call<PagedResponse> getAnimesLatestAdded(@Path("code") String appCode, @Query("page") int page);
    @GET("animes/byyear/{code}")
    Call<PagedResponse> getAnimesByYear(@Path("code") String appCode, @Query("page") int page);
    @GET("animes/byviews/{code}")
    Call<PagedResponse> getAnimesByViews(@Path("code") String appCode, @Query("page") int page);
    // Media details
    @GET("media/detail/comments/{id}/{code}")
    Single<MediaResponse> getMediaDetailComments(@Path("id") int moviesId, @Path("code") String code);
    /**
     * Takes only the code and emits a single MediaItem2.
     */
    @GET("media/randomMovie/{code}")
    Single<MediaItem2> getRandomMovie(@Path("code") String code);
    // Reprise de visionnage (resume)
    @GET("movies/resume/show/{id}/{code}")
    Single<ResumeResponse> getMovieResume(@Path("id") String movieId, @Path("code") String code);
    /**
     * The code goes in the path and the six other values go as form fields. Ints are written as
     * decimal text, so resumePosition 90000 is sent as resumePosition=90000. Retrofit places
     * values by annotation, so the parameter order need not match the body's.
     */
    @FormUrlEncoded
    @POST("movies/sendResume/{code}")
    Single<ResumeResponse> sendMovieResume(
            @Path("code") String code,
            @Field("user_resume_id") int userResumeId,
            @Field("tmdb") String tmdb,
            @Field("resumeWindow") int resumeWindow,
            @Field("resumePosition") int resumePosition,
            @Field("movieDuration") int movieDuration,
            @Field("deviceId") String deviceId
    );
    /**
     * The movie favourite routes use movie in the singular.
     */
    @POST("movie/addtofav/{movieid}")
    Single<FavoriteResponse> addMovieToFavorites(@Path("movieid") String movieId);
    /**
     * Bodyless DELETE; the id is in the path.
     */
    @DELETE("movie/removefromfav/{movieid}")
    Single<FavoriteResponse> removeMovieFromFavorites(@Path("movieid") String movieId);
    /**
     * The result is parsed into FavoriteResponse like the add and remove calls.
     */
    @GET("movie/isMovieFavorite/{movieid}")
    Single<FavoriteResponse> isMovieFavorite(@Path("movieid") String movieId);
    // Comments
    @FormUrlEncoded
    @POST("media/addcomment")
    Single<CommentResponse> addMediaComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId
    );
    /**
     * The placeholder is movie_id but the parameter is commentId, so the value passed fills
     * movie_id. The answer is parsed as FavoriteResponse.
     */
    @DELETE("media/delete/comments/{movie_id}")
    Single<FavoriteResponse> deleteMediaComment(@Path("movie_id") String commentId);
    /**
     * The five add-comment calls send the same two form fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("media/series/addcomment")
    Single<CommentResponse> addSeriesComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId
    );
    /**
     * Episode variant, with the same fields.
     */
    @FormUrlEncoded
    @POST("media/episode/addcomment")
    Single<CommentResponse> addEpisodeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId
    );
    /**
     * Anime-episode variant, with the same fields.
     */
    @FormUrlEncoded
    @POST("media/episodeAnime/addcomment")
    Single<CommentResponse> addAnimeEpisodeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId
    );
    /**
     * Anime variant, with the same fields.
     */
    @FormUrlEncoded
    @POST("media/animes/addcomment")
    Single<CommentResponse> addAnimeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId
    );
    /**
     * The comment lists take an int id, so the segment is always decimal text.
     */
    @GET("media/series/detail/comments/{id}/{code}")
    Single<MediaResponse> getSeriesDetailComments(@Path("id") int id, @Path("code") String code);
    /**
     * Same shape, episode route.
     */
    @GET("media/episodes/comments/{id}/{code}")
    Single<MediaResponse> getEpisodeComments(@Path("id") int id, @Path("code") String code);
    /**
     * Same shape, anime-episode route.
     */
    @GET("media/episodesanimes/comments/{id}/{code}")
    Single<MediaResponse> getAnimeEpisodeComments(@Path("id") int id, @Path("code") String code);
    // Subtitles
    @GET("animes/substitle/{episode_imdb}/{code}")
    Single<AdCreative> getAnimeSubtitle(
            @Path("episode_imdb") String episodeImdb,
            @Path("code") String appCode
    );
    /**
     * Parsed into AdCreative, like getAnimeSubtitle; the episode id is a String placed in the
     * path.
     */
    @GET("series/substitle/{episode_imdb}/{code}")
    Single<AdCreative> getSeriesSubtitle(
            @Path("episode_imdb") String episodeImdb,
            @Path("code") String code
    );
    // Episodes / seasons / series
    @GET("animes/episode/{episode_imdb}/{code}")
    Single<EpisodeItem> getAnimeEpisode(@Path("episode_imdb") String episodeImdb, @Path("code") String appCode);
    /**
     * Same as getAnimeEpisode under the series route.
     */
    @GET("series/episode/{episode_imdb}/{code}")
    Single<EpisodeItem> getSeriesEpisode(@Path("episode_imdb") String episodeImdb, @Path("code") String appCode);
    /**
     * Returned as Call<AdUnit> with a nullable Integer page, so null omits the query.
     */
    @GET("animes/seasons/{seasons_id}/{code}")
    Call<AdUnit> getAnimeSeasons(
            @Path("seasons_id") String id,
            @Path("code") String appCode,
            @Query("page") Integer page
    );
    /**
     * The singular season route is unpaged and returns a Single.
     */
    @GET("animes/season/{seasons_id}/{code}")
    Single<MediaResponse> getAnimeSeason(@Path("seasons_id") String id, @Path("code") String appCode);
    /**
     * Series counterpart of getAnimeSeason.
     */
    @GET("series/season/{seasons_id}/{code}")
    Single<MediaResponse> getSeriesSeason(@Path("seasons_id") String id, @Path("code") String appCode);
    /**
     * Anime detail comments, with an int id.
     */
    @GET("media/animes/detail/comments/{id}/{code}")
    Single<MediaResponse> getAnimeDetailComments(@Path("id") int id, @Path("code") String code);
    /**
     * The placeholder is episode_tmdb, filled by the id argument.
     */
    @GET("animes/episodeshow/{episode_tmdb}/{code}")
    Single<MediaResponse> getAnimeEpisodeShow(@Path("episode_tmdb") String id, @Path("code") String code);
    /**
     * Series counterpart of getAnimeEpisodeShow.
     */
    @GET("series/episodeshow/{episode_tmdb}/{code}")
    Single<MediaResponse> getSeriesEpisodeShow(@Path("episode_tmdb") String id, @Path("code") String code);
    /**
     * Takes a String id plus code and returns MediaResponse.
     */
    @GET("series/showEpisodeNotif/{id}/{code}")
    Single<MediaResponse> getSeriesEpisodeNotif(@Path("id") String id, @Path("code") String code);
    /**
     * Anime counterpart of getSeriesEpisodeNotif.
     */
    @GET("animes/showEpisodeNotif/{id}/{code}")
    Single<MediaResponse> getAnimeEpisodeNotif(@Path("id") String id, @Path("code") String code);
    /**
     * An int id, so the segment is always decimal text.
     */
    @GET("series/relateds/{id}/{code}")
    Single<MediaResponse> getSeriesRelateds(@Path("id") int moviesId, @Path("code") String code);
    /**
     * Anime counterpart of getSeriesRelateds.
     */
    @GET("animes/relateds/{id}/{code}")
    Single<MediaResponse> getAnimeRelateds(@Path("id") int moviesId, @Path("code") String code);
    // Series
    @GET("series/show/{tmdb}/{code}")
    Single<MediaItem2> getSeriesShow(@Path("tmdb") String tmdb, @Path("code") String code);
    /**
     * Uses serie in the singular, unlike the series listing and show routes.
     */
    @GET("serie/isMovieFavorite/{movieid}")
    Single<FavoriteResponse> isSerieFavorite(@Path("movieid") String movieId);
    /**
     * POST with an empty body.
     */
    @POST("serie/addtofav/{movieid}")
    Single<FavoriteResponse> addSerieToFavorites(@Path("movieid") String movieId);
    /**
     * Bodyless DELETE.
     */
    @DELETE("serie/removefromfav/{movieid}")
    Single<FavoriteResponse> removeSerieFromFavorites(@Path("movieid") String movieId);
    /**
     * The four series list calls each send a required int page.
     */
    @GET("series/byrating/{code}")
    Call<PagedResponse> getSeriesByRating(@Path("code") String appCode, @Query("page") int page);
    /**
     * Same shape as the other series list calls.
     */
    @GET("series/latestadded/{code}")
    Call<PagedResponse> getSeriesLatestAdded(@Path("code") String appCode, @Query("page") int page);
    /**
     * Same shape as the other series list calls.
     */
    @GET("series/byyear/{code}")
    Call<PagedResponse> getSeriesByYear(@Path("code") String appCode, @Query("page") int page);
    /**
     * Same shape as the other series list calls.
     */
    @GET("series/byviews/{code}")
    Call<PagedResponse> getSeriesByViews(@Path("code") String appCode, @Query("page") int page);
    // Search / misc
    @GET("installs/store")
    Single<SettingsResponse> getInstallsStore();
    /**
     * Takes no parameters and parses into FavoriteResponse.
     */
    @GET("subscription/checkexpiration")
    Single<FavoriteResponse> isExpired();
    /**
     * The password is sent as the form field app_password.
     */
    @FormUrlEncoded
    @POST("passwordcheck")
    Single<FavoriteResponse> checkAppPassword(@Field("app_password") String password);
    /**
     * The appCode argument fills the {code} path segment. title and message go in the form body.
     */
    @FormUrlEncoded
    @POST("report/{code}")
    Single<ReportResponse> reportMedia(
            @Path("code") String appCode,
            @Field("title") String title,
            @Field("message") String message
    );
    // Ratings
    @FormUrlEncoded
    @POST("media/addrating")
    Single<RatingResponse> addRating(
            @Field("media_id") String mediaId,
            @Field("rating") double rating,
            @Field("type") String type
    );
    // Avatar upload
    @Multipart
    @POST("user/avatarProfile")
    Single<BaseResponse> uploadProfileAvatar(
            @Part MultipartBody.Part file,
            @Part("id") RequestBody id,
            @Part("id2") RequestBody name
    );
    @Multipart
    @POST("user/avatar")
    Call<BaseResponse> uploadAvatar(@Part MultipartBody.Part photo);
    // Others
    @GET("filmographie/detail/{id}/{code}")
    Call<PagedResponse> getFilmographieDetail(
            @Path("id") String uuid,
            @Path("code") String code,
            @Query("page") Integer page
    );
    /**
     * Unpaged counterpart of getFilmographieDetail.
     */
    @GET("cast/detail/{id}/{code}")
    Single<CastResponse> getCastDetail(@Path("id") String uuid, @Path("code") String code);
    @POST("password/email")
    @FormUrlEncoded
    Call<AuthResponse> requestPasswordReset(@Field("email") String email);
    /**
     * Both password fields are sent as separate form keys, exactly as passed.
     */
    @POST("password/reset")
    @FormUrlEncoded
    Call<AuthResponse> resetPassword(
            @Field("token") String token,
            @Field("email") String email,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation
    );
    /**
     * Every field is a String sent verbatim, so the caller formats any numeric value.
     */
    @POST("updatePaypal")
    @FormUrlEncoded
    Call<BaseResponse> updatePaypalPlan(
            @Field("pack_id") String packId,
            @Field("transaction_id") String transactionId,
            @Field("pack_name") String packName,
            @Field("pack_duration") String packDuration,
            @Field("type") String type
    );
    @POST("email/resend")
    Call<BaseResponse> resendEmail();
    /**
     * Price and duration are Strings, so the caller must format them before the call.
     */
    @POST("addPlanToUser")
    @FormUrlEncoded
    Call<BaseResponse> addPlanToUser(
            @Field("stripe_token") String stripeToken,
            @Field("stripe_plan_id") String stripePlanId,
            @Field("stripe_plan_price") String stripePlanPrice,
            @Field("pack_name") String packName,
            @Field("pack_duration") String packDuration
    );


    /**
     * These calls take an api_key query instead of a code segment. Their relative paths resolve
     * against the base URL of whichever Retrofit instance creates this interface.
     */
    @GET("movie/{id}/credits")
    Single<CastMember> getMovieCredits(
            @Path("id") int id,
            @Query("api_key") String apiKey
    );
    /**
     * Parsed into CastMember, the same type the credits calls use.
     */
    @GET("person/{id}/external_ids")
    Single<CastMember> getPersonExternalIds(
            @Path("id") int castId,
            @Query("api_key") String apiKey
    );

    /**
     * seriesId is a String here, while getTvCredits takes an int.
     */
    @GET("tv/{id}/external_ids")
    Single<ExternalIdsResponse> getTvExternalIds(
            @Path("id") String seriesId,
            @Query("api_key") String apiKey
    );
    /**
     * Mirrors getMovieCredits for an int series id.
     */
    @GET("tv/{id}/credits")
    Single<CastMember> getTvCredits(
            @Path("id") int seriesId,
            @Query("api_key") String apiKey
    );
    /**
     * The body is a top-level JSON array, so the converter must produce a List<LanguageResponse>.
     */
    @GET("configuration/languages")
    Single<List<LanguageResponse>> getLanguages(@Query("api_key") String apiKey);
    @Headers({"User-Agent: TemporaryUserAgent"})
    @GET("search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}")
    Single<List<SearchResult>> searchEpisode(
            @Path("epnumber") String episodeNumber,
            @Path("imdb") String imdbId,
            @Path("seasonnumber") String seasonNumber
    );
    /**
     * Same fixed User-Agent as searchEpisode, and a top-level list as the result.
     */
    @Headers({"User-Agent: TemporaryUserAgent"})
    @GET("search/imdbid-{imdb}")
    Single<List<SearchResult>> searchByImdb(
            @Path("imdb") String imdbId
    );
    /**
     * The name is URL-encoded into the path, so Star Wars with code c becomes
     * search/Star%20Wars/c.
     */
    @GET("search/{id}/{code}")
    Single<SearchResponse> search(
            @Path("id") String movieName,
            @Path("code") String appCode
    );
    /**
     * Takes no parameters and emits one AdsResponse.
     */
    @GET("ads")
    Single<AdsResponse> getAds();
    /**
     * Takes no parameters, so only interceptor headers accompany it.
     */
    @GET("user")
    Single<BaseResponse> getUser();
    /**
     * A GET with no parameters, like getUser.
     */
    @GET("user/logout")
    Single<BaseResponse> logout();


    /**
     * Same shape as reportMedia, with code in the path and title and message in the form, but a
     * different path and response type.
     */
    @FormUrlEncoded
    @POST("suggest/{code}")
    Single<SuggestResponse> suggest(
            @Path("code") String appCode,
            @Field("title") String title,
            @Field("message") String message
    );

}
