/*
 * Shows one anime's detail screen. onCreate injects the fields, shows the spinner, reads the anime
 * from the intent, preloads rewarded ads and requests the full anime; bind then fills the views
 * and wires the buttons, comments, favourite state and season picker before swapping the spinner
 * for the content. The favourite state is kept in isFavorite and is read from the server or the
 * local database depending on settings and sign-in. Playback always passes through startStream,
 * either directly or after a rewarded ad.
 */
package com.jaltaria.ui.animes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityAnimeDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.viewmodels.AnimeViewModel;

import java.util.List;

import javax.inject.Inject;

import app.data.repository.MediaRepository;
import app.listeners.ActivityClickListener;
import app.listeners.AnimeRewardedAdCallback;
import app.listeners.AnimeSpinnerListener;
import app.listeners.ClickActionListener;
import app.listeners.CommentsObserver;
import app.listeners.DetailsPresenter;
import app.listeners.DispatchingClickListener;
import app.listeners.InitCallback;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.session.SessionStore;
import com.appodeal.ads.Appodeal;
import comments.CommentsAdapter;
import config.AppConfig;
import dagger.android.AndroidInjection;
import data.DataSource;
import entities.FavoriteItem;
import groups.MediaGroup;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import models.AnimeSource;

/**
 * Details of an anime: the "movie" extra names it, the anime is loaded from the server and bound,
 * and the episodes of the season picked are listed (AnimeSpinnerListener, DetailsPresenter). Once
 * bound, the licence check closes the app while the hidden status preference holds its default.
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    public static final int INIT_STATE = 0;
    public static final int ADS_TAG = 0;

    /**
     * Used at creation to build the AnimeViewModel with its dependencies.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Source of the API key, the rewarded unit id and the online-favourites flag.
     */
    @Inject
    public AppConfig settingsManager;
    /**
     * The settings the players take their user agent from.
     */
    @Inject
    public AppConfig userAgent;
    /**
     * Read by the check at the end of bind.
     */
    @Inject
    public SharedPreferences preferences;
    @Inject
    public AccountProvider authManager;
    @Inject
    public MediaRepository mediaRepository;
    /**
     * Gives the user id and the access token; a null token sends favourites to the local store.
     */
    @Inject
    public SessionStore tokenManager;
    /**
     * The comment endpoints the comment list deletes through.
     */
    @Inject
    public DataSource dataSource;

    public ActivityAnimeDetailBinding binding;
    public AnimeViewModel animeViewModel;
    /**
     * The episode list of the language header picked (AnimeSpinnerListener).
     */
    public DetailsPresenter presenter;
    public boolean headerSelected;
    /**
     * Name of the first genre; stays null when the anime has no genres.
     */
    public String mediaGenre;
    public final CommentsAdapter commentAdapter = new CommentsAdapter();
    public String userId;
    public String userName;
    public RewardedAd rewardedAd;
    public IntroductoryOverlay introductoryOverlay;
    public final Navigator navigator = new Navigator();
    public String posterUrl;
    public String backdropUrl;
    public final PremiumHelper premiumHelper = new PremiumHelper();
    /**
     * Mirrors the favourite icon; switchFavorite flips from this value, so showFavorite must keep
     * it in step with the icon.
     */
    public boolean isFavorite;

    /**
     * Starts as the partial item from the intent and is replaced by the server's copy in bind.
     */
    private MediaItem2 anime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the injected fields are set before
        // anything restored in super.onCreate can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anime_detail);
        // The spinner stays up until bind swaps it; if the request fails it stays visible, because
        // the error path only logs and shows a toast.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 0));

        // The "movie" extra must be present: a null here fails at anime.getId() below.
        anime = getIntent().getParcelableExtra("movie");
        userId = String.valueOf(tokenManager.getAuth().getId());
        // The AdMob rewarded ad that unlocks an episode is loaded ahead (AnimeRewardedAdCallback).
        RewardedAd.load(this, settingsManager.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new AnimeRewardedAdCallback(this));
        DetailsSupport.initAppodeal(this, settingsManager, Appodeal.REWARDED_VIDEO, new InitCallback(0));
        // ViewModelProvider returns the same AnimeViewModel for this activity across configuration
        // changes.
        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        animeViewModel.disposables.add(mediaRepository.apiService.getAnimeShow(anime.getId(), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bind, error -> {
                    // The error is reported to the view model and then shown to the user as a
                    // connection toast.
                    AnimeViewModel.onError(animeViewModel, error);
                    Toast.makeText(this, R.string.connexion_error, Toast.LENGTH_SHORT).show();
                }));
    }

    private void bind(MediaItem2 loaded) {
        // From here on, the field holds the server's full data rather than the item from the
        // intent.
        anime = loaded;
        posterUrl = loaded.getPosterPath();
        backdropUrl = loaded.getBackdropPath();
        binding.titleText.setText(loaded.getTitle());
        binding.overviewText.setText(loaded.getOverview());
        binding.ratingText.setText(String.valueOf(loaded.getVoteAverage()));
        // A null or empty genre list leaves genreText untouched and mediaGenre null.
        if (loaded.getGenres() != null && !loaded.getGenres().isEmpty()) {
            mediaGenre = loaded.getGenres().get(0).getName();
            binding.genreText.setText(mediaGenre);
        }
        // The application context ties these image loads to the application's lifecycle, not to
        // this activity's.
        Glide.with(getApplicationContext()).load(posterUrl).into(binding.posterImage);
        Glide.with(getApplicationContext()).load(backdropUrl).into(binding.backdropImage);
        binding.reportButton.setOnClickListener(new DispatchingClickListener(0, this, loaded));
        binding.reviewButton.setOnClickListener(new ClickActionListener(0, this, loaded));
        binding.favoriteButton.setOnClickListener(v -> switchFavorite(loaded));
        loadFavorite(loaded);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter.commentsDataSource = dataSource;
        // After a comment is added or deleted, the list reloads by id. The id must be numeric:
        // parseInt("123") gives 123, but a non-numeric id throws NumberFormatException.
        commentAdapter.commentListener = () -> animeViewModel.loadComments(Integer.parseInt(loaded.getId()));
        // The observer is bound to this activity's lifecycle, so comment updates stop reaching it
        // once the activity is destroyed.
        animeViewModel.comments.observe(this, new CommentsObserver(this, binding.rvComments, binding.noCommentFound,
                binding.commentTotal, binding.addCommentBtn, binding.commentMessage, loaded.getId()));
        animeViewModel.loadComments(Integer.parseInt(loaded.getId()));

        // With no seasons, the spinner gets no items and no listener, and the episode list stays
        // empty.
        List<MediaGroup> seasons = loaded.getSeasons();
        if (seasons != null && !seasons.isEmpty()) {
            binding.seasonsSpinner.setItem(seasons);
            binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSpinnerListener(this, loaded));
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        // The check runs after the content is shown; when it fails, finishAffinity closes this
        // screen and the screens below it in the task.
        if (DetailsSupport.unverified(preferences)) {
            finishAffinity();
        }
    }

    /**
     * Whether the anime is in My List: the server's list when favourites are online and a user is
     * signed in, else the local favourites, where it is marked as an anime.
     */
    private boolean favoritesOnline() {
        // Both conditions must hold: for example, favoriteOnline set to 1 with a null token
        // (signed out) still uses local favourites.
        return settingsManager.getSettings().getFavoriteOnline() == 1 && tokenManager.getAuth().getAccessToken() != null;
    }

    private void loadFavorite(MediaItem2 loaded) {
        if (favoritesOnline()) {
            // Only a status of "1" counts as a favourite; "0" or any other value shows the add
            // icon, and an error leaves the icon as it was.
            animeViewModel.disposables.add(mediaRepository.apiService.isAnimeFavorite(loaded.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer -> showFavorite("1".equals(answer.getStatus())), error -> AnimeViewModel.onError(animeViewModel, error)));
        } else {
            // The local path answers synchronously, so the icon is set before bind finishes.
            showFavorite(dataSource.favoritesDao.isFavorite(Integer.parseInt(loaded.getId())));
        }
    }

    private void showFavorite(boolean favorite) {
        isFavorite = favorite;
        binding.favoriteButton.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    /**
     * Adds the anime to My List or takes it off; the icon changes at once.
     */
    private void switchFavorite(MediaItem2 loaded) {
        // Decided from the last known state; before the server's answer arrives, isFavorite is
        // still false, so a tap adds.
        boolean add = !isFavorite;
        // The call stays null when favourites are local; otherwise it is the add or the remove
        // endpoint, chosen by the new state.
        Single<?> call = !favoritesOnline() ? null : add ? mediaRepository.apiService.addAnimeToFavorites(loaded.getId())
                : mediaRepository.apiService.removeAnimeFromFavorites(loaded.getId());
        FavoriteItem item = new FavoriteItem(loaded.getId(), loaded.getId(), loaded.getTitle(), loaded.getPosterPath());
        // The type marks the local row as an anime rather than another kind of media.
        item.type = "anime";
        animeViewModel.disposables.add(DetailsSupport.saveFavorite(this, call, dataSource, item, add));
        // The icon flips at once, without waiting for the save to finish.
        showFavorite(add);
    }

    /**
     * A season or language header was picked: its episodes show in place of the empty text.
     */
    public final void onHeaderSelected() {
        RecyclerView.Adapter<?> adapter = binding.recyclerViewEpisodes.getAdapter();
        // A missing adapter counts as empty, just like one with 0 items; either way the empty text
        // shows.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Plays the episode source holds (the play gate has let it through).
     */
    public final void startStream(AnimeSource source, MediaItem2 media) {
        // A null or "" link shows a toast and plays nothing.
        if (source.getLink() == null || source.getLink().isEmpty()) {
            Toast.makeText(this, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hands the source's own link to the static overload, with no response.
        startStream(this, source.getLink(), source, null, media);
    }

    /**
     * Plays url, a link of the episode source holds, in the app's player.
     */
    public static void startStream(AnimeDetailsActivity activity, String url, AnimeSource source, MediaResponse response, MediaItem2 media) {
        // The "anime" tag is passed along with the episode's source, media and url.
        DetailsSupport.playEpisode(activity, source, media, url, "anime");
    }

    /**
     * Shows the AdMob rewarded ad loaded ahead; the episode plays once the reward is earned, and
     * the next ad is loaded.
     */
    public final void showAdmobRewardedAd(AnimeSource source, MediaItem2 media) {
        // The ad is null when none has loaded yet or the last one was already shown.
        if (rewardedAd == null) {
            Toast.makeText(this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            return;
        }
        rewardedAd.show(this, new com.applovin.exoplayer2.a.h0_2(0, this, source, media));
        // Cleared right after showing so the same ad object is not shown twice; the null check
        // above covers taps until the field is set again.
        rewardedAd = null;
        RewardedAd.load(this, settingsManager.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new AnimeRewardedAdCallback(this));
    }

    public final void showFacebookRewardedAd(AnimeSource source, MediaItem2 media) {
        // The stream starts in the callback, so it goes through the same link check as a direct
        // play.
        DetailsSupport.showFacebookRewarded(this, settingsManager, () -> startStream(source, media));
    }

    /**
     * Takes the ads off the screen before a subscriber plays a premium episode.
     */
    public final class PremiumHelper {
        public void onPremiumPlay() {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the details of another anime, known by its id.
     */
    public final class Navigator {
        public void navigate(String id, Activity from, String poster, String backdrop) {
            // The target anime is fetched by id before its screen opens; a failed fetch is only
            // logged by the view model, and no screen opens.
            animeViewModel.disposables.add(mediaRepository.apiService.getAnimeShow(id, settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(other -> {
                        // The intent is built from the caller's activity, and the new screen reads
                        // the fetched anime from the "movie" extra.
                        Intent intent = new Intent(from, AnimeDetailsActivity.class);
                        intent.putExtra("movie", other);
                        from.startActivity(intent);
                    }, error -> AnimeViewModel.onError(animeViewModel, error)));
        }
    }
}
