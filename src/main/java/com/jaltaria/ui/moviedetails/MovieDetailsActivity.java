/*
 * Starts from the MediaItem2 passed as the "movie" extra, asks the view model to load its full
 * record by numeric id, and bind fills the screen each time detailLiveData delivers. bind wires
 * every button to the movie it received, then starts the requests for comments, favourite state,
 * the stored resume point and related movies. Every Rx subscription in the class goes into the
 * view model's compositeDisposable. Play runs showServers, then playServer, then playLink, which
 * chooses between Cast, a player chooser and the app's player. playStream optionally shows the
 * AdsHelper interstitial and then opens playMedia's link sheet.
 */
package com.jaltaria.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityMovieDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import actions.MediaClickListener;
import app.episodes.MediaListAdapter;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.InitCallback;
import app.model.Category;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.ReportResponse;
import app.model.ResumeResponse;
import app.model.SettingsResponse;
import app.session.SessionStore;
import app.ui.callbacks.ScreenObserver;
import app.ui.callbacks2.ClickHandler;
import app.ui.listeners.ObserverHandler;
import app.util.DialogUtils;
import cast.CastAdapter;
import com.appodeal.ads.Appodeal;
import comments.CommentsAdapter;
import config.AppConfig;
import dagger.android.AndroidInjection;
import data.DataSource;
import downloads.DownloadsAdapter;
import entities.FavoriteItem;
import helpers.WindowUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * Details of a movie: the "movie" extra names it, the view model loads it from the server and the
 * screen binds it, then lists related movies (ObserverHandler kind 4). Play offers the movie's
 * servers, download goes through the download gate (ClickHandler kind 6); the screen also has the
 * cast, My List, share, report, comments and where playback stopped. Once bound, the licence check
 * closes the app while the hidden status preference holds its default.
 */
public class MovieDetailsActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public static final int INIT_STATE = 0;
    public static final int ADS_TAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;
    /**
     * Of the two injected SharedPreferences, only preferences is read in this class, by the check
     * at the end of bind.
     */
    @Inject
    public SharedPreferences preferences;
    @Inject
    public SharedPreferences sharedPreferences;
    /**
     * The premium check (f0_2.c) of the play gate.
     */
    @Inject
    public AccountProvider appContext;
    /**
     * Read for the access token in favoritesOnline and for the user id in showComments.
     */
    @Inject
    public SessionStore tokenManager;

    /**
     * The server's settings as they are at the moment of the call.
     */
    public final Provider<SettingsResponse> settingsSource = () -> settingsManager.getSettings();
    /**
     * AdsHelper is an inner class, so it reads settingsManager through this activity; its load is
     * called in onCreate only after injection has set that field.
     */
    public final AdsHelper adsHelper = new AdsHelper();
    public final MediaListAdapter relatedAdapter = new MediaListAdapter();
    public final CommentsAdapter commentAdapter = new CommentsAdapter();
    /**
     * A new adapter is built on every bind.
     */
    public CastAdapter castAdapter;
    /**
     * Whether the movie is in My List (the server's list when favourites are online).
     */
    public boolean isFavorite;

    public ActivityMovieDetailBinding binding;
    public MovieDetailViewModel viewModel;
    /**
     * Holds the extra at first, then is replaced by the fully loaded record in bind.
     */
    public MediaItem2 media;
    /**
     * The unlock countdown the play gate starts when ads unlock the movie.
     */
    public CountDownTimer countdownTimer;

    /**
     * Filled on the main thread by the related-movies request in bind.
     */
    private final MutableLiveData<MediaResponse> relateds = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before adsHelper.load and initAppodeal below, because both read
        // settingsManager.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);
        // The spinner is shown and the content hidden until bind succeeds.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> onBackPressed());

        // The extra is required: a missing one leaves media null, and getId below then throws. The
        // id is a String, so a non-numeric value makes parseInt throw.
        media = getIntent().getParcelableExtra("movie");
        // The context is set before any related list can reach the adapter.
        relatedAdapter.context = this;
        adsHelper.load();
        DetailsSupport.initAppodeal(this, settingsManager, Appodeal.REWARDED_VIDEO, new InitCallback(2));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        // The view model survives configuration changes, so a recreated activity receives the last
        // loaded movie at once, and loadDetails is called again below.
        viewModel.detailLiveData.observe(this, this::bind);
        relateds.observe(this, new ObserverHandler(this, 4));
        viewModel.loadDetails(Integer.parseInt(media.getId()));
    }

    private void bind(MediaItem2 movie) {
        // A null value shows the connection error and returns before the spinner is hidden, so the
        // content stays hidden.
        if (movie == null) {
            Toast.makeText(this, R.string.connexion_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Later taps and requests use the full record instead of the extra.
        media = movie;
        binding.titleText.setText(movie.getTitle());
        binding.overviewText.setText(movie.getOverview());
        binding.yearText.setText(movie.getYear());
        binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        // A null genre list gives an empty line; names are joined in order, for example "Action,
        // Drama".
        List<String> genres = new ArrayList<>();
        if (movie.getGenres() != null) {
            for (Category genre : movie.getGenres()) {
                genres.add(genre.getName());
            }
        }
        binding.genreText.setText(String.join(", ", genres));
        // The application context ties the image loads to the application's lifecycle instead of
        // this activity's.
        Glide.with(getApplicationContext()).load(movie.getPosterPath()).into(binding.posterImage);
        Glide.with(getApplicationContext()).load(movie.getBackdropPath()).into(binding.backdropImage);
        // Each listener captures the movie from this call, so a later bind rewires every button.
        binding.playButton.setOnClickListener(v -> showServers(movie));
        binding.trailerButton.setOnClickListener(new DispatchingClickListener(7, this, movie));
        binding.reviewButton.setOnClickListener(new ClickActionListener(7, this, movie));
        binding.downloadButton.setOnClickListener(new ClickHandler(6, this, movie));
        binding.shareButton.setOnClickListener(new MediaClickListener(9, this, movie));
        binding.reportButton.setOnClickListener(v -> showReport(movie));
        binding.favoriteButton.setOnClickListener(v -> switchFavorite(movie));
        castAdapter = new CastAdapter(settingsManager, this, true);
        castAdapter.setCast(movie.getCast());
        binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewCast.setAdapter(castAdapter);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set before the first load, so a request from the adapter reloads this
        // movie's comments.
        commentAdapter.commentListener = () -> loadComments(movie);
        binding.addCommentBtn.setOnClickListener(v -> addComment(movie));
        loadComments(movie);
        loadFavorite(movie);
        // The resume point is looked up by numeric id, and showResume runs each time this LiveData
        // emits.
        viewModel.repository.resumeDao.getResume(Integer.parseInt(movie.getId())).observe(this, this::showResume);
        // The content appears here; comments, favourite state and related movies fill in later, as
        // their requests answer.
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        // The apiKey is read from the settings at this moment; a failure goes to the view model's
        // onError.
        viewModel.compositeDisposable.add(viewModel.repository.api
                .getMediaRelateds(Integer.parseInt(movie.getId()), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relateds::setValue, error -> MovieDetailViewModel.onError(viewModel, error)));

        // The check runs only after a successful bind. finishAffinity finishes this activity and
        // the activities below it in the task that share its affinity.
        if (DetailsSupport.unverified(preferences)) {
            finishAffinity();
        }
    }

    /**
     * The movie's download links in a sheet (the download gate, ClickHandler kind 6, has let it
     * through); a tap downloads one (ClickActionListener kind 9).
     */
    public final void playMedia(MediaItem2 movie) {
        // The sheet reuses the genre-list layout, whose movietitle and rv_movies_genres views hold
        // the title and the links.
        Dialog dialog = WindowUtils.createDialog(this, Window.FEATURE_NO_TITLE, R.layout.dialog_movies_by_genres, true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(movie.getTitle());
        DownloadsAdapter adapter = new DownloadsAdapter(this, settingsManager, movie.getTitle());
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // These are the same video entries that showServers lists as servers.
        adapter.setLinks(movie.getVideos());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The movie's servers; the one picked plays. A movie for subscribers asks the others to
     * subscribe.
     */
    private void showServers(MediaItem2 movie) {
        List<AdCreative> videos = movie.getVideos();
        // A null or empty list shows a toast, and no dialog opens.
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(this, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only premium value 1 is gated. For example, premium 1 with a check result of 0 shows the
        // premium dialog; any other premium value goes on to the server list.
        if (movie.getPremium() == 1 && androidx.appcompat.app.f0_2.c(appContext) != 1) {
            DialogUtils.showPremiumRequired(this);
            return;
        }
        // Labels keep the list order, so the picked index `which` maps back to the same video.
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_server)
                .setItems(servers, (dialog, which) -> playServer(movie, videos.get(which)))
                .show();
    }

    /**
     * Plays a server's link: an embedded page in the web player; a video host's page is resolved
     * first, and of several qualities the one picked plays.
     */
    private void playServer(MediaItem2 movie, AdCreative video) {
        // The flags are tested in order, so an entry with embed 1 goes to the web player even when
        // supportedHosts is also 1; all other entries play their link directly.
        if (video.getEmbed() == 1) {
            ActivityNavigator.startLinkStream(this, video.getLink(), settingsManager, movie);
        } else if (video.getSupportedHosts() == 1) {
            CastPlayer hosts = new CastPlayer(this);
            // The listener is set before find is called, so a result can only reach this listener.
            hosts.listener = new CastPlayer.PlayerOptionsHolder() {
                @Override
                public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
                    if (links.isEmpty()) {
                        DialogUtils.showNoStream(MovieDetailsActivity.this);
                    } else if (!multiQuality || links.size() == 1) {
                        playLink(movie, links.get(0).url);
                    } else {
                        // Labels match the links list by index, so `which` picks the same entry.
                        String[] labels = new String[links.size()];
                        for (int i = 0; i < labels.length; i++) {
                            labels[i] = links.get(i).label;
                        }
                        new AlertDialog.Builder(MovieDetailsActivity.this, R.style.MyAlertDialogTheme)
                                .setTitle(R.string.select_qualities)
                                .setItems(labels, (dialog, which) -> playLink(movie, links.get(which).url))
                                .show();
                    }
                }

                @Override
                public void onError() {
                    DialogUtils.showNoStream(MovieDetailsActivity.this);
                }
            };
            hosts.find(video.getLink());
        } else {
            playLink(movie, video.getLink());
        }
    }

    /**
     * Plays a link on the connected Cast device, else in the player the user picks when the
     * settings offer a choice, else in the app's player.
     */
    private void playLink(MediaItem2 movie, String link) {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // Casting needs a connected session that has a remote media client; otherwise the local
        // paths below are used.
        if (session != null && session.isConnected() && session.getRemoteMediaClient() != null) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle());
            metadata.addImage(new WebImage(Uri.parse(String.valueOf(movie.getPosterPath()))));
            MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // The queue holds one item, starts at index 0 and position 0, with no custom data, and
            // autoplay starts it.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
            // The expanded controls open after the load request has been queued.
            startActivity(new Intent(this, ExpandedControlsActivity.class));
        } else if (settingsManager.getSettings().getPlayerChooser() == 1) {
            // The sheet is given a callback that plays the link in the app's player.
            DetailsSupport.playerSheet(this, link, movie.getTitle(), () -> DetailsSupport.playMovie(this, movie, link));
        } else {
            DetailsSupport.playMovie(this, movie, link);
        }
    }

    /**
     * The report form: a described problem goes to the server with the movie's title, and the
     * answer closes the form (ScreenObserver kind 1).
     */
    private void showReport(MediaItem2 movie) {
        Dialog dialog = WindowUtils.createDialog(this, Window.FEATURE_NO_TITLE, R.layout.dialog_report, true);
        EditText message = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(movie.getTitle());
        ActivityNavigator.loadImage(this, dialog.findViewById(R.id.image_movie_poster), movie.getPosterPath());
        // Each form gets its own LiveData, and its observer is bound to this form's dialog.
        MutableLiveData<ReportResponse> answer = new MutableLiveData<>();
        answer.observe(this, new ScreenObserver(1, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            // A trimmed empty text shows report_hint as the field error, and nothing is sent.
            if (text.isEmpty()) {
                message.setError(getString(R.string.report_hint));
                return;
            }
            // Each tap on send starts its own request. The report names the movie by title, not by
            // id.
            viewModel.compositeDisposable.add(viewModel.repository.api.reportMedia(settingsManager.getSettings().apiKey, movie.getTitle(), text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer::setValue, error -> Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show()));
        });
        dialog.show();
    }

    /**
     * Whether the movie is in My List: the server's list when favourites are online and a user is
     * signed in, else the local favourites.
     */
    private boolean favoritesOnline() {
        // Both conditions must hold. For example, favourites online set to 1 with no access token
        // falls back to the local favourites.
        return settingsManager.getSettings().getFavoriteOnline() == 1 && tokenManager.getAuth().getAccessToken() != null;
    }

    private void loadFavorite(MediaItem2 movie) {
        if (favoritesOnline()) {
            // Only the status "1" means the movie is in the list; any other status, including
            // null, means it is not.
            viewModel.compositeDisposable.add(viewModel.repository.api.isMovieFavorite(movie.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer -> showFavorite("1".equals(answer.getStatus())), error -> MovieDetailViewModel.onError(viewModel, error)));
        } else {
            // The local lookup runs synchronously on the main thread.
            showFavorite(viewModel.repository.favoritesDao.isFavorite(Integer.parseInt(movie.getId())));
        }
    }

    private void showFavorite(boolean favorite) {
        // switchFavorite reads this flag to decide whether to add or remove.
        isFavorite = favorite;
        binding.favoriteButton.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    /**
     * Adds the movie to My List or takes it off; the icon changes at once.
     */
    private void switchFavorite(MediaItem2 movie) {
        // The direction is the opposite of the current flag.
        boolean add = !isFavorite;
        DataSource data = viewModel.repository;
        // The call is null when favourites are local. saveFavorite receives both the call and the
        // repository, and the item uses the movie's id for both of its id fields.
        Single<?> call = !favoritesOnline() ? null : add ? data.api.addMovieToFavorites(movie.getId()) : data.api.removeMovieFromFavorites(movie.getId());
        viewModel.compositeDisposable.add(DetailsSupport.saveFavorite(this, call, data,
                new FavoriteItem(movie.getId(), movie.getId(), movie.getTitle(), movie.getPosterPath()), add));
        // The icon flips before the save finishes, whatever its outcome.
        showFavorite(add);
    }

    private void loadComments(MediaItem2 movie) {
        viewModel.compositeDisposable.add(viewModel.repository.api.getMediaDetailComments(Integer.parseInt(movie.getId()), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showComments, error -> MovieDetailViewModel.onError(viewModel, error)));
    }

    /**
     * The comments, their count, and the delete offer on the signed-in user's own.
     */
    private void showComments(MediaResponse response) {
        // The signed-in user's id is passed as a String so the adapter can find that user's
        // comments.
        commentAdapter.setComments(response.getComments(), this, String.valueOf(tokenManager.getAuth().getId()), viewModel.repository);
        binding.rvComments.setAdapter(commentAdapter);
        // The count is taken after setComments; for example, 0 shows the empty view, and 3 gives
        // "3 " followed by the comments_size text.
        binding.noCommentFound.setVisibility(commentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.commentTotal.setText(commentAdapter.getItemCount() + " " + getString(R.string.comments_size));
    }

    /**
     * Posts the typed comment; an empty one is refused.
     */
    private void addComment(MediaItem2 movie) {
        String text = binding.commentMessage.getText().toString().trim();
        // Whitespace-only text is refused with a toast.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.compositeDisposable.add(viewModel.repository.api.addMediaComment(text, movie.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    // The box is cleared only on success, then the list reloads so the new comment
                    // shows.
                    binding.commentMessage.setText("");
                    Toast.makeText(this, R.string.comment_added, Toast.LENGTH_SHORT).show();
                    loadComments(movie);
                }, error -> Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Where playback of the movie stopped: the share watched and the time left, while there is
     * such a place short of its end (its trailer's place is kept under the trailer's address, and is not the movie's).
     */
    private void showResume(ResumeResponse resume) {
        // The bar shows only for a non-null record with an empty imdb id, both values present, a
        // duration above 0 (which also prevents division by zero) and a position short of the
        // duration.
        boolean started = resume != null && android.text.TextUtils.isEmpty(resume.getImdbId()) && resume.getPosition() != null && resume.getDuration() != null && resume.getDuration() > 0
                && resume.getPosition() < resume.getDuration();
        binding.resume.getRoot().setVisibility(started ? View.VISIBLE : View.GONE);
        if (started) {
            binding.resume.titleText.setText(R.string.details_resume);
            binding.resume.progressBar.setVisibility(View.VISIBLE);
            // Multiplying by 100L does the arithmetic in long. For example, position 1,800,000 of
            // duration 6,000,000 gives 30.
            binding.resume.progressBar.setProgress((int) (resume.getPosition() * 100L / resume.getDuration()));
            binding.resume.timeText.setVisibility(View.VISIBLE);
            // The time left is duration minus position; with the numbers above it is 4,200,000
            // before formatting.
            binding.resume.timeText.setText(ActivityNavigator.formatTime(resume.getDuration() - resume.getPosition(), true));
        }
    }

    /**
     * Plays the movie, after the interstitial when withAds is true.
     */
    public final void playStream(MediaItem2 movie, boolean withAds) {
        if (withAds) {
            // show does not wait for the ad to be dismissed, so playMedia runs straight after it.
            adsHelper.show();
        }
        playMedia(movie);
    }

    @Override
    protected void onDestroy() {
        // The timer stays null unless the play gate started it; cancelling stops its ticks after
        // the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The AdMob interstitial shown before a premium play, when the settings enable ads.
     */
    public final class AdsHelper {
        /**
         * Holds at most one loaded ad, and is null when none has loaded, loading failed or the ad
         * has been shown.
         */
        private InterstitialAd interstitialAd;

        void load() {
            // With ads disabled nothing is loaded, so show does nothing.
            if (settingsManager.getSettings().getAdsEnabled() != 1) {
                return;
            }
            // The unit id is read from the settings at the time of the call, and the result
            // arrives later through the callback.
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
                // Clearing after showing means each loaded ad is shown once. No new load starts
                // here, so later calls show nothing.
                interstitialAd = null;
            }
        }
    }
}
