/*
 * Takes one title from its fragment arguments to a started play. onAttach and onCreate fill
 * activity, context and media and start the ad loads, and the rewarded-ad callback shares the same
 * SourceSelector the play flow uses. onCreateView builds a history entry once and gives it, with a
 * new EpisodeHolder, to the play button's listener. EpisodeHolder.playEpisode opens
 * SourceSelector.showServers, which hands the chosen server to CastStreamClickListener. The static
 * castLink or playLink then queues the link on the receiver, or starts the in-app player and saves
 * the entry. onDestroy stops a pending countdown and disposes the history inserts.
 */
package app.cast.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.jaltaria.R;
import com.jaltaria.databinding.PlayerDetailsBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;

import java.util.List;

import javax.inject.Inject;

import app.listeners.ClickActionListener;
import app.listeners.InitCallback;
import app.model.MediaItem2;
import com.appodeal.ads.Appodeal;
import com.jaltaria.ui.details.DetailsSupport;
import config.AppConfig;
import data.DataSource;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import managers.AccountProvider;
import models.AnimeSource;
import playback.MediaKeyBuilder;
import player.CastPlayer;
import ua.AdCreative;

/**
 * The Chromecast player screen of one title (argument "movie"): its title and poster, and a play
 * button that goes through the access rules (ClickActionListener kind 16) and then offers the
 * title's servers. A chosen server is cast when a Cast session is connected, otherwise it plays in
 * the app or through the player sheet, and the play is kept in the watch history.
 */
public class PlayerFragment extends Fragment implements Injectable {

    /**
     * Read in onCreate for the rewarded unit id and the Appodeal setup, so it must be set by then.
     */
    @Inject
    public AppConfig appConfig;
    /**
     * historyEntry calls getUser() twice, so it must return a user whenever the view is created.
     */
    @Inject
    public AccountProvider authManager;
    /**
     * Its historyDao receives the entries that playLink saves.
     */
    @Inject
    public DataSource dataSource;

    /**
     * Set in onAttach and used for dialogs, the Appodeal setup and starting the player and
     * cast-control activities.
     */
    public FragmentActivity activity;
    /**
     * Set in onAttach and used for the ad load and for looking up the Cast context.
     */
    public Context context;
    /**
     * Read from the "movie" argument in onCreate. Every later step dereferences it without a null
     * check.
     */
    public MediaItem2 media;
    public CastPlayer castPlayer;
    public RewardedAd rewardedAd;
    /**
     * The web-page countdown shown before an episode, while one runs.
     */
    public CountDownTimer webviewTimer;
    /**
     * Created with the fragment rather than with the view, so onDestroy can call it even if no
     * view was ever made.
     */
    public final PlaybackHelper playbackHelper = new PlaybackHelper();
    /**
     * One instance is shared by the play flow and RewardedAdLoadCallback2, which receives it in
     * onCreate.
     */
    public final SourceSelector sourceSelector = new SourceSelector();
    /**
     * Collects the history-insert subscriptions from playLink so onDestroy can dispose them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The title travels as a Parcelable argument, so a fragment the framework recreates still
     * finds it under "movie" in onCreate.
     */
    public static PlayerFragment newInstance(MediaItem2 media) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable("movie", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Once attached, requireActivity returns the host, so both fields are filled before
        // onCreate reads them.
        this.activity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match newInstance. A fragment made without arguments throws here, because
        // requireArguments does not return null.
        media = requireArguments().getParcelable("movie");
        // The load runs asynchronously, and its result goes to RewardedAdLoadCallback2 together
        // with sourceSelector.
        RewardedAd.load(context, appConfig.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback2(sourceSelector));
        DetailsSupport.initAppodeal(activity, appConfig, Appodeal.REWARDED_VIDEO, new InitCallback(3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cast_player, container, false);
        // A null title falls back to the name. historyEntry, castLink and playLink apply the same
        // rule.
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        ((TextView) view.findViewById(R.id.cast_title)).setText(title);
        // The app's background colour fills the poster until the image arrives. Glide.with(this)
        // ties the request to this fragment's lifecycle.
        Glide.with(this).load(media.getPosterPath()).placeholder(R.color.app_background)
                .into((ImageView) view.findViewById(R.id.cast_poster));
        // The history entry is built once per view creation and handed to the listener with the
        // row that will start the play.
        view.findViewById(R.id.cast_play).setOnClickListener(new ClickActionListener(16, new EpisodeHolder(), historyEntry()));
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown's callbacks, so none runs against a destroyed fragment.
        playbackHelper.prepare();
        // clear disposes every subscription but, unlike dispose, leaves the container able to take
        // new ones.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The watch-history row a play of this title writes.
     */
    private AnimeSource historyEntry() {
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        // The media id fills both id arguments and, below, serieId as well.
        AnimeSource source = new AnimeSource(media.getId(), media.getId(), media.getBackdropPath(), title, media.getPosterPath(), "");
        source.serieId = media.getId();
        source.serieName = title;
        // Entries from this screen are typed "anime" whatever kind the media is.
        source.type = "anime";
        source.premium = media.getPremium();
        source.setVoteAverage(media.getVoteAverage());
        // Without a user id, userId keeps its default and the entry is saved without an owner.
        if (authManager.getUser().getId() != null) {
            source.userId = String.valueOf(authManager.getUser().getId());
        }
        return source;
    }

    /**
     * Readies the screen to start a play: a pending web-page countdown is stopped so it cannot
     * start a second one.
     */
    public final class PlaybackHelper {
        /**
         * A second call does nothing, since the field is nulled after the cancel.
         */
        public void prepare() {
            if (webviewTimer != null) {
                webviewTimer.cancel();
                webviewTimer = null;
            }
        }
    }

    /**
     * The title's play row.
     */
    public final class EpisodeHolder {
        public final PlayerFragment outer = PlayerFragment.this;

        /**
         * The user may play: offers the title's servers.
         */
        public void playEpisode(AnimeSource source) {
            // The servers listed are those of the fragment's media, not of anything carried in
            // source.
            sourceSelector.showServers(media, source);
        }
    }

    /**
     * The resume line of the title's details.
     */
    public final class DetailsCallback {
        public final PlayerFragment outer = PlayerFragment.this;
        public final PlayerDetailsBinding binding;

        public DetailsCallback(PlayerDetailsBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Chooses the server and the way a title plays.
     */
    public final class SourceSelector {
        public final PlayerFragment fragment = PlayerFragment.this;

        public void showServers(MediaItem2 item, AnimeSource source) {
            List<AdCreative> videos = item.getVideos();
            // There is one label per video, in list order, so the index the dialog reports is the
            // video's index in getVideos(). An empty list gives a dialog with no choices.
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            // The session is read once, when the dialog opens. It is null when no Cast session is
            // connected, and a session that starts or ends while the dialog is open is not seen.
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setItems(servers, new CastStreamClickListener(new SelectorState(source), item, session, source, 0))
                    .show();
        }

        /**
         * Loads url on the Cast receiver in place of its queue and opens the cast controls.
         */
        public static void castLink(SourceSelector selector, CastSession session, String url, MediaItem2 item) {
            // There is no client when the session is not connected. Then nothing is loaded and the
            // controls screen does not open.
            RemoteMediaClient client = session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            // Every item is described as a movie. A poster image is added only when a path exists.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle() != null ? item.getTitle() : item.getName());
            if (item.getPosterPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(item.getPosterPath())));
            }
            // The url itself is the content id. The buffered stream type marks it as on-demand
            // rather than live.
            MediaInfo info = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            // A one-item queue at start index 0, with repeat mode 0 (off) and no custom data,
            // replaces whatever the receiver had queued. Autoplay starts it at once.
            client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
            // The method is static, so it reaches the activity through selector.fragment to open
            // the expanded controls.
            Context context = selector.fragment.activity;
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }

        /**
         * Plays url in the app player and stores source, at position index, in the watch history.
         */
        public static void playLink(SourceSelector selector, MediaItem2 item, int index, AnimeSource source, String url) {
            PlayerFragment fragment = selector.fragment;
            String title = item.getTitle() != null ? item.getTitle() : item.getName();
            Intent intent = new Intent(fragment.activity, EasyPlexMainPlayer.class);
            // Episode fields come from source and title, artwork and premium fields from item. The
            // chosen url and index are passed in as well, and the title fills both the display and
            // series-name slots.
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(item.getId(), null, source.getServer(),
                    "streaming", title, url, item.getBackdropPath(), null, null, source.seasonNumber,
                    source.episodeId, source.seasonsId, source.episodeName, item.getPremium(), index,
                    source.episodeTmdb, item.getHls(), null, item.getServer(), item.getPosterPath(), null,
                    null, source.source, title, item.getVoteAverage(), null, null, 0));
            // The whole item is also passed under "movie", the same key the fragment's own
            // arguments use.
            intent.putExtra("movie", item);
            fragment.activity.startActivity(intent);
            // The position is stored before the insert, so the saved row records index.
            source.position = index;
            // The insert runs on the io scheduler after the player has been started, with no
            // result handling. Its subscription is kept so onDestroy can dispose it if it is still
            // pending.
            fragment.disposables.add(Completable.fromAction(() -> fragment.dataSource.historyDao.insert(source))
                    .subscribeOn(Schedulers.io()).subscribe());
        }

        /**
         * The server list open for one history entry.
         */
        public final class SelectorState {
            /**
             * Lets the click listener get back to this selector and, through it, to the fragment.
             */
            public final SourceSelector selector = SourceSelector.this;
            public final AnimeSource animeSource;

            public SelectorState(AnimeSource animeSource) {
                this.animeSource = animeSource;
            }
        }
    }
}
