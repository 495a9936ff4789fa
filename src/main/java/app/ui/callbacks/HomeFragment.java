/*
 * Builds the home screen from injected services. onAttach wraps the injected stores and
 * onCreateView inflates the binding. onViewCreated creates the view models and adapters, wires
 * lists to LiveData sources and buttons to listener classes chosen by a kind number, then starts
 * the first network loads. Requests go through load, which subscribes on the io scheduler,
 * delivers on the main thread into a MutableLiveData, and records the subscription in disposables,
 * which onDestroyView clears. onStart refreshes the signed-in profile each time the screen shows,
 * and the nested classes hold the state views, profile, preferences, database and the subscription
 * and genre models that the listeners use.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MediaRepository;
import app.download.CallbackDispatcher;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDialogAdapter;
import app.episodes.SerieCardAdapter;
import app.history.HistoryListAdapter;
import app.listeners.DialogDismissListener2;
import app.listeners.MediaItemAdapter;
import app.media.Episode;
import app.model.BaseResponse;
import app.model.FavoriteResponse;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.MediaTypeResponse;
import app.paging.feed.ShowSourceFactory;
import app.paging.feed.TrackSourceFactory;
import app.selection.EpisodeSelection;
import app.session.SessionStore;
import app.ui.callbacks2.CasterAdapter;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.jaltaria.R;
import com.jaltaria.data.local.EasyPlexDatabase;
import com.jaltaria.databinding.FragmentHomeBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.viewmodels.CastersViewModel;
import com.jaltaria.ui.viewmodels.GenresViewModel;
import com.jaltaria.ui.viewmodels.HomeViewModel;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.MoviesListViewModel;
import com.jaltaria.ui.viewmodels.UpcomingViewModel;

import app.model.UpcomingResponse;

import utils.ActivityNavigator;

import config.AppConfig;

import data.DataSource;
import data.EpisodeRepository;

import genres.UpcomingAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import helpers.WindowUtils;

import java.util.Map;

import javax.inject.Inject;

import managers.AccountProvider;

import repository.CacheStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import search.MediaGridAdapter;

/**
 * The home screen: the titles watched lately, trending, upcoming and latest-episodes strips, the popular movies grid and the
 * latest series list, the latest anime episodes in a dialog, plus the drawer (about, suggestions,
 * privacy, settings) and the account actions. The listeners of app.ui.callbacks fill it.
 */
public class HomeFragment extends Fragment implements Injectable {
    public static final int REQUEST_CODE = 1;
    public static final int INIT_STATE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig config;
    @Inject
    public AppConfig settingsManager;
    @Inject
    public AccountProvider authManager;
    @Inject
    public DataSource dataSource;
    @Inject
    public EpisodeRepository episodeRepository;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public EasyPlexDatabase database;
    @Inject
    public CacheStore cacheStore;
    /**
     * The stored session; onStart writes the premium flag the server reports into it.
     */
    @Inject
    public SessionStore tokenManager;
    @Inject
    public MediaRepository mediaRepository;

    public FragmentHomeBinding binding;
    public StateViews stateViews;
    public GoogleSignInClient auth;
    /** The in-memory caches of the repository, emptied on sign-out. */
    public Map<String, Object> cache;
    public Prefs prefs;
    public LocalStore localStore;
    /**
     * Built with the fragment itself, so unlike the fields set in onAttach it is never null.
     */
    public final ProfileManager profileManager = new ProfileManager();

    public SubscriptionModel episodeViewModel;
    public GenreModel genreViewModel;
    public CastersViewModel castersViewModel;
    public MoviesListViewModel moviesListViewModel;
    public GenresViewModel listsViewModel;
    public LoginViewModel loginViewModel;
    public UpcomingViewModel upcomingViewModel;
    public HomeViewModel homeViewModel;

    public MediaGridAdapter movieAdapter;
    public SerieCardAdapter seriesAdapter;
    public EpisodeAdapter episodeAdapter;
    public MediaItemAdapter mediaAdapter;
    public UpcomingAdapter upcomingAdapter;
    /**
     * Reset to null in onViewCreated, so each new view starts without caster pages from a previous
     * view.
     */
    public PagedList casterData;

    /**
     * These LiveData belong to the fragment rather than to a view model. Observers attached again
     * in a recreated view receive the last value still held, so a new view shows the earlier
     * answers without reloading them.
     */
    public final MutableLiveData<MediaResponse> trending = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> upcoming = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> plans = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> profile = new MutableLiveData<>();
    /**
     * One container per fragment, shared by every view it creates, because onDestroyView only
     * clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // dataSource and the other injected fields must already be set at this point, or these
        // lines throw a NullPointerException.
        cache = dataSource.cache;
        prefs = new Prefs(sharedPreferences);
        localStore = new LocalStore(database);
        auth = new GoogleSignInClient(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        stateViews = new StateViews(binding.loadingView, binding.contentView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so these view models outlive a recreated view
        // but not the fragment.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        castersViewModel = provider.get(CastersViewModel.class);
        moviesListViewModel = provider.get(MoviesListViewModel.class);
        listsViewModel = provider.get(GenresViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        homeViewModel = provider.get(HomeViewModel.class);
        // These two are plain objects built again for every view, so whatever they hold does not
        // survive view recreation, unlike the provider-made models above.
        episodeViewModel = new SubscriptionModel(episodeRepository);
        genreViewModel = new GenreModel(config);

        movieAdapter = new MediaGridAdapter();
        seriesAdapter = new SerieCardAdapter(requireActivity());
        episodeAdapter = new EpisodeAdapter(requireActivity(), cacheStore, dataSource, authManager, config, tokenManager);
        mediaAdapter = new MediaItemAdapter();
        upcomingAdapter = new UpcomingAdapter();
        upcomingViewModel = provider.get(UpcomingViewModel.class);
        // The adapter shares the view model whose upcomingLiveData showUpcoming observes on the
        // next line.
        upcomingAdapter.viewModel = upcomingViewModel;
        upcomingViewModel.upcomingLiveData.observe(getViewLifecycleOwner(), this::showUpcoming);
        casterData = null;

        binding.navigationView.setNavigationItemSelectedListener(new CallbackDispatcher(this, 1));
        // The main screen's toolbar opens this screen's drawer while home shows.
        MainDrawerToggle drawerToggle = new MainDrawerToggle(requireActivity(), binding.drawerLayout, requireActivity().findViewById(R.id.toolbar));
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // syncState matches the toggle icon to whether the drawer is open now; without it the icon
        // starts in its default state.
        drawerToggle.syncState();

        HistoryListAdapter historyAdapter = new HistoryListAdapter(requireActivity(), cacheStore);
        binding.historyList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.historyList.setAdapter(historyAdapter);
        // Each new list from the DAO replaces the adapter's items, so the strip follows the stored
        // history while this view lives.
        cacheStore.dao.getAll().observe(getViewLifecycleOwner(), historyAdapter::setItems);
        binding.trendingList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.trendingList.setAdapter(mediaAdapter);
        binding.upcomingList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.upcomingList.setAdapter(upcomingAdapter);
        binding.episodesList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.episodesList.setAdapter(episodeAdapter);
        // Nested scrolling is turned off so these two lists move with their scrolling parent
        // instead of scrolling on their own.
        binding.moviesList.setNestedScrollingEnabled(false);
        binding.seriesList.setNestedScrollingEnabled(false);

        listsViewModel.pagerN.observe(getViewLifecycleOwner(), new GridListObserver(this, binding.moviesList, 0));
        listsViewModel.pagerC.observe(getViewLifecycleOwner(), new LinearGridObserver(this, binding.seriesList, 1));
        // The latest-episodes strip pages twelve items at a time from the "latest" source.
        new LivePagedListBuilder<>(new TrackSourceFactory("latest", config), 12).build()
                .observe(getViewLifecycleOwner(), episodeAdapter::submitList);
        trending.observe(getViewLifecycleOwner(), new PlansObserver(this, 1));
        upcoming.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        profile.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        plans.observe(getViewLifecycleOwner(), new PlansObserver(this, 0));

        binding.recommendedButton.setOnClickListener(new FragmentClickListener(this, 0));
        binding.castersButton.setOnClickListener(new ProfileClickListener(this, 0));
        binding.animeEpisodesButton.setOnClickListener(v -> showEpisodes("animes", R.string.latest_anime_episodes));
        binding.seriesEpisodesButton.setOnClickListener(v -> showEpisodes("series", R.string.latest_episodes));
        binding.liveChannelsButton.setOnClickListener(v -> showEpisodes("streaming", R.string.live_channels));
        // Plans are fetched only when the button is tapped, with the API key read at that moment;
        // the answer lands in plans, which PlansObserver kind 0 watches.
        binding.plansButton.setOnClickListener(v -> load(dataSource.api.getPlans(config.getSettings().apiKey), plans));
        binding.clearButton.setOnClickListener(new FragmentClickListener(this, 3));
        binding.supportButton.setOnClickListener(new FragmentClickListener(this, 1));
        binding.termsButton.setOnClickListener(new ProfileClickListener(this, 3));

        // The API key is read once for both first loads; their answers arrive later, on the main
        // thread, in trending and upcoming.
        String apiKey = config.getSettings().apiKey;
        load(dataSource.api.getSuggestedContent(apiKey), trending);
        load(dataSource.api.getUpcomingLatest(apiKey), upcoming);
        // Signed in means a user exists and has an access token. A user object without a token
        // counts as signed out.
        boolean signedIn = authManager.getUser() != null && authManager.getUser().getAccessToken() != null;
        binding.accountButton.setText(signedIn ? com.jaltaria.R.string.sign_out : com.jaltaria.R.string.sign_in);
        // Kind 2 signs out and kind 1 signs in, matching the label set on the line above.
        binding.accountButton.setOnClickListener(new ProfileClickListener(this, signedIn ? 2 : 1));
        if (signedIn) {
            binding.confirmMailRow.setVisibility(View.VISIBLE);
            Dialog mailDialog = new Dialog(requireActivity());
            WindowManager.LayoutParams mailParams = android.support.v4.media.e_2.a(0,
                    androidx.viewpager.widget.b_2.c(mailDialog, 1, R.layout.dialog_resend_mail, true));
            WindowUtils.copyAttributes(mailDialog, mailParams);
            DialogClickListener resend = new DialogClickListener(new FragmentHolder(this), binding.resendMailButton,
                    mailDialog.findViewById(R.id.sending_layout), binding.resendMailIcon, mailDialog, binding.mailRequestedText, mailParams);
            // One listener serves both the text button and its icon, so tapping either starts the
            // same resend flow.
            binding.resendMailButton.setOnClickListener(resend);
            binding.resendMailIcon.setOnClickListener(resend);
            // The spinner shows while the expiry check runs, and observer kind 2 receives its
            // answer. When signed out there is nothing to wait for, so the spinner hides at once.
            stateViews.loadingView.setVisibility(View.VISIBLE);
            loginViewModel.expiryState.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
            loginViewModel.checkExpired();
        } else {
            stateViews.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Each time the screen shows (first, and back from the screens over it) the signed-in account is asked for again, so
     * an email edited in Settings meanwhile is the one it holds.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The same test as in onViewCreated, but evaluated again on every start, so a sign-in or
        // sign-out made since then is taken into account.
        if (authManager.getUser() != null && authManager.getUser().getAccessToken() != null) {
            // The session keeps the subscription flag the server reports now: a plan paid or ended since sign-in counts.
            load(dataSource.api.getUser().doOnSuccess(user -> tokenManager.savePremium(user.getPremium())), profile);
        }
    }

    /**
     * An upcoming title tapped in its strip: poster, title, release date and overview. The view model's title is
     * taken once shown, so the screen made again (turned) does not show it again.
     */
    private void showUpcoming(UpcomingResponse upcoming) {
        // Null is the cleared state that the next line sets.
        if (upcoming == null) {
            return;
        }
        // setValue(null) dispatches to this active observer at once. That nested call hits the
        // null check and returns, and only then is the dialog built here.
        upcomingViewModel.upcomingLiveData.setValue(null);
        Dialog dialog = WindowUtils.createDialog(requireActivity(), Window.FEATURE_NO_TITLE, R.layout.dialog_upcoming, true);
        ((TextView) dialog.findViewById(R.id.upcoming_title)).setText(upcoming.getTitle());
        ((TextView) dialog.findViewById(R.id.upcoming_date)).setText(upcoming.getReleaseDate());
        ((TextView) dialog.findViewById(R.id.upcoming_overview)).setText(upcoming.getOverview());
        ActivityNavigator.loadImage(requireActivity(), dialog.findViewById(R.id.upcoming_poster), upcoming.getPosterPath());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The episode dialog: the latest anime ("animes") or series ("series") episodes, or the live
     * channels ("streaming"), each with its play and watchlist buttons.
     */
    private void showEpisodes(String type, int title) {
        // Every tap builds a new dialog and adapter, so opening the list twice loads it again from
        // page 1.
        Dialog dialog = WindowUtils.createDialog(requireActivity(), Window.FEATURE_NO_TITLE, R.layout.dialog_movies_by_genres, true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(title);
        EpisodeDialogAdapter adapter = new EpisodeDialogAdapter(requireActivity(), config, authManager, tokenManager, mediaRepository, dataSource, type);
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 0));
        // Paging starts at 1, and loadEpisodes chains the following pages itself. The dialog shows
        // at once and fills in as pages arrive.
        loadEpisodes(type, 1, adapter);
        dialog.show();
    }

    /** Adds the page of the type's list under the dialog's rows, then asks for the next page; an empty page is past the last. */
    private void loadEpisodes(String type, int page, EpisodeDialogAdapter adapter) {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which lets
        // onResponse change the adapter directly.
        dataSource.api.getMediaByType(type, config.getSettings().apiKey, page).enqueue(new Callback<MediaTypeResponse>() {
            @Override
            public void onResponse(@NonNull Call<MediaTypeResponse> call, @NonNull Response<MediaTypeResponse> response) {
                // A missing body, null data or an empty page ends the chain. For example, pages 1
                // and 2 with rows and an empty page 3 make three requests and then stop.
                if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    // start is the old size, so the range reported is exactly the new rows. With
                    // 20 rows present and 10 arriving, the call is notifyItemRangeInserted(20,
                    // 10).
                    int start = adapter.items.size();
                    for (Episode episode : response.body().getData()) {
                        adapter.items.add(new EpisodeSelection(episode.getId(), episode.getName(), episode.getPosterPath(), episode.getEpisodeId()));
                    }
                    adapter.notifyItemRangeInserted(start, adapter.items.size() - start);
                    // The next page is requested only after this one is added, so pages are
                    // appended in order.
                    loadEpisodes(type, page + 1, adapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MediaTypeResponse> call, @NonNull Throwable error) {
                // A failed page is only logged. The chain stops there and the rows already added
                // stay.
                timber.log.Timber.w(error, "Episode dialog");
            }
        });
    }

    /** Runs the request in the background and puts its answer into target; a failure leaves target as it was. */
    private <T> void load(io.reactivex.Single<T> request, MutableLiveData<T> target) {
        // subscribeOn runs the request on the io pool and observeOn brings the result back to the
        // main thread, which setValue requires.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, error -> timber.log.Timber.w(error, "Home request")));
    }

    @Override
    public void onDestroyView() {
        // clear disposes every running request, so no answer is set after the view is gone, but
        // the container stays usable for the next view.
        disposables.clear();
        // The drawer's menu button goes with home, unless home is shown again (its item tapped while it shows).
        if (!(getParentFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment)) {
            ((androidx.appcompat.widget.Toolbar) requireActivity().findViewById(R.id.toolbar)).setNavigationIcon(null);
        }
        super.onDestroyView();
    }

    /** The loading spinner and the content below it. */
    public static final class StateViews {
        public final ProgressBar loadingView;
        public final View contentView;

        public StateViews(ProgressBar loadingView, View contentView) {
            this.loadingView = loadingView;
            this.contentView = contentView;
        }
    }

    /** The signed-in user's profile as the server last sent it. */
    public static final class ProfileManager {
        /**
         * Null until setProfile is called and again after clear; current() returns null in both
         * cases.
         */
        private BaseResponse profile;

        public void setProfile(BaseResponse profile) {
            this.profile = profile;
        }

        public BaseResponse current() {
            return profile;
        }

        public void clear() {
            profile = null;
        }
    }

    /** The app's own preferences, emptied on sign-out. */
    public static final class Prefs {
        private final SharedPreferences preferences;

        public Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void clear() {
            // clear() drops every key of this SharedPreferences file in one edit, and apply writes
            // it in the background.
            preferences.edit().clear().apply();
        }
    }

    /** The local database: history, favourites and resume rows. */
    public static final class LocalStore {
        private EasyPlexDatabase database;

        public LocalStore(EasyPlexDatabase database) {
            this.database = database;
        }

        /** Empties every table, waiting for the background clear to end. */
        public void clearAll() {
            // The local copy keeps the null check and its use on the same reference, even if
            // close() runs in between.
            EasyPlexDatabase db = database;
            if (db == null) {
                return;
            }
            // Room's clearAllTables cannot run on the main thread, so it runs on a new thread.
            // join then blocks the caller until it finishes, which makes clearAll synchronous.
            Thread clear = new Thread(db::clearAllTables);
            clear.start();
            try {
                clear.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag cleared by the interrupted join. In that case the
                // clearing may still be running when clearAll returns.
                Thread.currentThread().interrupt();
            }
        }

        /** Lets go of the database; the app's other users keep it open. */
        public void close() {
            // Only this reference is dropped and the database stays open; clearAll does nothing
            // after this.
            database = null;
        }
    }

    /** The account's subscription: reset() cancels it on the server, and result gets the answer. */
    public static final class SubscriptionModel {
        public final EpisodeRepository repository;
        public final MutableLiveData<BaseResponse> result = new MutableLiveData<>();

        public SubscriptionModel(EpisodeRepository repository) {
            this.repository = repository;
        }

        public void reset() {
            // Answers arrive on the main thread into result. Errors are only logged, so result
            // keeps its previous value.
            repository.api.cancelSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result::setValue, error -> timber.log.Timber.w(error, "Cancel subscription"));
        }
    }

    /** The recommended titles: the media list of the genre type in selectedGenre. */
    public static final class GenreModel extends ViewModel {
        public final MutableLiveData<String> selectedGenre = new MutableLiveData<>();
        private final AppConfig config;
        /**
         * Pages of 12, prefetching 12 items ahead, with no placeholders, so the list holds only
         * loaded items.
         */
        private final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).build();

        public GenreModel(AppConfig config) {
            this.config = config;
        }

        public LiveData<PagedList<MediaItem2>> genres() {
            // Each call returns a new switchMap chain. Every new selectedGenre value builds a
            // fresh paged list for that type, and switchMap stops following the previous one.
            return Transformations.switchMap(selectedGenre, type -> new LivePagedListBuilder<>(new ShowSourceFactory(type, config), pagingConfig).build());
        }
    }
}
