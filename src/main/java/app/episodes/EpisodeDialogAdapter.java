/*
 * Backs a RecyclerView of EpisodeSelection rows. Binding loads the poster and picks the play
 * action by type. With online favourites on and an access token present, it also asks the server
 * whether each title is kept. A play tap records the row in episode and hands it to a fetch
 * observer or to PlayButtonClickListener. Chosen servers end in playServer or in one of the three
 * PlayerOptionsHolder classes, which CastPlayer calls with the extracted links. From there a link
 * is cast through cast, offered on the external-player sheet, or started in EasyPlexMainPlayer
 * after mediaKey is stored on the adapter.
 */
package app.episodes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.jaltaria.R;
import com.jaltaria.databinding.ItemEpisodeDialogBinding;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.repository.MediaRepository;
import app.listeners.ActionClickListener4;
import app.listeners.ActionDialogClickListener;
import app.listeners.AdDialogClickListener;
import app.listeners.VlcPlaybackClickListener;
import app.listeners.DismissClickListener2;
import app.listeners.DispatchingClickListener;
import app.listeners.ClickActionListener;
import app.model.AdUnit;
import app.model.MediaItem2;
import app.models.HistoryItem;
import app.selection.EpisodeSelection;
import app.session.SessionStore;
import config.AppConfig;
import data.DataSource;
import entities.FavoriteItem;
import helpers.WindowUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import media.MediaTitleItem;
import model.WatchedMedia;
import playback.MediaKeyBuilder;
import player.CastPlayer;
import queue.QueueState;
import servers.ServerEntry;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * The episode dialog: one row per title with its episode to open (EpisodeSelection), a play
 * button that fetches the title and applies the access rules (PlayButtonClickListener for an
 * anime, EpisodeObserver for a live channel, JsPlayButtonObserver for a series), and a watchlist
 * button (ClickActionListener kind 3). A title that may play offers its servers; a server plays as
 * an embed page, through link extraction, on the Cast receiver or in the app.
 */
public final class EpisodeDialogAdapter extends RecyclerView.Adapter<EpisodeDialogAdapter.EpisodeDialogHolder> {
    /**
     * Also cast to Activity for the AppLovin ad, so it must be an Activity when the rewarded
     * network is AppLovin.
     */
    public final Context context;
    public final AppConfig config;
    /**
     * The signed-in account; androidx.appcompat.app.f0_2.c reads its subscription from it.
     */
    public final AccountProvider appContext;
    /**
     * A non-null access token is required, together with the favourite-online setting, before a
     * row asks the server about its title.
     */
    public final SessionStore tokenManager;
    /**
     * Fetches streams and series shows; its apiService is also used directly for the favourite
     * queries.
     */
    public final MediaRepository mediaRepository;
    /**
     * Holds the local DAOs of the three favourite lists; isSaved and save pick one by type.
     */
    public final DataSource dataSource;
    /**
     * Collects subscriptions started from rows, namely the favourite checks and EpisodeCallback's
     * fetch, so they can be disposed together.
     */
    public final CompositeDisposable taskBag = new CompositeDisposable();
    /**
     * Extracts playable links from a supported host; playServer reassigns its single listener
     * field before each find.
     */
    public final CastPlayer castPlayer;
    /**
     * The backing rows: getItemCount reads its size and onBindViewHolder indexes it, so it must be
     * filled before the adapter is notified.
     */
    public final List<EpisodeSelection> items = new ArrayList<>();
    /**
     * What the rows are: "animes", "series" or "streaming" (live channels).
     */
    public final String type;

    /**
     * The title the dialog was opened for.
     */
    public MediaItem2 media;
    /**
     * The row whose play button was tapped last.
     */
    public EpisodeSelection episode;
    /**
     * The title that save adds or removes; save reads it without a null check, so it must be set
     * first.
     */
    public HistoryItem historyItem;
    /**
     * Whether the row whose heart was tapped is in the signed-in user's list on the server (ClickActionListener kind 3
     * reads it); each tap sets it from keptOnline.
     */
    public boolean isFavorite;
    /** The ids of the rows in the user's list on the server: asked as each row shows, then set by its heart. */
    public final Set<Integer> keptOnline = new HashSet<>();
    /**
     * Set by loadRewardedAd once a load succeeds; until then, and after a failed load, it keeps
     * its previous value.
     */
    public RewardedAd rewardedAd;
    /** The AppLovin ad watched to unlock a title, when the settings name that rewarded network. */
    public MaxInterstitialAd interstitial;
    /**
     * The web-page countdown shown before an episode, and whether its page is loaded.
     */
    public CountDownTimer timer;
    public boolean webViewLoaded;
    /**
     * What the player was started with last.
     */
    public MediaKeyBuilder mediaKey;
    /**
     * Goes into the media key of a live stream played in the app.
     */
    public String currentSource;
    /**
     * Goes into the media key of series and anime episodes played in the app.
     */
    public String genre;

    public EpisodeDialogAdapter(Context context, AppConfig config, AccountProvider appContext, SessionStore tokenManager,
                                MediaRepository mediaRepository, DataSource dataSource, String type) {
        this.context = context;
        this.type = type;
        this.config = config;
        this.appContext = appContext;
        this.tokenManager = tokenManager;
        this.mediaRepository = mediaRepository;
        this.dataSource = dataSource;
        this.castPlayer = new CastPlayer(context);
        // The rewarded ad of the settings' network is loaded ahead for "watch an ad to unlock".
        String network = config.getSettings().getRewardedNetwork();
        // Only AppLovin and AdMob are prepared here; any other network name loads nothing at
        // construction.
        if (context.getString(R.string.applovin).equals(network)) {
            // The cast to Activity throws ClassCastException when context is not an Activity.
            interstitial = new MaxInterstitialAd(config.getSettings().getAppLovinInterstitialId(), (Activity) context);
            interstitial.loadAd();
        } else if (context.getString(R.string.admob).equals(network)) {
            loadRewardedAd();
        }
    }

    /** Loads the AdMob rewarded ad ahead (again once the one loaded has shown). */
    public void loadRewardedAd() {
        // The ad arrives asynchronously. Only onAdLoaded is handled, so a failed load leaves
        // rewardedAd unchanged.
        RewardedAd.load(context, config.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Whether the title with id is in the local list of the dialog's type: the series, the live channels or the animes. */
    public boolean isSaved(int id) {
        // Any type other than "series" or "streaming" falls through to the anime DAO, including
        // "animes" and null.
        return "series".equals(type) ? dataSource.serieFavoritesDao.isFavorite(id)
                : "streaming".equals(type) ? dataSource.dao.contains(id) : dataSource.favoritesDao.isFavorite(id);
    }

    /** Puts the title of historyItem into the local list of the dialog's type (add), or takes it off; runs on the caller's thread. */
    public void save(boolean add) {
        // historyItem is read once; when it is null, the getters below throw.
        HistoryItem title = historyItem;
        if ("series".equals(type)) {
            // A series entry is built from the id and title only, and the same kind of fresh
            // object is handed to insert and delete.
            WatchedMedia serie = new WatchedMedia(title.getId(), title.getTitle());
            if (add) {
                dataSource.serieFavoritesDao.insert(serie);
            } else {
                dataSource.serieFavoritesDao.delete(serie);
            }
        } else if ("streaming".equals(type)) {
            MediaTitleItem channel = new MediaTitleItem(title.getId(), title.getId(), title.getPosterPath(), title.getTitle(), title.getPosterPath(), "");
            if (add) {
                dataSource.dao.insert(channel);
            } else {
                dataSource.dao.delete(channel);
            }
        } else {
            FavoriteItem anime = new FavoriteItem(title.getId(), title.getTmdbId(), title.getTitle(), title.getPosterPath());
            // type is set after construction to tag the entry as "anime" before it is saved or
            // deleted.
            anime.type = "anime";
            if (add) {
                dataSource.favoritesDao.save(anime);
            } else {
                dataSource.favoritesDao.delete(anime);
            }
        }
    }

    @Override
    public EpisodeDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        return new EpisodeDialogHolder(ItemEpisodeDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeDialogHolder holder, int position) {
        // selection and position are captured by the lambdas below, so they act on the row as it
        // was bound.
        EpisodeSelection selection = items.get(position);
        holder.binding.title.setText(selection.getName());
        Glide.with(context).load(selection.getPosterPath()).placeholder(R.color.app_background).into(holder.binding.poster);
        holder.binding.playButton.setOnClickListener(view -> {
            // The tapped row is stored before any fetch starts, so later steps can read which row
            // was chosen.
            episode = selection;
            String id = String.valueOf(selection.getId());
            if ("streaming".equals(type)) {
                // Live channels: the stream is fetched on the IO scheduler and handled by
                // EpisodeObserver on the main thread.
                mediaRepository.fetchStream(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EpisodeObserver(holder));
            } else if ("series".equals(type)) {
                // Series: the show is fetched with the settings' API key and handled by
                // JsPlayButtonObserver on the main thread.
                mediaRepository.apiService.getSeriesShow(id, config.getSettings().apiKey).toObservable().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new JsPlayButtonObserver(holder));
            } else {
                // Any other type, which is the anime path, runs PlayButtonClickListener at once
                // with the tapped view.
                new PlayButtonClickListener(holder, selection).onClick(view);
            }
        });
        // The local list sets the icon first; the server answer below may replace it.
        holder.binding.favoriteIcon.setImageResource(isSaved(selection.getId()) ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        // The check runs on every bind, so a row scrolled back into view asks the server again.
        if (config.getSettings().getFavoriteOnline() == 1 && tokenManager.getAuth().getAccessToken() != null) {
            // With favourites online the row shows whether the user's list on the server holds its title.
            String id = String.valueOf(selection.getId());
            app.network.ApiService api = mediaRepository.apiService;
            // "animes" and "series" use their own endpoint; any other type uses the streaming one.
            taskBag.add(("animes".equals(type) ? api.isAnimeFavorite(id) : "series".equals(type) ? api.isSerieFavorite(id)
                    : api.isStreamingFavorite(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
                // Status "1" means kept; any other value, null included, counts as not kept and
                // removes the id.
                boolean kept = "1".equals(answer.getStatus());
                if (kept) {
                    keptOnline.add(selection.getId());
                } else {
                    keptOnline.remove(selection.getId());
                }
                // The holder may already show another row when the answer arrives. The icon is
                // changed only if it still shows this position, while keptOnline is updated either
                // way.
                if (holder.getBindingAdapterPosition() == position) {
                    holder.binding.favoriteIcon.setImageResource(kept ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                }
            }, error -> timber.log.Timber.w(error, "Episode dialog favourite")));
        }
        // One listener per bind. isFavorite is set just before it runs, because it reads the
        // adapter field rather than the row.
        ClickActionListener favourite = new ClickActionListener(3, holder, selection);
        holder.binding.favoriteIcon.setOnClickListener(view -> {
            // An id the server has not answered yet, or any id while online favourites are off,
            // counts as not kept.
            isFavorite = keptOnline.contains(selection.getId());
            favourite.onClick(view);
        });
    }

    private static CastSession currentSession(Context context) {
        // Null when no Cast session is current; callers test both null and isConnected.
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /**
     * The row view holder, and also the target of the play flows: it builds the server and quality
     * dialogs, the player sheet and the cast queue menu for its row. adapter exposes the enclosing
     * adapter to the static helpers and listeners.
     */
    public final class EpisodeDialogHolder extends RecyclerView.ViewHolder {
        public static final int typeId = 0;

        public final ItemEpisodeDialogBinding binding;
        public final EpisodeDialogAdapter adapter = EpisodeDialogAdapter.this;

        public EpisodeDialogHolder(ItemEpisodeDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Offers the servers of the title's first episode (StreamClickListener2: series flow for a
         * series, anime flow otherwise).
         */
        public void playEpisode(MediaItem2 item) {
            // Only the first season's first episode is used; an empty season or episode list
            // throws IndexOutOfBoundsException.
            List<AdCreative> videos = item.getSeasons().get(0).getItems().get(0).getCreatives();
            // Names are listed in the same order as videos, so the chosen index addresses the same
            // creative.
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            // Flow 0 is used only when the type is exactly "serie"; any other type, null included,
            // takes flow 1.
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setItems(servers, new StreamClickListener2(this, item, currentSession(context), "serie".equals(item.getType()) ? 0 : 1))
                    .show();
        }

        /**
         * Plays the episode once the page shown before it (the ad) has run.
         */
        public void playWithAds(MediaItem2 item) {
            playEpisode(item);
        }

        /**
         * Plays what a rewarded ad unlocked: a live stream's servers for type "streaming", else the
         * anime's episode.
         */
        public void playWithAds(MediaItem2 item, String type) {
            // Any type other than "streaming", null included, goes to playEpisode.
            if ("streaming".equals(type)) {
                playDirect(item);
            } else {
                playEpisode(item);
            }
        }

        /**
         * Offers the servers of a live stream: its episodes when the playback mode is 1, its
         * servers otherwise.
         */
        public void playDirect(MediaItem2 item) {
            // Mode 1 lists getVideos and any other mode lists getServers.
            List<AdCreative> videos = config.getSettings().getPlaybackMode() == 1 ? item.getVideos() : item.getServers();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setItems(servers, (dialog, which) -> playServer(item, videos.get(which)))
                    .show();
        }

        /**
         * Decides how one server plays; the first match wins. The order is: embed page, link
         * extraction for a supported host, cast to a connected session, the player sheet with the
         * chooser on, and otherwise the in-app player.
         */
        private void playServer(MediaItem2 item, AdCreative video) {
            String link = video.getLink();
            // An embed server goes straight to EmbedActivity with the raw link, and none of the
            // later options apply.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link);
                context.startActivity(intent);
                return;
            }
            if (video.getSupportedHosts() == 1) {
                // The listener is set before find so the extraction result reaches this server's
                // state.
                castPlayer.listener = new ServerFetchState(this, item, video);
                castPlayer.find(link);
                return;
            }
            CastSession session = currentSession(context);
            // A session that exists but is not connected falls through to local playback.
            if (session != null && session.isConnected()) {
                castStream(item, session, link);
            } else if (config.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = WindowUtils.createDialog(context, 1, R.layout.dialog_bottom_stream, false);
                // The params receive the dialog's attributes through copyAttributes and are then
                // set to bottom gravity and full width and height; they are applied only after
                // show.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                WindowUtils.copyAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                externalPlayers(dialog, link, item, video);
                // The in-app button is given the link and creative directly; externalPlayers wires
                // the three external players.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new PopupClickListener(this, item, link, 0, video, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // Type 0 goes into the media key, and the server name serves as the label.
                playStream(this, item, link, video.getServer(), 0);
            }
        }

        /**
         * The player sheet's VLC, MX Player (ActionDialogClickListener kind 1) and Web Video Caster
         * rows for a link of item.
         */
        void externalPlayers(Dialog dialog, String link, MediaItem2 item, AdCreative video) {
            // video may be null here, because the quality flows pass null, and it reaches VLC
            // unchanged.
            dialog.findViewById(R.id.vlc).setOnClickListener(view -> {
                ActivityNavigator.openInVlc(context, link, item, video);
                // hide rather than dismiss keeps the sheet object alive.
                dialog.hide();
            });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new ActionDialogClickListener(this, link, item, video, dialog));
            dialog.findViewById(R.id.webCast).setOnClickListener(view -> {
                // Web Video Caster is given the app config instead of the creative.
                ActivityNavigator.openInWebVideoCaster(context, link, item, config);
                dialog.hide();
            });
        }

        /**
         * Offers a live stream's link to the receiver: play now, play next or add to the queue.
         */
        public void castStream(MediaItem2 item, CastSession session, String link) {
            // The title falls back to the name when the title is null; the poster becomes the
            // receiver image.
            cast(session, link, item.getTitle() != null ? item.getTitle() : item.getName(), item.getPosterPath());
        }

        /**
         * Offers an episode's link to the receiver: play now, play next or add to the queue.
         */
        public void castEpisode(AdUnit unit, CastSession session, String link, MediaItem2 item) {
            // The name is preferred over the title here, the reverse of castStream. When both are
            // null, the heading starts with "null". The still falls back to the poster.
            String title = (item.getName() != null ? item.getName() : item.getTitle()) + " : " + unit.getName();
            cast(session, link, title, unit.getStillPath() != null ? unit.getStillPath() : item.getPosterPath());
        }

        private void cast(CastSession session, String link, String title, String image) {
            RemoteMediaClient client = session.getRemoteMediaClient();
            // Without a remote client nothing is offered and no message is shown.
            if (client == null) {
                return;
            }
            // Every cast item is sent as a movie with buffered streaming, live channels included.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            // A null image leaves the item without artwork.
            if (image != null) {
                metadata.addImage(new WebImage(Uri.parse(image)));
            }
            MediaInfo info = new MediaInfo.Builder(link)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            QueueState queue = QueueState.getInstance(context);
            // The popup is anchored to this row's view.
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(context, itemView);
            // A detached or empty queue gets the detached menu, otherwise the regular one.
            // CallbackDispatcher kind 1 receives the built MediaInfo and the client for the chosen
            // entry.
            popup.getMenuInflater().inflate(queue.detached || queue.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
            popup.setOnMenuItemClickListener(new app.listeners.CallbackDispatcher(1, this, info, client));
            popup.show();
        }

        /**
         * Plays a live stream's link in the app; label names the server or quality.
         */
        public static void playStream(EpisodeDialogHolder holder, MediaItem2 item, String url, String label, int type) {
            // Static, so it takes the holder to reach the adapter. The key is stored on the
            // adapter before the player starts, so mediaKey keeps the key of the last start.
            EpisodeDialogAdapter adapter = holder.adapter;
            // Title falls back to name; it is passed into the key twice and label twice, with the
            // adapter's currentSource.
            String title = item.getTitle() != null ? item.getTitle() : item.getName();
            // The key is typed "streaming" and carries the item's premium and HLS flags; type is
            // passed through as the integer type argument.
            adapter.mediaKey = MediaKeyBuilder.create(item.getId(), null, label, "streaming", title, url,
                    item.getBackdropPath(), null, null, null, null, null, null, item.getPremium(), type, null,
                    item.getHls(), null, label, item.getPosterPath(), 0, 0, adapter.currentSource, title,
                    item.getVoteAverage(), null, null, 0);
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            // The player receives the key and the whole item as extras.
            intent.putExtra("easyplex_media_key", adapter.mediaKey);
            intent.putExtra("movie", item);
            adapter.context.startActivity(intent);
        }

        /**
         * A free title while "watch ads to unlock" is on, for a user without a subscription: offers
         * the rewarded ad of the settings' network (ActionClickListener4 kind 2; then the title plays,
         * type "anime" or "streaming") or the subscription.
         */
        public static void playStream(MediaItem2 item, EpisodeDialogHolder holder, String type) {
            EpisodeDialogAdapter adapter = holder.adapter;
            Dialog dialog = WindowUtils.createDialog(adapter.context, 1, R.layout.dialog_subscribe, false);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            WindowUtils.copyAttributes(dialog, params);
            // Unlike the player sheet, this dialog wraps its content and keeps its default
            // gravity.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // type reaches ActionClickListener4 unchanged; DispatchingClickListener kind 11
            // handles the subscription button.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ActionClickListener4(holder, item, type, dialog, 2));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchingClickListener(11, adapter.context, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Offers the qualities found for one link, or plays the only one.
         */
        static void chooseQuality(Context context, ArrayList<ServerEntry> links, boolean multiple, QualityAction action) {
            // For a null or empty list a toast is shown and action never runs.
            if (links == null || links.isEmpty()) {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            // multiple decides, not the list size: false plays index 0 even when several links
            // came back.
            if (!multiple) {
                action.play(0);
                return;
            }
            CharSequence[] labels = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                // Labels follow the list order, so which from the dialog indexes links directly.
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> action.play(which))
                    .show();
        }

        /**
         * Receives an index into the links list that was passed to chooseQuality.
         */
        interface QualityAction {
            void play(int which);
        }

        /**
         * The links found for a live stream's server; a chosen one goes to StreamItemClickListener.
         */
        public static final class ServerFetchState implements CastPlayer.PlayerOptionsHolder {
            public final EpisodeDialogHolder holder;
            public final MediaItem2 item;
            public final AdCreative video;

            public ServerFetchState(EpisodeDialogHolder holder, MediaItem2 item, AdCreative video) {
                this.holder = holder;
                this.item = item;
                this.video = video;
            }

            @Override
            public void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
                // An empty result is handled the same as a failed extraction.
                if (links == null || links.isEmpty()) {
                    onError();
                    return;
                }
                // One listener serves both paths; with a single link it is called directly with a
                // null dialog and index 0.
                StreamItemClickListener listener = new StreamItemClickListener(this, item, links, video, 0);
                if (!multiple) {
                    listener.onClick(null, 0);
                    return;
                }
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = links.get(i).label;
                }
                // Shown only when multiple is true; the chosen label's index goes to the same
                // listener.
                new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(labels, listener)
                        .show();
            }

            @Override
            public void onError() {
                Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The links found for a server of a series episode (StreamClickListener2, series flow): the
         * chosen one is cast when a session is connected, offered to the players with the player
         * chooser on (StreamClickListener plays it in the app), otherwise it plays in the app.
         */
        public static final class ServerLinkState implements CastPlayer.PlayerOptionsHolder {
            public final EpisodeDialogHolder holder;
            public final CastSession castSession;
            public final MediaItem2 movie;
            public final String server;
            public final String title;
            public final int index;
            public final String stillPath;
            public final Integer episodeNumber;
            public final String seasonNumber;
            public final String currentEpisodeId;
            public final String seasonId;
            public final String episodeName;
            public final String currentSeason;
            public final String episodeId;
            public final int hls;
            public final String posterPath;
            public final Integer skipRecap;
            public final Integer hasRecap;
            public final float voteAverage;
            public final String drmUuid;
            public final String drmLicenseUri;
            public final int drm;

            public ServerLinkState(EpisodeDialogHolder holder, CastSession castSession, MediaItem2 movie, String server,
                                   String title, int index, String stillPath, Integer episodeNumber, String seasonNumber,
                                   String currentEpisodeId, String seasonId, String episodeName, String currentSeason,
                                   String episodeId, int hls, String posterPath, Integer skipRecap, Integer hasRecap,
                                   float voteAverage, String drmUuid, String drmLicenseUri, int drm) {
                this.holder = holder;
                this.castSession = castSession;
                this.movie = movie;
                this.server = server;
                this.title = title;
                this.index = index;
                this.stillPath = stillPath;
                this.episodeNumber = episodeNumber;
                this.seasonNumber = seasonNumber;
                this.currentEpisodeId = currentEpisodeId;
                this.seasonId = seasonId;
                this.episodeName = episodeName;
                this.currentSeason = currentSeason;
                this.episodeId = episodeId;
                this.hls = hls;
                this.posterPath = posterPath;
                this.skipRecap = skipRecap;
                this.hasRecap = hasRecap;
                this.voteAverage = voteAverage;
                this.drmUuid = drmUuid;
                this.drmLicenseUri = drmLicenseUri;
                this.drm = drm;
            }

            @Override
            public void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
                // Qualities go through chooseQuality, so a null or empty result shows the toast
                // and offers nothing.
                chooseQuality(holder.adapter.context, links, multiple, which -> offer(links, which));
            }

            void offer(ArrayList<ServerEntry> links, int which) {
                EpisodeDialogAdapter adapter = holder.adapter;
                // && binds tighter than ||, so the sheet is skipped when the chooser is off, or
                // when a session exists and is connected.
                if (adapter.config.getSettings().getPlayerChooser() != 1 || castSession != null && castSession.isConnected()) {
                    play(links.get(which).url);
                    return;
                }
                String url = links.get(which).url;
                Dialog dialog = WindowUtils.createDialog(adapter.context, 1, R.layout.dialog_bottom_stream, false);
                // externalPlayers is given a null creative because only the link is known at this
                // point.
                holder.externalPlayers(dialog, url, movie, null);
                // The in-app button gets a fresh StreamHolder, the whole links list with which,
                // and "1" as the type.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new StreamClickListener(holder.new StreamHolder(),
                        movie, server, "1", title, links, which, stillPath, episodeNumber, seasonNumber, currentEpisodeId,
                        seasonId, episodeName, currentSeason, episodeId, hls, posterPath, skipRecap, hasRecap, voteAverage,
                        drmUuid, drmLicenseUri, drm, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 0));
                dialog.show();
            }

            void play(String url) {
                if (castSession != null && castSession.isConnected()) {
                    // The cast heading and artwork come from the first episode of the first
                    // season, whatever server was picked.
                    holder.castEpisode(movie.getSeasons().get(0).getItems().get(0), castSession, url, movie);
                    return;
                }
                EpisodeDialogAdapter adapter = holder.adapter;
                // The key is typed "1" and carries the server name, the episode details, the DRM
                // flag, the HLS flag and adapter.genre.
                adapter.mediaKey = MediaKeyBuilder.create(movie.getId(), null, server, "1", title, url, stillPath, null,
                        episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, movie.getPremium(), 0,
                        episodeId, hls, null, server, posterPath, drm, null, adapter.genre, movie.getTitle(),
                        voteAverage, null, null, 0);
                Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", adapter.mediaKey);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
            }

            @Override
            public void onError() {
                Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The links found for a server of an anime episode (StreamClickListener2, anime flow): the
         * chosen one is cast when a session is connected, offered to the players with the player
         * chooser on (MX Player: VlcPlaybackClickListener kind 4; Web Video Caster:
         * AdDialogClickListener kind 4), otherwise it plays in the app.
         */
        public static final class ServerClickState implements CastPlayer.PlayerOptionsHolder {
            public final EpisodeDialogHolder holder;
            public final CastSession castSession;
            public final MediaItem2 movie;
            public final int index;
            public final String title;
            public final String stillPath;
            public final Integer episodeNumber;
            public final String seasonNumber;
            public final String currentEpisodeId;
            public final String seasonId;
            public final String episodeName;
            public final String currentSeason;
            public final String episodeId;
            public final String backdropPath;
            public final Integer skipRecap;
            public final Integer hasRecap;
            public final float voteAverage;

            public ServerClickState(EpisodeDialogHolder holder, CastSession castSession, MediaItem2 movie, int index,
                                    String title, String stillPath, Integer episodeNumber, String seasonNumber,
                                    String currentEpisodeId, String seasonId, String episodeName, String currentSeason,
                                    String episodeId, String backdropPath, Integer skipRecap, Integer hasRecap,
                                    float voteAverage) {
                this.holder = holder;
                this.castSession = castSession;
                this.movie = movie;
                this.index = index;
                this.title = title;
                this.stillPath = stillPath;
                this.episodeNumber = episodeNumber;
                this.seasonNumber = seasonNumber;
                this.currentEpisodeId = currentEpisodeId;
                this.seasonId = seasonId;
                this.episodeName = episodeName;
                this.currentSeason = currentSeason;
                this.episodeId = episodeId;
                this.backdropPath = backdropPath;
                this.skipRecap = skipRecap;
                this.hasRecap = hasRecap;
                this.voteAverage = voteAverage;
            }

            @Override
            public void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
                // As in ServerLinkState, a null or empty result shows the toast and offers
                // nothing.
                chooseQuality(holder.adapter.context, links, multiple, which -> offer(links, which));
            }

            void offer(ArrayList<ServerEntry> links, int which) {
                EpisodeDialogAdapter adapter = holder.adapter;
                String url = links.get(which).url;
                // Same rule as ServerLinkState: the chooser off or a connected session plays at
                // once.
                if (adapter.config.getSettings().getPlayerChooser() != 1 || castSession != null && castSession.isConnected()) {
                    play(url);
                    return;
                }
                Dialog dialog = WindowUtils.createDialog(adapter.context, 1, R.layout.dialog_bottom_stream, false);
                holder.externalPlayers(dialog, url, movie, null);
                // Set after externalPlayers, so these replace the MX Player and Web Video Caster
                // listeners it installed; each later setOnClickListener overrides the earlier one.
                dialog.findViewById(R.id.mxPlayer).setOnClickListener(new VlcPlaybackClickListener(this, links, which, movie, dialog, 4));
                dialog.findViewById(R.id.webCast).setOnClickListener(new AdDialogClickListener(this, links, movie, dialog, 4));
                // The in-app button plays the same URL and then hides the sheet.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(view -> {
                    play(url);
                    dialog.hide();
                });
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 0));
                dialog.show();
            }

            void play(String url) {
                if (castSession != null && castSession.isConnected()) {
                    // Cast details come from the first episode of the first season, as in
                    // ServerLinkState.
                    holder.castEpisode(movie.getSeasons().get(0).getItems().get(0), castSession, url, movie);
                    return;
                }
                EpisodeDialogAdapter adapter = holder.adapter;
                // The server name is read again from the first episode's creatives at index, so
                // index must still be valid for that list.
                String server = movie.getSeasons().get(0).getItems().get(0).getCreatives().get(index).getServer();
                // The key is typed "anime", uses backdropPath as its image and passes no HLS or
                // DRM values.
                adapter.mediaKey = MediaKeyBuilder.create(movie.getId(), null, server, "anime", title, url, stillPath,
                        null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, movie.getPremium(),
                        0, episodeId, null, null, server, backdropPath, null, null, adapter.genre,
                        movie.getTitle(), voteAverage, null, null, 0);
                Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", adapter.mediaKey);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
            }

            @Override
            public void onError() {
                Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The player sheet of a chosen quality of a series episode (StreamClickListener).
         */
        public final class StreamHolder {
            /**
             * Carries only the enclosing holder, which StreamClickListener is given.
             */
            public final EpisodeDialogHolder outer = EpisodeDialogHolder.this;
        }

        /**
         * A title of a row added to the user's list on the server (WatchlistObserver).
         */
        public final class WatchlistHolder {
            public final EpisodeDialogHolder holder = EpisodeDialogHolder.this;
            /**
             * The row whose title was added; the enclosing holder comes along with it.
             */
            public final EpisodeSelection media;

            public WatchlistHolder(EpisodeSelection media) {
                this.media = media;
            }
        }
    }
}
