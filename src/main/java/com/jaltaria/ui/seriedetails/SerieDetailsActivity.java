package com.jaltaria.ui.seriedetails;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.exoplayer2.a.y_2;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivitySerieDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.data.repository.MediaRepository;
import app.listeners.ActivityClickListener;
import app.model.FavoriteResponse;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.session.SessionStore;
import app.ui.listeners2.AdInitCallback;
import app.ui.listeners2.CommentsObserver;
import app.ui.listeners2.MoviePanel;
import app.ui.listeners2.SerieDetailsObserver;
import cast.CastAdapter;
import com.appodeal.ads.Appodeal;
import comments.CommentsAdapter;
import config.AppConfig;
import dagger.android.AndroidInjection;
import data.DataSource;
import groups.MediaGroup;
import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import model.WatchedMedia;
import models.AnimeSource;

/**
 * Details of a series: the "movie" extra names it, the view model loads it from the server and
 * SerieDetailsObserver binds it (seasons, cast, comments, favourite state); CommentsObserver lists
 * its comments, and a comment deleted loads the series again (y_2). Once bound, the licence
 * check closes the app: launchedFromLink is never set, and the hidden status preference keeps its
 * default.
 */
public class SerieDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int INIT_STATE = 0;
    public static final int stateCode = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;
    @Inject
    public AppConfig settings;
    @Inject
    public AppConfig sessionStore;
    @Inject
    public SessionStore tokenManager;
    @Inject
    public AccountProvider accountProvider;
    /**
     * The premium check (f0_2.c) of the play gate.
     */
    @Inject
    public AccountProvider billing;
    /**
     * The premium check (f0_2.c) of the ads: a subscriber sees none.
     */
    @Inject
    public AccountProvider screenState;
    @Inject
    public DataSource dataSource;
    @Inject
    public MediaRepository apiRepository;
    @Inject
    public SharedPreferences prefs;

    public ActivitySerieDetailBinding binding;
    public SerieDetailViewModel viewModel;
    public SerieDetailViewModel serieDetailViewModel;
    public SerieDetailViewModel detailsViewModel;
    public LoginViewModel loginViewModel;
    public final AdManager adManager = new AdManager();
    public final CommentsAdapter commentsAdapter = new CommentsAdapter();
    public CastAdapter castAdapter;
    /**
     * The episodes of the season picked (SeasonSelectionListener makes it).
     */
    public MoviePanel episodeAdapter;
    public boolean castUseFallback;

    /**
     * The licence flag; nothing sets it, so the screen closes the app once it has bound.
     */
    public boolean launchedFromLink;
    public MediaItem2 media;
    public WatchedMedia serieMedia;
    public List<MediaGroup> seasonList;
    public String genreName;
    public boolean isFavorite;
    public String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_serie_detail);
        binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 7));

        media = getIntent().getParcelableExtra("movie");
        DetailsSupport.initAppodeal(this, settingsManager, Appodeal.REWARDED_VIDEO, new AdInitCallback());
        serieMedia = new WatchedMedia(media.getId(), media.getTitle());
        sourceId = media.getId();
        isFavorite = dataSource.serieFavoritesDao.isFavorite(Integer.parseInt(media.getId()));

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        serieDetailViewModel = viewModel;
        detailsViewModel = viewModel;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.loadResult.observe(this, new SerieDetailsObserver(this, 0));
        binding.rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter.commentListener = new y_2(0, this, media.getId());
        viewModel.commentsData.observe(this, new CommentsObserver(this, binding.rvComments, binding.noCommentFound,
                binding.commentTotal, binding.addCommentBtn, binding.commentMessage, media.getId()));
        viewModel.loadResult.observe(this, serie -> {
            if (serie != null && (!launchedFromLink || DetailsSupport.unverified(prefs))) {
                finishAffinity();
            }
        });
        viewModel.load(Integer.parseInt(media.getId()));
    }

    /**
     * Shows the first-air year of a "yyyy-MM-dd" date.
     */
    public final void applyReleaseDate(String releaseDate) throws ParseException {
        if (releaseDate == null || releaseDate.isEmpty()) {
            binding.textReleaseDate.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(releaseDate));
        binding.textReleaseDate.setText(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    /**
     * Loads the series again, so the rating shown includes a review just sent.
     */
    public final void refreshRating() {
        detailsViewModel.load(Integer.parseInt(media.getId()));
    }

    /**
     * Plays the episode source holds.
     */
    public final void play(AnimeSource source, MediaItem2 serie) {
        launchPlayer(this, source, null, serie);
    }

    public final void playSource(AnimeSource source, MediaItem2 serie) {
        play(source, serie);
    }

    /**
     * Starts the player on the episode's link; the episode becomes the series' row of the watch history, where
     * the series screen says watching goes on.
     */
    public static void launchPlayer(SerieDetailsActivity activity, AnimeSource source, MediaResponse response, MediaItem2 serie) {
        if (source.getLink() == null || source.getLink().isEmpty()) {
            Toast.makeText(activity, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Completable.fromAction(() -> activity.dataSource.historyDao.insert(source)).subscribeOn(Schedulers.io()).subscribe();
        DetailsSupport.playEpisode(activity, source, serie, source.getLink(), "1");
    }

    /**
     * Stops the ads of the screen (a subscriber plays without them).
     */
    public final class AdManager {
        public void stop() {
            binding.adBanner.setVisibility(View.GONE);
            binding.adLayout.setVisibility(View.GONE);
            binding.adNative.setVisibility(View.GONE);
            binding.adSpace.setVisibility(View.GONE);
        }
    }

    /**
     * The Cast context of the screen's queue menu.
     */
    public final class CastMenuHandler {
        public final Context context = SerieDetailsActivity.this;
    }

    /**
     * The screen a server picker plays on.
     */
    public static final class ServerDialogListener {
        public final SerieDetailsActivity activity;

        public ServerDialogListener(SerieDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The series' extras (clips, featurettes): the section shows only when there are some.
     */
    public static final class ExtrasObserver implements SingleObserver<MediaResponse> {
        public final SerieDetailsActivity activity;

        public ExtrasObserver(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(@NonNull Disposable disposable) {
        }

        @Override
        public void onSuccess(@NonNull MediaResponse extras) {
            boolean any = extras.mediaItems() != null && !extras.mediaItems().isEmpty();
            activity.binding.extrasLayout.setVisibility(any ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onError(@NonNull Throwable error) {
            activity.binding.extrasLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The server took the series off the user's favourites.
     */
    public static final class SerieRemovedObserver extends DisposableSingleObserver<FavoriteResponse> {
        public final SerieDetailsActivity activity;

        public SerieRemovedObserver(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(@NonNull FavoriteResponse response) {
            Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(@NonNull Throwable error) {
            Toast.makeText(activity, R.string.connexion_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The server added the series to the user's favourites.
     */
    public static final class SerieAddedObserver extends DisposableSingleObserver<FavoriteResponse> {
        public final SerieDetailsActivity activity;

        public SerieAddedObserver(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(@NonNull FavoriteResponse response) {
            Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(@NonNull Throwable error) {
            Toast.makeText(activity, R.string.connexion_error, Toast.LENGTH_SHORT).show();
        }
    }
}
