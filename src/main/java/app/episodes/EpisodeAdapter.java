/*
 * Pages Episode rows into a RecyclerView, binding each row's still image, a composed title and two
 * buttons, and then routes a play request to one of several playback paths. Rows share state
 * through the holder's adapter field: the current source string, the last playback item, the
 * rewarded ad and a CompositeDisposable of background actions. The first bind sets up ads once for
 * the adapter. onEpisodeClicked checks, in order, for an embed flag, CastPlayer extraction, a
 * connected cast session, a player chooser sheet and finally direct playback. playEpisode and
 * onQualitySelected both start EasyPlexMainPlayer with a media key, then fill playbackItem and run
 * an action on the io scheduler.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.jaltaria.R;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import actions.SubscribeAction;
import androidx.paging.PagedListAdapter;
import app.listeners.ChoiceClickListener5;
import app.listeners.ChoiceClickListener6;
import app.listeners.ClickHandler;
import app.listeners.DialogButtonListener;
import app.listeners.DialogDismissListener;
import app.listeners.EpisodeClickAction;
import app.ui.callbacks.CodeButtonListener;
import com.jaltaria.databinding.ItemEpisodesGenresBinding;
import io.reactivex.Completable;
import helpers.WindowUtils;
import io.reactivex.disposables.CompositeDisposable;
import player.CastPlayer;
import app.state.AppState;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import timber.log.Timber;
import managers.AccountProvider;
import config.AppConfig;
import app.session.SessionStore;
import models.AnimeSource;
import app.media.Episode;
import io.reactivex.disposables.Disposable;
import playback.MediaKeyBuilder;
import queue.QueueState;
import repository.CacheStore;
import data.DataSource;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class EpisodeAdapter extends PagedListAdapter {

    /**
     * Lets PagedListAdapter work out row changes between pages. Two entries are the same item when
     * their getId values are equal, and they are unchanged when Episode.equals holds. Both
     * callbacks cast to Episode, so the paged list must hold only Episode objects, or a
     * ClassCastException follows.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((Episode) oldItem).equals((Episode) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Episode oldEpisode = (Episode) oldItem;
            Episode newEpisode = (Episode) newItem;
            // The ids are compared with equals, so a null id on the old item throws a
            // NullPointerException.
            return oldEpisode.getId().equals(newEpisode.getId());
        }
    };

    /**
     * Replaced on each launch by playEpisode or onQualitySelected. It holds the last launched
     * episode's details, plus the user id when the account has one.
     */
    public AnimeSource playbackItem;
    /**
     * Copied from Episode.getSource by each click, load and play path before it is used. It is
     * passed into the media key and the playback item as the source.
     */
    public String currentSource;
    /**
     * Stays null until RewardedAd.load succeeds, and a failed load sets it back to null.
     * loadRewardedAd starts a request only while this is null.
     */
    public RewardedAd rewardedAd;
    /**
     * Collects the disposables of the io-scheduled actions that both playback paths start.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to true on the first bind, so that ad setup and the first rewarded load run once per
     * adapter and not once per row.
     */
    public boolean adsInitialized = false;
    /**
     * Kept as a Context, though the constructor takes a FragmentActivity. The first bind casts it
     * to BaseActivity for Appodeal, so on that branch it must be one.
     */
    public final Context context;
    public final DataSource repository;
    public final AccountProvider accountProvider;
    public final SessionStore settingsProvider;
    /**
     * Read for the Appodeal key, the resolver key, the rewarded unit id, the player chooser flag
     * and the language id.
     */
    public final AppConfig config;
    public final CacheStore cacheStore;

    public EpisodeAdapter(
            androidx.fragment.app.FragmentActivity context,
            CacheStore cacheStore,
            DataSource repository,
            AccountProvider accountProvider,
            AppConfig config,
            SessionStore settingsProvider
    ) {
        // Gives the diff rules to PagedListAdapter, so page updates touch only rows whose id or
        // contents changed.
        super(DIFF_CALLBACK);
        this.context          = context;
        this.repository       = repository;
        this.accountProvider  = accountProvider;
        this.settingsProvider = settingsProvider;
        this.config           = config;
        this.cacheStore       = cacheStore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a new binding without attaching it to parent, because RecyclerView attaches the
        // row view itself.
        return new EpisodeViewHolder(ItemEpisodesGenresBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from onCreateViewHolder, so this cast holds. The item and the context
        // are read through the holder's adapter, which is this adapter.
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        EpisodeAdapter adapter = holder.adapter;
        // For a placeholder, getItem returns null when the paged list enables placeholders. Every
        // line below dereferences episode, so the row must be loaded.
        Episode episode = (Episode) adapter.getItem(position);
        Context context = adapter.context;

        // Runs only on the first bind. The flag is set whether or not Appodeal starts, so a
        // missing app key is not tried again on later binds.
        if (!adapter.adsInitialized) {
            AppConfig config = adapter.config;
            // Appodeal starts only when this config check passes and an app key is present.
            if (android.support.v4.media.session.f_2.j(config, "Appodeal") && config.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((BaseActivity) context, config.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO, new AppodealInitCallback(0));
            }
            adapter.adsInitialized = true;
            // The first rewarded ad request is tied to this first bind. A later request happens
            // only where loadRewardedAd runs again while no ad is held.
            holder.loadRewardedAd();
        }

        // Loads the still as a bitmap, center-cropped and cross-faded in, and shows the background
        // color until it arrives. Glide.with(context) ties the request to that context's
        // lifecycle.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(episode.getStillPath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.color.app_background);
        requestBuilder.into(holder.binding.episodeImage);

        holder.binding.optionsButton.setOnClickListener(new EpisodeClickAction(5, holder, episode));

        // For a series named Ocean, season 2, episode 7 and episode name Tide, this reads "Ocean :
        // S02E7 : Tide". The "S0" prefix is fixed text placed before the season number.
        String episodeTitle = episode.getName() + " : " + "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        holder.binding.episodeTitle.setText(episodeTitle);
        // position is taken at bind time, so it refers to where the row was when it was last
        // bound.
        holder.binding.playButton.setOnClickListener(new EpisodeClickListener(holder, episode, position, 0));
    }

    /**
     * Holds one row's views. adapter lets the static helpers below reach the adapter's shared
     * state.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public static final int adState = 0;
        public final ItemEpisodesGenresBinding binding;

        public final EpisodeAdapter adapter = EpisodeAdapter.this;

        public EpisodeViewHolder(final ItemEpisodesGenresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Starts the player for an episode at url, then records a playback item and writes it off
         * the main thread. It uses the episode id and season id, type "anime" and item position 0;
         * onQualitySelected uses the TMDB id, seasons id, type "1" and the list index.
         */
        public static void playEpisode(EpisodeViewHolder holder, Episode episode, String url) {
            EpisodeAdapter adapter = holder.adapter;
            // Set before the media key is built, because the key and playbackItem below both read
            // currentSource.
            adapter.currentSource = episode.getSource();
            String server = episode.getServer();
            int seasonId = episode.getSeasonsId();
            // Converted to a String here and parsed back by parseInt for the key's episode number
            // argument. For example, episode 7 becomes "7" and then 7 again.
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            String episodeId = String.valueOf(episode.getEpisodeId());
            String episodeName = episode.getEpisodeName();
            String image = episode.getStillPath();
            String subtitle = episode.getSubtitle();
            // Used as the player title and as the playback item's title. For example, season 1,
            // episode 3, named Pilot, gives "S01E3 : Pilot".
            String quality = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            float voteAverage = episode.getVoteAverage();

            Context context = adapter.context;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // The arguments are positional, and the episode id appears twice, as a string.
            // getSubsType, getDrm and getDrmType are unboxed with intValue, so a null in any of
            // them throws before the player starts.
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(
                    String.valueOf(episode.getId()),
                    null,
                    subtitle,
                    "anime",
                    quality,
                    url,
                    image,
                    null,
                    Integer.valueOf(Integer.parseInt(episodeNumber)),
                    String.valueOf(episode.getSeasonNumber()),
                    episodeId,
                    String.valueOf(seasonId),
                    episodeName,
                    episode.getPremium(),
                    Integer.valueOf(0),
                    String.valueOf(episode.getEpisodeId()),
                    episode.getHls(),
                    episode.getSubsType().intValue(),
                    server,
                    episode.getPosterPath(),
                    episode.getDrm().intValue(),
                    episode.getDrmType().intValue(),
                    adapter.currentSource,
                    episode.getName(),
                    voteAverage,
                    episode.getIntroStart(),
                    episode.getIntroEnd(),
                    episode.getCreditsStart()
            ));
            // startActivity only queues the launch, so the bookkeeping below still runs on this
            // thread before the player appears.
            context.startActivity(intent);

            // Built with the series id as both of its first two arguments and the still as its
            // image. The setters below then overwrite the title and the backdrop.
            adapter.playbackItem = new AnimeSource(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getStillPath(), quality, "", "");
            AccountProvider accountProvider = adapter.accountProvider;
            // getUser is dereferenced with no null check, so the account provider must return a
            // user. userId stays unset when that user has no id.
            if (accountProvider.getUser().getId() != null) {
                adapter.playbackItem.userId = String.valueOf(accountProvider.getUser().getId());
            }
            AnimeSource anim = adapter.playbackItem;
            anim.setVoteAverage(voteAverage);
            anim.serieName = episode.getName();
            anim.setPosterPath(episode.getPosterPath());
            anim.setTitle(quality);
            anim.setBackdropPath(episode.getStillPath());
            anim.episodeNumber = String.valueOf(episode.getEpisodeNumber());
            anim.seasonsId = String.valueOf(seasonId);
            // seasonsId holds the string form and seasonId the int form of the same season id.
            anim.seasonId = seasonId;
            anim.type = "anime";
            anim.setTmdbId(String.valueOf(episode.getId()));
            anim.position = 0;
            anim.episodeId = episodeId;
            anim.episodeName = episode.getEpisodeName();
            anim.episodeTmdb = episodeId;
            anim.serieId = String.valueOf(episode.getId());
            anim.seasonNumber = String.valueOf(episode.getSeasonNumber());
            anim.seasonsId = String.valueOf(seasonId);
            anim.premium = episode.getPremium();
            anim.setServer(server);
            anim.setHls(episode.getHls());
            anim.source = adapter.currentSource;

            final SubscribeAction histSub = new SubscribeAction(holder, 11);

            // subscribe is given no error handler, so RxJava passes any error from the action to
            // its global error handler instead of to this code.
            final Disposable dis = Completable.fromAction(histSub).subscribeOn(Schedulers.io()).subscribe();

            // Kept in the shared CompositeDisposable along with the one from onQualitySelected.
            adapter.disposables.add(dis);
        }

        /**
         * Resolves the episode link through a new CastPlayer, with LinkExtractListener bound to
         * this holder and episode to receive the outcome.
         */
        public static void resolveLink(EpisodeViewHolder holder, Episode episode) {
            EpisodeAdapter adapter = holder.adapter;
            CastPlayer castPlayer = new CastPlayer(adapter.context);
            AppConfig config = adapter.config;
            // resolverKey and token are static on CastPlayer, so they affect every instance. When
            // no user agent is configured, or the check fails, the earlier value stays.
            if (config.getSettings().getResolverKey() != null) {
                if (!androidx.datastore.preferences.protobuf.q0_2.p(config)) {
                    CastPlayer.resolverKey = config.getSettings().getResolverKey();
                }
            }
            // Overwritten with AppState.hostKey on every call, unlike resolverKey, which is set
            // only under the checks above.
            CastPlayer.token = AppState.hostKey;
            // The listener is set before find, so the result of the lookup has a receiver.
            castPlayer.listener = new LinkExtractListener(holder, episode);
            castPlayer.find(episode.getLink());
        }

        /**
         * Skips the request while an ad is held. The callbacks write the outcome straight to
         * adapter.rewardedAd, so every holder sees the same ad.
         */
        public final void loadRewardedAd() {
            if (adapter.rewardedAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Uses the rewarded unit id from settings. The callback arrives later, so
                // rewardedAd stays null until onAdLoaded runs.
                RewardedAd.load(adapter.context, adapter.config.getSettings().getRewardedUnitId(), adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Setting this back to null lets a later call to loadRewardedAd try again.
                        adapter.rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        adapter.rewardedAd = ad;
                    }
                });
            }
        }

        /**
         * Picks exactly one playback path for the episode, and each branch returns as soon as it
         * has acted. The row index is used only on the chooser and direct-play paths.
         */
        public final void onEpisodeClicked(Episode episode, int index) {
            adapter.currentSource = episode.getSource();
            // Only the exact string "1" counts. equals is called on getEmbed's result, so a null
            // embed value throws a NullPointerException.
            boolean vipLinksEnabled = episode.getEmbed().equals("1");

            Context context = adapter.context;

            // The raw link goes to EmbedActivity unchanged, with no extraction and no media key.
            if (vipLinksEnabled) {
                String url = episode.getLink();
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", url);
                context.startActivity(intent);
                return;
            }

            // Only a value of exactly 1 sends the link through CastPlayer extraction, with
            // StreamExtractListener bound to this holder and episode.
            if (episode.getSupportedHosts() == 1) {
                CastPlayer castPlayer = new CastPlayer(context);
                castPlayer.listener = new StreamExtractListener(this, episode);
                castPlayer.find(episode.getLink());
                return;
            }

            Session session = android.support.v4.media.session.g_2.d(context);
            // Only a session that exists and reports itself connected leads to the queue popup.
            // Otherwise the chooser sheet or direct playback follows.
            if (session != null && session.isConnected()) {
                CastSession castSession = android.support.v4.media.session.g_2.d(context);

                // The title text matches the row title. The series name becomes the subtitle and
                // the poster becomes the cast image.
                String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getName());
                movieMetadata.addImage(new WebImage(Uri.parse(episode.getPosterPath())));

                // An empty track list is sent, so no subtitle tracks reach the receiver.
                ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
                // The unresolved link serves as the content id and is streamed as buffered media,
                // not live media.
                MediaInfo mediaInfo = new MediaInfo.Builder(episode.getLink())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setMetadata(movieMetadata)
                        .setMediaTracks(mediaTracks)
                        .build();

                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                // Without a remote client the click only logs and returns, so nothing plays,
                // either on the cast device or locally.
                if (remoteMediaClient == null) {
                    Timber.tag("TAG").i("showQueuePopup(): null RemoteMediaClient");
                    return;
                }

                QueueState queueState = QueueState.getInstance(context);

                // Anchored to the row's card, so the menu opens at the episode that was tapped.
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(context, binding.episodeCard);

                // A detached queue or an empty one only offers the reduced menu
                int resId;
                if (queueState.detached || queueState.getCount() == 0) {
                    resId = R.menu.detached_popup_add_to_queue;
                } else {
                    resId = R.menu.popup_add_to_queue;
                }

                popup.getMenuInflater().inflate(resId, popup.getMenu());

                // The menu listener gets the media info and the remote client built above, so both
                // must exist before the popup is shown.
                popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.z_2(1, this,
                        mediaInfo,
                        remoteMediaClient
                ));
                popup.show();
                return;
            }

            // A setting of 1 shows the chooser sheet. Any other value plays the link directly,
            // using the row index.
            if (adapter.config.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = WindowUtils.createDialog(context, 1, R.layout.dialog_bottom_stream, false);
                WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, dialog.getWindow());
                WindowUtils.copyAttributes(dialog, params);
                // Bottom gravity with full width and height. These params take effect only when
                // they are set on the window after show.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);
                // Each option gets its own listener with this holder, the episode and the dialog.
                // Only the built-in player option also carries the row index.
                vlc.setOnClickListener(new ClickHandler(2, this, episode, dialog));
                mxPlayer.setOnClickListener(new CodeButtonListener(this, episode, dialog, 1));
                webCast.setOnClickListener(new WebCastListener(0, this, episode, dialog));
                easyplexPlayer.setOnClickListener(new ChoiceClickListener6(this, episode, index, dialog, 1));
                dialog.show();
                // Applied after show, so the bottom, full-size layout replaces the window's
                // default size.
                dialog.getWindow().setAttributes(params);
                android.support.v4.media.session.g_2.j(dialog, 8, dialog.findViewById(R.id.bt_close), params);
            } else {
                // Plays the unresolved link straight away when the chooser setting is off.
                onQualitySelected(index, episode, episode.getLink());
            }

        }

        /**
         * Fetches the episode by id, in the configured language, and hands the result together
         * with the original link to EpisodeStreamObserver.
         */
        public final void loadEpisodeDetails(Episode episode) {
            String serverUrl = episode.getLink();
            adapter.currentSource = episode.getSource();
            String episodeId = String.valueOf(episode.getEpisodeId());
            String languageId = adapter.config.getSettings().languageId;

            // Only the exact type "serie" uses the series endpoint. Any other type, null included,
            // uses the anime endpoint, because equals is called on the literal. The request is
            // subscribed on the io scheduler.
            com.ralrero.protobuf.a_2.i(("serie".equals(episode.getType()) ? adapter.repository.api.getSeriesEpisodeShow(episodeId, languageId)
                    : adapter.repository.api.getAnimeEpisodeShow(episodeId, languageId))
                    .subscribeOn(Schedulers.io()))
                    .subscribe(new EpisodeStreamObserver(this, episode, serverUrl));
        }

        /**
         * Offers three actions for the episode: watch an ad to play, which carries index, episode
         * and url onward; go pro; or close.
         */
        public final void showSubscribeDialog(int index, Episode episode, String url) {
            Dialog dialog = new Dialog(adapter.context);
            WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                    androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_subscribe, false));
            WindowUtils.copyAttributes(dialog, params);
            // Sized to its content, unlike the full-size chooser sheet, and applied to the window
            // after show.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ChoiceClickListener5(this, episode, index, url, dialog, 2));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogButtonListener(2, this, dialog));

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 4));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Launches the player with the given url and records the playback item keyed by the series
         * id. Unlike playEpisode, the item's constructor image is the poster, and episode ids come
         * from getEpisodeTmdb.
         */
        public final void onQualitySelected(int index, Episode episode, String url) {
            String server = episode.getServer();
            int seasonsId = episode.getSeasonsId();
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            // Taken from getEpisodeTmdb. It fills both episodeId and episodeTmdb on the playback
            // item below.
            String extractId = String.valueOf(episode.getEpisodeTmdb());
            String episodeName = episode.getEpisodeName();
            String image = episode.getStillPath();
            String subtitle = episode.getSubtitle();
            String extractName = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            float voteAverage = episode.getVoteAverage();
            EpisodeAdapter adapter = this.adapter;
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            // The key's type is "anime" only for that exact type string; any other type, null
            // included, becomes "1". The playback item below always records "1".
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(
                    String.valueOf(episode.getId()),
                    null,
                    subtitle,
                    "anime".equals(episode.getType()) ? "anime" : "1",
                    extractName,
                    url,
                    image,
                    null,
                    Integer.valueOf(Integer.parseInt(episodeNumber)),
                    String.valueOf(episode.getSeasonNumber()),
                    String.valueOf(episode.getEpisodeTmdb()),
                    String.valueOf(episode.getSeasonsId()),
                    episodeName,
                    episode.getPremium(),
                    Integer.valueOf(0),
                    String.valueOf(episode.getEpisodeTmdb()),
                    episode.getHls(),
                    episode.getSubsType().intValue(),
                    server,
                    episode.getPosterPath(),
                    episode.getDrm().intValue(),
                    episode.getDrmType().intValue(),
                    adapter.currentSource,
                    episode.getName(),
                    voteAverage,
                    episode.getIntroStart(),
                    episode.getIntroEnd(),
                    episode.getCreditsStart()
            ));
            adapter.context.startActivity(intent);
            adapter.playbackItem = new AnimeSource(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getPosterPath(), extractName, "", "");
            AccountProvider accountProvider = adapter.accountProvider;
            if (accountProvider.getUser().getId() != null) {
                adapter.playbackItem.userId = String.valueOf(accountProvider.getUser().getId());
            }
            AnimeSource extractPath = adapter.playbackItem;
            extractPath.serieName = episode.getName();
            extractPath.setPosterPath(episode.getPosterPath());
            extractPath.setTitle(extractName);
            extractPath.setBackdropPath(episode.getStillPath());
            extractPath.episodeNumber = String.valueOf(episode.getEpisodeNumber());
            extractPath.seasonsId = String.valueOf(seasonsId);
            extractPath.seasonId = seasonsId;
            // Records the caller's row index, for example 4 for the fifth row, where playEpisode
            // records 0.
            extractPath.position = index;
            extractPath.type = "1";
            extractPath.setTmdbId(String.valueOf(episode.getId()));
            extractPath.episodeId = extractId;
            extractPath.episodeName = episode.getEpisodeName();
            extractPath.episodeTmdb = extractId;
            extractPath.serieId = String.valueOf(episode.getId());
            extractPath.seasonNumber = String.valueOf(episode.getSeasonNumber());
            extractPath.seasonsId = String.valueOf(episode.getSeasonsId());
            extractPath.premium = episode.getPremium();
            extractPath.setServer(server);
            extractPath.setHls(episode.getHls());
            extractPath.setVoteAverage(episode.getVoteAverage());
            extractPath.source = adapter.currentSource;

            final com.applovin.exoplayer2.e.b.c_2 histSub = new com.applovin.exoplayer2.e.b.c_2(this, 7);

            // As in playEpisode, the action runs on the io scheduler with no error handler, and
            // its disposable joins the shared set.
            final Disposable dis = Completable.fromAction(histSub).subscribeOn(Schedulers.io()).subscribe();

            adapter.disposables.add(dis);
        }
    }

}
