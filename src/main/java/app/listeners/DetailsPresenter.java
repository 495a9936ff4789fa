/*
 * Shows a paged list of one anime season's episodes and runs everything a row can start: the
 * comments dialog, the access check, the server choice, playback, download and casting.
 * onBindViewHolder wires each row's buttons to listeners, and those listeners call back into the
 * row's DetailsContext methods. onStreamSelected then picks selectUnit, showRewardedAd or the
 * premium notice. The presenter's constructor values (anime id, season id in language, premium
 * flag, media) are shared by every row. So are the ad objects and the pending-episode fields,
 * which the AdMob branch fills before an interstitial and onInterstitialClosed consumes.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.details.DetailsSupport;
import com.unity3d.ads.UnityAds;

import java.util.List;
import java.util.Objects;

import app.data.repository.MediaRepository;
import app.model.AdUnit;
import app.model.MediaItem2;
import app.session.SessionStore;
import app.util.AppUtils;
import app.util.DialogUtils;
import comments.CommentsAdapter;
import config.AppConfig;
import groups.MediaGroup;
import helpers.WindowUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import models.AnimeSource;
import player.CastPlayer;
import queue.QueueState;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * The episodes of the season picked under an anime's language header. A tap on play goes through
 * the access rules (premium title, subscription, watch-an-ad setting); an episode that may play
 * lists its servers and the chosen one plays, is cast or opens the player chooser
 * (StreamClickListener kind 0). The download button queues the episode's first link.
 */
public final class DetailsPresenter extends PagedListAdapter<AdUnit, DetailsPresenter.DetailsContext> {

    /**
     * Row identity is the episode id; contents count as unchanged while the id, name and still
     * image path all match.
     */
    private static final DiffUtil.ItemCallback<AdUnit> DIFF = new DiffUtil.ItemCallback<AdUnit>() {
        @Override
        public boolean areItemsTheSame(@NonNull AdUnit oldItem, @NonNull AdUnit newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AdUnit oldItem, @NonNull AdUnit newItem) {
            // Overview and episode number are not compared, so a page that changes only an
            // episode's overview keeps the old row's bound text.
            return oldItem.getId() == newItem.getId()
                    && Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getStillPath(), newItem.getStillPath());
        }
    };

    public final String animeId;
    public final String headerUrl;
    /**
     * Holds a season id as text; source() matches it against each season's id to find the season
     * number, and stores it as seasonsId.
     */
    public final String language;
    public final String headerId;
    public final SharedPreferences preferences;
    public final AccountProvider authManager;
    public final AppConfig settingsManager;
    public final MediaRepository mediaRepository;
    public final String title;
    /**
     * onStreamSelected compares this with 1 and 0, and source() copies it into every AnimeSource.
     */
    public final int premium;
    public final SessionStore tokenManager;
    public final Context context;
    public final String poster;
    public final MediaItem2 media;
    public final String genre;
    public final String imdbId;
    /**
     * Replaced by each showComments call, so it always refers to the adapter of the latest
     * comments dialog.
     */
    public CommentsAdapter commentsAdapter = new CommentsAdapter();
    /** The AdMob interstitial shown before an unlocked episode, while it is on screen. */
    public InterstitialAd interstitialAd;
    /**
     * Created on the first AppLovin rewarded request and then reused by every row of this
     * presenter.
     */
    public MaxRewardedAd rewardedAd;
    public CastPlayer castPlayer;
    /** The episode that plays once the interstitial closes. */
    private DetailsContext pendingContext;
    /**
     * pendingUnit and pendingPosition are set together with pendingContext in the AdMob branch,
     * and are only read while pendingContext is non-null.
     */
    private AdUnit pendingUnit;
    private int pendingPosition;

    public DetailsPresenter(String animeId, String headerUrl, String language, String headerId,
                            SharedPreferences preferences, AccountProvider authManager, AppConfig settingsManager,
                            MediaRepository mediaRepository, String title, int premium, SessionStore tokenManager,
                            Context context, String poster, MediaItem2 media, String genre, String imdbId) {
        // The paged adapter uses DIFF to work out row changes when a new list is submitted.
        super(DIFF);
        this.animeId = animeId;
        this.headerUrl = headerUrl;
        this.language = language;
        this.headerId = headerId;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.mediaRepository = mediaRepository;
        this.title = title;
        this.premium = premium;
        this.tokenManager = tokenManager;
        this.context = context;
        this.poster = poster;
        this.media = media;
        this.genre = genre;
        this.imdbId = imdbId;
    }

    /** Plays the episode's first link, for the ad callbacks that do not know the row. */
    public static void openUnit(DetailsPresenter presenter, AdUnit unit) {
        // Shows the no-stream dialog instead when the episode has no links.
        presenter.playFirstLink(unit);
    }

    /**
     * Same behaviour as openUnit: the first link plays, or the no-stream dialog shows.
     */
    public static void startMediaStream(DetailsPresenter presenter, AdUnit unit) {
        presenter.playFirstLink(unit);
    }

    /**
     * Also the same as openUnit.
     */
    public static void loadStreams(DetailsPresenter presenter, AdUnit unit) {
        presenter.playFirstLink(unit);
    }

    /** Plays one link of an episode in the app's player. */
    public void playCreative(AdUnit unit, String link, AdCreative creative) {
        // The context must be an AnimeDetailsActivity, or this cast throws.
        AnimeDetailsActivity.startStream((AnimeDetailsActivity) context, link, source(unit, link), null, media);
    }

    /** The episode as the history and the player know it; the header's language is its season's id. */
    public AnimeSource source(AdUnit unit, String link) {
        // The episode's TMDB id goes in as text, next to the media's backdrop, the anime's title,
        // the poster and the chosen link.
        AnimeSource source = new AnimeSource(animeId, String.valueOf(unit.getTmdbId()), media.getBackdropPath(), title, poster, link);
        source.type = "anime";
        source.serieId = animeId;
        source.serieName = title;
        source.seasonsId = language;
        // There is no break, so the last season whose id matches wins. If none matches,
        // seasonNumber keeps AnimeSource's default. Example: language "12" with seasons 11 and 12
        // takes season 12's number.
        for (MediaGroup season : media.getSeasons()) {
            if (String.valueOf(season.getId()).equals(language)) {
                source.seasonNumber = season.getSeasonNumber();
            }
        }
        // Numeric ids become text here, e.g. episode number 3 becomes "3".
        source.episodeId = String.valueOf(unit.getId());
        source.episodeTmdb = String.valueOf(unit.getTmdbId());
        source.episodeNumber = String.valueOf(unit.getEpisodeNumber());
        source.episodeName = unit.getName();
        source.premium = premium;
        return source;
    }

    /** Continues with the episode that waited for the interstitial. */
    public void onInterstitialClosed() {
        // The null check turns a second close, or a load failure after a close, into a no-op.
        // Clearing the field afterwards stops the same episode from being offered twice.
        if (pendingContext != null) {
            pendingContext.selectUnit(pendingUnit, pendingPosition);
            pendingContext = null;
        }
    }

    private void playFirstLink(AdUnit unit) {
        List<AdCreative> links = unit.getCreatives();
        // A null or empty link list leads to the no-stream dialog, not an index error.
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(context);
            return;
        }
        playCreative(unit, links.get(0).getLink(), links.get(0));
    }

    @NonNull
    @Override
    public DetailsContext onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_row, parent, false);
        return new DetailsContext(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsContext holder, int position) {
        AdUnit unit = getItem(position);
        // A paged list can return null for a placeholder not yet loaded; that row is left as
        // previously bound until its page arrives.
        if (unit == null) {
            return;
        }
        // Example: episode 5 named "Arrival" shows "E5 : Arrival", the same format castStream uses
        // for the cast title.
        holder.titleView.setText("E" + unit.getEpisodeNumber() + " : " + unit.getName());
        holder.overviewView.setText(unit.getOverview());
        ActivityNavigator.loadImage(context, holder.imageView, unit.getStillPath());
        // The play button and the whole row both get ItemActionClickListener kind 0, with the
        // position captured at bind time.
        holder.playButton.setOnClickListener(new ItemActionClickListener(holder, unit, position, 0));
        holder.itemView.setOnClickListener(new ItemActionClickListener(holder, unit, position, 0));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(holder, unit, position));
        holder.optionsButton.setVisibility(View.VISIBLE);
        // The options button always opens the episode's comments dialog.
        holder.optionsButton.setOnClickListener(view -> holder.showComments(unit));
    }

    /**
     * Holds the constant an ad callback of this screen reads (com.applovin.exoplayer2.a.n_2).
     */
    public static final class ItemHolder {
        public static final int adState = 0;

        private ItemHolder() {
        }
    }

    /**
     * One episode row.
     */
    public final class DetailsContext extends RecyclerView.ViewHolder {
        /**
         * Lets listeners outside this file reach the presenter's fields through a row.
         */
        public final DetailsPresenter presenter = DetailsPresenter.this;
        final ImageView imageView;
        final TextView titleView;
        final TextView overviewView;
        final View playButton;
        final View downloadButton;
        final View optionsButton;

        DetailsContext(View view) {
            super(view);
            imageView = view.findViewById(R.id.episode_image);
            titleView = view.findViewById(R.id.episode_title);
            overviewView = view.findViewById(R.id.episode_overview);
            playButton = view.findViewById(R.id.episode_play);
            downloadButton = view.findViewById(R.id.episode_download);
            optionsButton = view.findViewById(R.id.options_button);
        }

        /**
         * The episode's comments (dialog_comments) and their count, for a signed-in user: the list is loaded as after a post
         * (CommentsRefreshObserver), and again after one's own is deleted; the send button posts one
         * (ActionClickListener4 kind 0).
         */
        public void showComments(AdUnit unit) {
            // As a series episode's comments (MenuItemListener), they are for a signed-in user.
            if (tokenManager.getAuth().getAccessToken() == null) {
                // A missing access token stops here with a toast, before any dialog is built or
                // request sent.
                Toast.makeText(context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
                return;
            }
            Dialog dialog = WindowUtils.createDialog(context, 1, R.layout.dialog_comments, false);
            EditText input = dialog.findViewById(R.id.comment_message);
            RecyclerView list = dialog.findViewById(R.id.rv_comments);
            list.setLayoutManager(new LinearLayoutManager(context));
            // A new adapter for each dialog, so comments of an episode opened before don't show under this one.
            commentsAdapter = new CommentsAdapter();
            list.setAdapter(commentsAdapter);
            // The count follows the list, as the series episode's does (EpisodeCommentsCallback).
            CommentsAdapter comments = commentsAdapter;
            TextView total = dialog.findViewById(R.id.comment_total);
            // onChanged fires on whole-list notifications, so the total is rewritten each time the
            // adapter reports such a change.
            comments.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    total.setText(comments.getItemCount() + " " + context.getString(R.string.comments_size));
                }
            });
            // Wraps this row so the observers and the send button can reach the presenter through
            // it.
            CommentItem item = new CommentItem(this);
            commentsAdapter.commentsDataSource = ((AnimeDetailsActivity) context).dataSource;
            // Each call fetches the episode's comments by its id and the settings' API key on the
            // io scheduler. The result reaches CommentsRefreshObserver on the main thread.
            commentsAdapter.commentListener = () -> mediaRepository.apiService.getAnimeEpisodeComments(unit.getId(), settingsManager.getSettings().apiKey).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentsRefreshObserver(new CommentSubmitObserver(item, input, unit.getId(), list)));
            // Called once at once, so the list loads before the dialog shows.
            commentsAdapter.commentListener.onConfirm();
            // The send button gets the same form, episode id and list that the refresh observer
            // uses.
            dialog.findViewById(R.id.add_comment_btn).setOnClickListener(new ActionClickListener4(item, input, unit.getId(), list, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }

        /**
         * The access rules: a subscriber plays anything; with the watch-an-ad setting a free user
         * watches a rewarded ad before a free episode; otherwise free episodes play and premium
         * ones show the premium notice.
         */
        public void onStreamSelected(AdUnit unit, int position) {
            // The value is compared only with 1 and 0 below.
            int subscribed = androidx.appcompat.app.f0_2.c(authManager);
            int watchAds = settingsManager.getSettings().getWatchAdsOption();
            // Examples: premium 1 with subscribed 1 shows servers. Premium 0, watch-ads 1 and
            // subscribed 0 shows a rewarded ad first. Premium 0 with watch-ads 0 shows servers.
            // Premium 1 with subscribed 0 shows the premium notice.
            if (premium == 1 && subscribed == 1) {
                selectUnit(unit, position);
            } else if (watchAds == 1 && premium != 1 && subscribed == 0) {
                showRewardedAd(unit, position);
            } else if (premium == 0) {
                selectUnit(unit, position);
            } else {
                DialogUtils.showPremiumRequired(context);
            }
        }

        /** Lists the episode's servers; the picked one goes to StreamClickListener kind 0. */
        public void selectUnit(AdUnit unit, int position) {
            List<AdCreative> links = unit.getCreatives();
            if (links == null || links.isEmpty()) {
                DialogUtils.showNoStream(context);
                return;
            }
            // Names follow the creatives' order, so the chooser's item index equals the creative's
            // index in unit.getCreatives().
            String[] servers = new String[links.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = links.get(i).getServer();
            }
            // The dialog is cancelable; dismissing it plays nothing.
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setCancelable(true)
                    .setItems(servers, new StreamClickListener(this, unit, android.support.v4.media.session.g_2.d(context), position, 0))
                    .show();
        }

        /**
         * An alias of selectUnit.
         */
        public void startStream(AdUnit unit, int position) {
            selectUnit(unit, position);
        }

        /**
         * Another alias of selectUnit.
         */
        public void playStream(AdUnit unit, int position) {
            selectUnit(unit, position);
        }

        /** Plays the chosen link of the episode in the app's player, which goes on to the season's next. */
        public void startStream(int position, AdUnit unit, AdCreative creative, String link) {
            AnimeSource source = source(unit, link);
            // The row position travels with the source to the player.
            source.position = position;
            AnimeDetailsActivity.startStream((AnimeDetailsActivity) context, link, source, null, media);
        }

        public void startDownload(AdUnit unit, int position) {
            List<AdCreative> links = unit.getCreatives();
            if (links == null || links.isEmpty()) {
                DialogUtils.showNoStream(context);
                return;
            }
            // Example: title "Naruto", season number 2, episode 5 gives "Naruto S2E5". source() is
            // called with a null link because only its season number is needed here.
            String name = title + " S" + source(unit, null).seasonNumber + "E" + unit.getEpisodeNumber();
            // Only the first creative is passed to DetailsSupport.playable; the link its callback
            // receives is downloaded under the name above.
            DetailsSupport.playable(context, links.get(0), link -> AppUtils.download(context, link, name));
        }

        /**
         * Offers the episode to the connected Chromecast: play now, play next or add to the
         * queue (CallbackDispatcher kind 0).
         */
        public void castStream(AdUnit unit, CastSession session, String link) {
            // The episode is described to the Cast receiver with the movie media type, titled as
            // in the row.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, "E" + unit.getEpisodeNumber() + " : " + unit.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, title);
            // An image is attached only when the episode has a still path.
            if (unit.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(unit.getStillPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(link)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            RemoteMediaClient client = session.getRemoteMediaClient();
            // Without a remote media client, nothing is offered and no menu appears.
            if (client == null) {
                return;
            }
            QueueState queue = QueueState.getInstance(context);
            PopupMenu popup = new PopupMenu(context, itemView);
            // A detached queue, or one with no items, gets the detached menu variant.
            popup.getMenuInflater().inflate(queue.detached || queue.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
            // CallbackDispatcher kind 0 receives the built MediaInfo and the client, and acts on
            // the chosen menu item.
            popup.setOnMenuItemClickListener(new CallbackDispatcher(0, this, mediaInfo, client));
            popup.show();
        }

        /**
         * The rewarded ad of the configured network (AppLovin, IronSource, Unity or AdMob, the
         * networks the rows have listeners for); the episode plays once it is watched. The others
         * go through the anime's play gate (ClickHandler kind 0) and its subscribe dialog with the
         * episode's first link (of a video host's page, the host's first quality).
         */
        private void showRewardedAd(AdUnit unit, int position) {
            // The setting is compared with string resources; a network that matches none of the
            // four falls through to the link-based branches.
            String network = settingsManager.getSettings().getRewardedNetwork();
            Activity activity = (Activity) context;
            if (context.getString(R.string.applovin).equals(network)) {
                if (rewardedAd == null) {
                    // The AppLovin interstitial id from the settings is used to create this
                    // rewarded instance.
                    rewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getAppLovinInterstitialId(), activity);
                }
                // The listener is replaced on every request so the reward targets this episode and
                // position.
                rewardedAd.setListener(new RewardedAdListener(this, true, unit, position));
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    rewardedAd.loadAd();
                }
            } else if (context.getString(R.string.ironsource).equals(network)) {
                // The IronSource listener is global, so it is set right before showing, to point
                // at this row.
                IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoAdListener(this, true, unit, position));
                IronSource.showRewardedVideo(settingsManager.getSettings().getIronSourceRewardedPlacement());
            } else if (context.getString(R.string.unityads).equals(network)) {
                // This only loads; UnityAdsLoadListener receives this row, episode and position
                // with the load result.
                UnityAds.load(settingsManager.getSettings().getUnityRewardedPlacementId(),
                        new UnityAdsLoadListener(this, true, unit, position));
            } else if (context.getString(R.string.admob).equals(network)) {
                // The pending fields are stored before loading because the ad callbacks run later
                // and onInterstitialClosed reads them.
                pendingContext = this;
                pendingUnit = unit;
                pendingPosition = position;
                InterstitialAd.load(context, settingsManager.getSettings().getAdMobInterstitialUnitId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // InterstitialAdCallback receives this row for the ad's full-screen
                        // events.
                        ad.setFullScreenContentCallback(new InterstitialAdCallback(DetailsContext.this));
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load goes straight on to the server list, so a missing ad
                        // doesn't block the episode.
                        onInterstitialClosed();
                    }
                });
            } else if (unit.getCreatives() == null || unit.getCreatives().isEmpty()) {
                DialogUtils.showNoStream(context);
            } else {
                // The first creative is resolved into a link; the source built from it, with the
                // row position, goes to ClickHandler kind 0, run against this row's view.
                DetailsSupport.playable(context, unit.getCreatives().get(0), link -> {
                    AnimeSource source = source(unit, link);
                    source.position = position;
                    new ClickHandler(0, activity, media, source).onClick(itemView);
                });
            }
        }
    }
}
