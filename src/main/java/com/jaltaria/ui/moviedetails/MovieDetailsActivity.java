package com.jaltaria.ui.moviedetails;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityMovieDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.episodes.MediaListAdapter;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.model.Category;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.SettingsResponse;
import app.session.SessionStore;
import app.ui.callbacks2.ClickHandler;
import app.ui.listeners.ObserverHandler;
import config.AppConfig;
import dagger.android.AndroidInjection;
import downloads.DownloadsAdapter;
import helpers.WindowUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;

/**
 * Details of a movie: the "movie" extra names it, the view model loads it from the server and the
 * screen binds it, then lists related movies (ObserverHandler kind 4). Once bound, the licence
 * check closes the app while the hidden status preference holds its default.
 */
public class MovieDetailsActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public static final int INIT_STATE = 0;
    public static final int ADS_TAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public SharedPreferences sharedPreferences;
    /**
     * The premium check (f0_2.c) of the play gate.
     */
    @Inject
    public AccountProvider appContext;
    @Inject
    public SessionStore tokenManager;

    /**
     * The server's settings as they are at the moment of the call.
     */
    public final Provider<SettingsResponse> settingsSource = () -> settingsManager.getSettings();
    public final AdsHelper adsHelper = new AdsHelper();
    public final MediaListAdapter relatedAdapter = new MediaListAdapter();

    public ActivityMovieDetailBinding binding;
    public MovieDetailViewModel viewModel;
    public MediaItem2 media;
    /**
     * The unlock countdown the play gate starts when ads unlock the movie.
     */
    public CountDownTimer countdownTimer;

    private final MutableLiveData<MediaResponse> relateds = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> onBackPressed());

        media = getIntent().getParcelableExtra("movie");
        relatedAdapter.context = this;
        adsHelper.load();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel.detailLiveData.observe(this, this::bind);
        relateds.observe(this, new ObserverHandler(this, 4));
        viewModel.loadDetails(Integer.parseInt(media.getId()));
    }

    /**
     * The movie's download links in a sheet; a tap downloads one (ClickActionListener kind 9).
     */
    private void showDownloads(MediaItem2 movie) {
        Dialog dialog = WindowUtils.createDialog(this, Window.FEATURE_NO_TITLE, R.layout.dialog_movies_by_genres, true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(movie.getTitle());
        DownloadsAdapter adapter = new DownloadsAdapter(this, settingsManager, movie.getTitle());
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setLinks(movie.getVideos());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void bind(MediaItem2 movie) {
        if (movie == null) {
            Toast.makeText(this, R.string.connexion_error, Toast.LENGTH_SHORT).show();
            return;
        }
        media = movie;
        binding.titleText.setText(movie.getTitle());
        binding.overviewText.setText(movie.getOverview());
        binding.yearText.setText(movie.getYear());
        binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        List<Category> genres = movie.getGenres();
        if (genres != null && !genres.isEmpty()) {
            binding.genreText.setText(genres.get(0).getName());
        }
        Glide.with(getApplicationContext()).load(movie.getPosterPath()).into(binding.posterImage);
        Glide.with(getApplicationContext()).load(movie.getBackdropPath()).into(binding.backdropImage);
        binding.playButton.setOnClickListener(new ClickHandler(6, this, movie));
        binding.trailerButton.setOnClickListener(new DispatchingClickListener(7, this, movie));
        binding.reviewButton.setOnClickListener(new ClickActionListener(7, this, movie));
        binding.downloadButton.setOnClickListener(v -> showDownloads(movie));
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        viewModel.compositeDisposable.add(viewModel.repository.api
                .getMediaRelateds(Integer.parseInt(movie.getId()), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relateds::setValue, error -> MovieDetailViewModel.onError(viewModel, error)));

        if (DetailsSupport.unverified(preferences)) {
            finishAffinity();
        }
    }

    /**
     * Plays the movie's first link.
     */
    public final void playMedia(MediaItem2 movie) {
        if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            Toast.makeText(this, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        DetailsSupport.playMovie(this, movie, movie.getVideos().get(0).getLink());
    }

    /**
     * Plays the movie, after the interstitial when withAds is true.
     */
    public final void playStream(MediaItem2 movie, boolean withAds) {
        if (withAds) {
            adsHelper.show();
        }
        playMedia(movie);
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The AdMob interstitial shown before a premium play, when the settings enable ads.
     */
    public final class AdsHelper {
        private InterstitialAd interstitialAd;

        void load() {
            if (settingsManager.getSettings().getAdsEnabled() != 1) {
                return;
            }
            InterstitialAd.load(MovieDetailsActivity.this, settingsManager.getSettings().getAdMobInterstitialUnitId(),
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            interstitialAd = null;
                        }
                    });
        }

        public void show() {
            if (interstitialAd != null) {
                interstitialAd.show(MovieDetailsActivity.this);
                interstitialAd = null;
            }
        }
    }
}
