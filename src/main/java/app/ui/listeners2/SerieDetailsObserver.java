/*
 * Drives the series details screen from two LiveData streams, chosen by type. Type 0 binds a
 * loaded series to the activity: poster, title, seasons spinner, overview, genres, ratings and
 * views. It then starts the comments, cast, related-extras and favorite requests, wires the action
 * buttons, ads, fading toolbar and resume lookup. Any other type rebuilds the cast list, and type
 * 0 registers a type 1 instance for cast updates. Requests subscribe on the IO scheduler, and the
 * comments, cast and favorite disposables are added to their view models.
 */
package app.ui.listeners2;

import android.view.View;
import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;

import java.text.ParseException;
import java.util.List;
import java.util.Objects;

import app.listeners.ActivityClickListener;
import app.listeners.ClickActionListener;
import actions.DetailClickListener;
import app.listeners.EpisodeClickAction;
import actions.FavoriteObserver;
import actions.MediaActionListener;
import actions.MediaClickListener;
import actions.ResumeObserver;
import actions.SerieActionListener;
import app.ui.callbacks2.ChangeHandler;
import cast.CastAdapter;
import callbacks.ErrorCallback;
import callbacks.LiveDataPoster;
import callbacks.LiveDataSetter;
import app.model.CastMember;
import consumers.ErrorHandler;
import failures.FailureConsumer;
import app.model.FavoriteResponse;
import app.model.Category;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.model.MediaItem2;
import io.reactivex.disposables.Disposable;
import app.data.repository.MediaRepository;
import app.model.MediaResponse;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import utils.ActivityNavigator;

public final class SerieDetailsObserver implements androidx.lifecycle.Observer {
    /**
     * Type 0 selects the series binding path; any other value selects the cast path.
     */
    public final int type;
    public final SerieDetailsActivity activity;

    public SerieDetailsObserver(SerieDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // The emitted value must be a MediaItem2 on this path, or the cast throws.
                final MediaItem2 mediaItem2 = (MediaItem2) obj;
                activity.getClass();
                // The loaded series is what My List keeps (ClickActionListener kind 14).
                activity.serieMedia = new model.WatchedMedia(mediaItem2.getId(), mediaItem2.getTitle());
                activity.media = mediaItem2;
                activity.seasonList = mediaItem2.getSeasons();
                String posterPath = mediaItem2.getPosterPath();
                // The poster loads through the application context into the header image,
                // center-cropped, with a color placeholder and a cross-fade.
                com.bumptech.glide.Glide.with(activity.getApplicationContext()).asBitmap().load(posterPath).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.imageMoviePoster);
                final String title = mediaItem2.getTitle();
                activity.binding.textMovieTitle.setText(title);
                // A null or empty season list leaves the count, spinner and selection listener
                // untouched.
                if (mediaItem2.getSeasons() != null && !mediaItem2.getSeasons().isEmpty()) {
                    activity.binding.textSeasonsCount.setText("Seasons: " + mediaItem2.getSeasons().size());
                    activity.binding.seasonsSpinner.setItem(mediaItem2.getSeasons());
                    // The first season is selected before the selection listener is attached.
                    activity.binding.seasonsSpinner.setSelection(0);
                    activity.binding.seasonsSpinner.setOnItemSelectedListener(new SeasonSelectionListener(activity, mediaItem2));
                }
                try {
                    // A release date that fails to parse is only printed, and binding continues.
                    activity.applyReleaseDate(mediaItem2.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String overview = mediaItem2.getOverview();
                activity.binding.textOverview.setText(overview);
                List<Category> genres = mediaItem2.getGenres();
                // Each genre overwrites the text, so [Drama, Crime] shows "Crime". An empty list
                // leaves the text unchanged, and a null list throws here.
                for (Category category : genres) {
                    activity.binding.textGenre.setText(category.getName());
                }
                // genreName likewise ends up as the last genre's name.
                for (Category category : genres) {
                    activity.genreName = category.getName();
                }
                activity.binding.backButton.setOnClickListener(new ActivityClickListener(activity, 7));
                float rating = mediaItem2.getVoteAverage();
                activity.binding.textRating.setText(String.valueOf(rating));
                // The stars get half the vote average, e.g. 8.4 shows 4.2 stars while the text
                // keeps "8.4".
                activity.binding.ratingBar.setRating(rating / 2.0f);
                String views = mediaItem2.getViews();
                // A missing or non-numeric views string counts as 0. Integer.parseInt still throws
                // on a non-numeric id parsed next, which stops everything below.
                activity.binding.textViews.setText(activity.getString(R.string.views) + ActivityNavigator.formatCount(views != null && views.matches("\\d+") ? Integer.valueOf(Integer.parseInt(views)) : null));
                // The numeric series id and the settings API key select the comments request.
                int parseInt = Integer.parseInt(mediaItem2.getId());
                SerieDetailViewModel serieDetailViewModel = activity.viewModel;
                String apiKey = serieDetailViewModel.settingsManager.getSettings().apiKey;
                Single<MediaResponse> commentsRequest = serieDetailViewModel.repository.apiService.getSeriesDetailComments(parseInt, apiKey);
                Scheduler ioScheduler = Schedulers.io();
                Single commentsPipeline = com.ralrero.protobuf.a_2.i(commentsRequest.subscribeOn(ioScheduler));
                androidx.lifecycle.MutableLiveData<MediaResponse> commentsData = serieDetailViewModel.commentsData;
                // requireNonNull stops here, before subscribing, if commentsData is absent.
                Objects.requireNonNull(commentsData);
                LiveDataPoster commentsPoster = new LiveDataPoster(commentsData, 6);
                FailureConsumer commentsFailure = new FailureConsumer(serieDetailViewModel, 20);
                // Success goes to the LiveDataPoster over commentsData, and failure goes to the
                // FailureConsumer over the view model.
                Disposable commentsObserver = commentsPipeline.subscribe(commentsPoster, commentsFailure);
                // The disposable joins the view model's disposables, so the request can be cleared
                // together with them.
                serieDetailViewModel.disposables.add(commentsObserver);
                // ChangeHandler observes seasonData with the activity as lifecycle owner, so
                // updates stop when the activity is destroyed.
                activity.viewModel.seasonData.observe(activity, new ChangeHandler(activity, 5));
                // With the cast provider set to exactly "IMDB" the cast comes from the external
                // credits API; otherwise the series' own cast list is used. A null provider
                // setting throws here.
                if (activity.sessionStore.getSettings().getCastProvider().equals("IMDB")) {
                    // In IMDB mode a series without an external id gets no cast request and no
                    // cast binding.
                    if (mediaItem2.getExternalId() != null) {
                        // castUseFallback is false for the external source and true for the
                        // built-in list; the cast path below reuses it when it rebuilds the
                        // adapter.
                        activity.castUseFallback = false;
                        activity.castAdapter = new CastAdapter(activity.sessionStore, activity, false);
                        SerieDetailViewModel castViewModel = activity.viewModel;
                        // The external id must be numeric, and the credits request uses the cast
                        // API key rather than the main API key.
                        int externalId = Integer.parseInt(mediaItem2.getExternalId());
                        MediaRepository castRepository = castViewModel.repository;
                        Single castPipeline = com.ralrero.protobuf.a_2.i(castRepository.externalApi.getTvCredits(externalId, castRepository.settingsManager.getSettings().getCastApiKey()).subscribeOn(ioScheduler));
                        androidx.lifecycle.MutableLiveData<CastMember> castData = castViewModel.castData;
                        Objects.requireNonNull(castData);
                        LiveDataSetter castSetter = new LiveDataSetter(castData, 6);
                        ErrorHandler castError = new ErrorHandler(castViewModel, 18);
                        Disposable castObserver = castPipeline.subscribe(castSetter, castError);
                        castViewModel.disposables.add(castObserver);
                        // A second SerieDetailsObserver with type 1 handles the cast data when it
                        // arrives.
                        activity.viewModel.castData.observe(activity, new SerieDetailsObserver(activity, 1));
                    }
                } else {
                    activity.castUseFallback = true;
                    activity.castAdapter = new CastAdapter(activity.sessionStore, activity, true);
                    // The built-in cast is bound at once, without any request.
                    activity.castAdapter.setCast(mediaItem2.getCast());
                    activity.binding.recyclerViewCast.setAdapter(activity.castAdapter);
                }
                float voteAverage = mediaItem2.getVoteAverage();
                activity.binding.viewMovieRating.setText(String.valueOf(voteAverage));
                activity.binding.trailerButton.setOnClickListener(new DetailClickListener(17, activity, mediaItem2));
                activity.binding.downloadButton.setOnClickListener(new EpisodeClickAction(13, activity, mediaItem2));
                // Related titles load only when extras are enabled (value 1) and are delivered on
                // the main thread to ExtrasObserver; otherwise the extras section is removed from
                // layout.
                if (activity.sessionStore.getSettings().getExtrasEnabled() == 1) {
                    activity.dataSource.api.getSeriesRelateds(Integer.parseInt(mediaItem2.getId()), activity.sessionStore.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsActivity.ExtrasObserver(activity));
                } else {
                    activity.binding.extrasLayout.setVisibility(View.GONE);
                }
                // When the screen state value is not 1, banner and native ads are loaded; when it
                // is 1, all four ad views are set to 8, which is View.GONE.
                if (androidx.appcompat.app.f0_2.c(activity.screenState) != 1) {
                    ActivityNavigator.loadBannerAds(activity.sessionStore, activity, activity.sourceId);
                    ActivityNavigator.loadNativeAds(activity.sessionStore, activity, null, activity.binding, null, null);
                } else {
                    activity.binding.adBanner.setVisibility(8);
                    activity.binding.adLayout.setVisibility(8);
                    activity.binding.adNative.setVisibility(8);
                    activity.binding.adSpace.setVisibility(8);
                }
                // Registers the toolbar fade, which uses this series' title.
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(activity, mediaItem2));
                ActivityNavigator.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBar);
                activity.binding.shareButton.setOnClickListener(new MediaClickListener(9, activity, mediaItem2));
                activity.binding.favoriteButton.setOnClickListener(new ClickActionListener(14, activity, mediaItem2));
                // Favorite state comes from the server only when online favorites are on (value 1)
                // and the user has an access token; otherwise the local favorites table picks the
                // icon.
                if (activity.sessionStore.getSettings().getFavoriteOnline() == 1 && activity.accountProvider.getUser().getAccessToken() != null) {
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String serieId = mediaItem2.getId();
                    // The server check uses the id string as given, and its result flows into
                    // favoriteState, which FavoriteObserver watches with the activity as lifecycle
                    // owner.
                    Single favoritePipeline = com.ralrero.protobuf.a_2.i(loginViewModel.authRepository.api.isSerieFavorite(serieId).subscribeOn(ioScheduler));
                    androidx.lifecycle.MutableLiveData<FavoriteResponse> favoriteState = loginViewModel.favoriteState;
                    Objects.requireNonNull(favoriteState);
                    LiveDataSetter favoriteSetter = new LiveDataSetter(favoriteState, 2);
                    ErrorCallback favoriteError = new ErrorCallback(loginViewModel, 1);
                    Disposable favoriteObserver = favoritePipeline.subscribe(favoriteSetter, favoriteError);
                    loginViewModel.disposables.add(favoriteObserver);
                    activity.loginViewModel.favoriteState.observe(activity, new FavoriteObserver(activity, 7));
                } else if (activity.dataSource.serieFavoritesDao.isFavorite(Integer.parseInt(mediaItem2.getId()))) {
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                // Resume data is looked up by the numeric series id with the key "1" and observed
                // for as long as the activity lives.
                activity.dataSource.historyDao.getResume(Integer.parseInt(mediaItem2.getId()), "1").observe(activity, new ResumeObserver(3, activity, mediaItem2));
                activity.binding.reportButton.setOnClickListener(new MediaActionListener(12, activity, mediaItem2));
                activity.binding.reviewButton.setOnClickListener(new SerieActionListener(18, activity, mediaItem2));
                return;
            default:
                // On the cast path the value must be a CastMember. A new adapter is built with the
                // stored fallback flag and set on the list, replacing the previous one.
                CastMember castMember = (CastMember) obj;
                activity.castAdapter = new CastAdapter(activity.sessionStore, activity, activity.castUseFallback);
                activity.castAdapter.setCast(castMember.getCast());
                activity.binding.recyclerViewCast.setAdapter(activity.castAdapter);
                return;
        }
    }
}
