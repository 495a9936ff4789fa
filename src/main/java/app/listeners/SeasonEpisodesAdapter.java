/*
 * Pages a season's episode units into rows and gives each row and its play button a
 * ButtonClickListener; the holder's methods carry the path from the access check in onEpisodeClick
 * through a server list built from the unit's creatives to one of three routes per link: web
 * embed, host resolution through CastPlayer with ServerCallback, or direct playback through
 * ActivityNavigator.openInVlc. Resolution is asynchronous and returns to the holder through
 * ServerCallback. A chosen link's header and user agent are written to the shared AppState, and
 * the resolver key and token are static on CastPlayer, so they stay set for later links too.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.AdUnit;
import app.model.MediaItem2;
import app.session.SessionStore;
import app.state.AppState;
import app.util.AppUtils;
import app.util.DialogUtils;
import config.AppConfig;
import data.DataSource;
import managers.AccountProvider;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * The episodes of the season picked in a series' episodes tab (EpisodesFragment). A tap goes
 * through the access rules (premium title, subscription, watch-an-ad setting); an episode that may
 * play lists its servers, a link of a supported host is resolved first and its qualities offered,
 * and the chosen link plays. The download button queues the episode's first link.
 */
public final class SeasonEpisodesAdapter extends PagedListAdapter<AdUnit, SeasonEpisodesAdapter.DetailsHolder> {

    /**
     * Rows are matched by id; a row is redrawn only when its name or still image changes, so other
     * edits to a unit, such as its links or overview, do not rebind it.
     */
    private static final DiffUtil.ItemCallback<AdUnit> DIFF = new DiffUtil.ItemCallback<AdUnit>() {
        @Override
        public boolean areItemsTheSame(@NonNull AdUnit oldItem, @NonNull AdUnit newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AdUnit oldItem, @NonNull AdUnit newItem) {
            return oldItem.getId() == newItem.getId()
                    && Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getStillPath(), newItem.getStillPath());
        }
    };

    public final String serieId;
    /**
     * Goes into row titles and download names; for example seasonNumber "2" and episode 5 give
     * "S2E5".
     */
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final SharedPreferences preferences;
    public final AccountProvider accountProvider;
    public final AppConfig settingsManager;
    public final DataSource dataSource;
    public final String poster;
    /**
     * A series-wide flag, not a per-episode one: 1 marks every episode of the list as premium for
     * the access check.
     */
    public final int premium;
    public final SessionStore sessionStore;
    /**
     * Cast to Activity when a rewarded ad is shown, so it must be an Activity whenever the
     * watch-an-ad branch can run.
     */
    public final Context context;
    public final String name;
    public final MediaItem2 serie;
    public final String genre;
    public final String backdrop;

    public SeasonEpisodesAdapter(String serieId, String seasonNumber, String seasonId, String seasonName,
                           SharedPreferences preferences, AccountProvider accountProvider, AppConfig settingsManager,
                           DataSource dataSource, String poster, int premium, SessionStore sessionStore, Context context,
                           String name, MediaItem2 serie, String genre, String backdrop) {
        super(DIFF);
        this.serieId = serieId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.preferences = preferences;
        this.accountProvider = accountProvider;
        this.settingsManager = settingsManager;
        this.dataSource = dataSource;
        this.poster = poster;
        this.premium = premium;
        this.sessionStore = sessionStore;
        this.context = context;
        this.name = name;
        this.serie = serie;
        this.genre = genre;
        this.backdrop = backdrop;
    }

    /** Plays the episode's first link, for the ad callbacks that do not know the row. */
    public static void onRewardedMedia(SeasonEpisodesAdapter adapter, AdUnit media) {
        // Only the first creative is used and no server chooser is shown; a null or empty list
        // gives the no-stream notice instead.
        List<AdCreative> links = media.getCreatives();
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(adapter.context);
            return;
        }
        ActivityNavigator.openInVlc(adapter.context, links.get(0).getLink(), media, adapter.settingsManager);
    }

    @NonNull
    @Override
    public DetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_row, parent, false);
        return new DetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsHolder holder, int position) {
        // getItem returns null for a placeholder of a page not loaded yet; such a row keeps
        // whatever its views showed until it is bound again.
        AdUnit unit = getItem(position);
        if (unit == null) {
            return;
        }
        // Builds a title such as "S1E3 : Pilot" from the season number and the unit's episode
        // number and name.
        holder.titleView.setText("S" + seasonNumber + "E" + unit.getEpisodeNumber() + " : " + unit.getName());
        holder.overviewView.setText(unit.getOverview());
        ActivityNavigator.loadImage(context, holder.imageView, unit.getStillPath());
        holder.itemView.setOnClickListener(new ButtonClickListener(holder, unit, position));
        holder.playButton.setOnClickListener(new ButtonClickListener(holder, unit, position));
        holder.downloadButton.setOnClickListener(view -> holder.startDownload(unit));
    }

    /**
     * One episode row.
     */
    public final class DetailsHolder extends RecyclerView.ViewHolder {
        public final SeasonEpisodesAdapter outer = SeasonEpisodesAdapter.this;
        final ImageView imageView;
        final TextView titleView;
        final TextView overviewView;
        final View playButton;
        final View downloadButton;

        DetailsHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.episode_image);
            titleView = view.findViewById(R.id.episode_title);
            overviewView = view.findViewById(R.id.episode_overview);
            playButton = view.findViewById(R.id.episode_play);
            downloadButton = view.findViewById(R.id.episode_download);
        }

        /**
         * The access rules: a subscriber plays anything; with the watch-an-ad setting a free user
         * watches a rewarded ad before a free episode; otherwise free episodes play
         * and premium ones show the premium notice.
         */
        public void onEpisodeClick(AdUnit unit, int position) {
            // Checked before any access rule: a unit whose enableStream is not exactly 1 only gets
            // a toast.
            if (unit.getEnableStream() != 1) {
                AppUtils.showToast(context, context.getString(R.string.stream_is_currently_not_available_for_this_media));
                return;
            }
            // f0_2.c is read once per tap with the account provider; the branches below compare
            // its result with 1 and 0.
            int subscribed = androidx.appcompat.app.f0_2.c(accountProvider);
            int watchAds = settingsManager.getSettings().getWatchAdsOption();
            // Order matters: with premium 1 only a result of 1 plays and any other result reaches
            // the premium notice; with premium 0 and the watch-an-ad setting on, a result of 0
            // takes the ad branch, while any other result falls through to the plain play branch.
            if (premium == 1 && subscribed == 1) {
                onStreamClicked(unit, position);
            } else if (watchAds == 1 && premium != 1 && subscribed == 0) {
                // Appodeal, the network whose callbacks (RewardedVideoHandler) the rows have.
                if (context.getString(R.string.appodeal).equals(settingsManager.getSettings().getRewardedNetwork())) {
                    // The handler gets this holder, the unit and the position, and is registered
                    // before show so that it is in place while the ad runs.
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(this, true, unit, position));
                    Appodeal.show((Activity) context, Appodeal.REWARDED_VIDEO);
                }
            } else if (premium == 0) {
                onStreamClicked(unit, position);
            } else {
                DialogUtils.showPremiumRequired(context);
            }
        }

        public void onRewardedStream(AdUnit unit, int position) {
            onStreamClicked(unit, position);
        }

        /**
         * Lists the episode's servers. An embed link opens the web player, a link of a supported
         * host is resolved and its qualities offered (ServerCallback), any other plays.
         */
        public void onStreamClicked(AdUnit unit, int position) {
            List<AdCreative> links = unit.getCreatives();
            if (links == null || links.isEmpty()) {
                DialogUtils.showNoStream(context);
                return;
            }
            // Server names keep the order of the creatives, so the index the dialog returns is
            // also the creative's index in the unit.
            String[] servers = new String[links.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = links.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setCancelable(true)
                    .setItems(servers, (dialog, which) -> openLink(unit, which))
                    .show();
        }

        private void openLink(AdUnit unit, int index) {
            AdCreative link = unit.getCreatives().get(index);
            // Header and user agent are copied into AppState only when non-empty, so an empty
            // value leaves the one from an earlier link in place.
            if (link.getHeader() != null && !link.getHeader().isEmpty()) {
                AppState.header = link.getHeader();
            }
            if (link.getUserAgent() != null && !link.getUserAgent().isEmpty()) {
                AppState.userAgent = link.getUserAgent();
            }
            // Embed takes precedence: a link marked both embed and supported-host opens
            // EmbedActivity and is never resolved.
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                context.startActivity(intent);
            } else if (link.getSupportedHosts() == 1) {
                // A new CastPlayer is made for each pick, while the resolver key and token are
                // static and so are set on the class before find starts.
                CastPlayer castPlayer = new CastPlayer(context);
                // The resolver key is copied only when q0_2.p returns false for the settings;
                // otherwise the key left by an earlier call stays.
                if (!androidx.datastore.preferences.protobuf.q0_2.p(settingsManager)) {
                    CastPlayer.resolverKey = settingsManager.getSettings().getResolverKey();
                }
                CastPlayer.token = AppState.extractorToken;
                castPlayer.listener = new ServerCallback(this, unit, index);
                castPlayer.find(link.getLink());
            } else {
                onServerSelected(unit, link.getLink(), link);
            }
        }

        /** Plays the chosen link of the episode. */
        public void onServerSelected(AdUnit unit, String url, AdCreative link) {
            // url may differ from link.getLink(): after host resolution it is the chosen quality's
            // URL while link stays the creative it came from; only url and the unit are passed on.
            ActivityNavigator.openInVlc(context, url, unit, settingsManager);
        }

        void startDownload(AdUnit unit) {
            // The app-wide switch is checked first and shows a dialog; a per-episode block or a
            // unit without links only shows a toast.
            if (settingsManager.getSettings().getEnableDownload() == 0) {
                DialogUtils.showMessage(context, context.getString(R.string.download_disabled));
            } else if (unit.getEnableDownload() == 0 || unit.getCreatives() == null || unit.getCreatives().isEmpty()) {
                AppUtils.showToast(context, context.getString(R.string.download_is_currently_not_available_for_this_media));
            } else {
                // Only the first creative is downloaded, named from the series name, season and
                // episode; for example name "Show", season "1" and episode 4 give "Show S1E4".
                AppUtils.download(context, unit.getCreatives().get(0).getLink(), name + " S" + seasonNumber + "E" + unit.getEpisodeNumber());
            }
        }
    }

    /**
     * The qualities a supported host gave for one link of an episode: one plays at once, several
     * are offered (DialogItemClickListener), none shows the no-stream notice.
     */
    public static final class ServerCallback implements CastPlayer.PlayerOptionsHolder {
        public final DetailsHolder listener;
        public final AdUnit unit;
        /**
         * Index of the resolved creative, kept so that the played link is matched with the
         * creative picked in the server list.
         */
        public final int index;

        public ServerCallback(DetailsHolder listener, AdUnit unit, int index) {
            this.listener = listener;
            this.unit = unit;
            this.index = index;
        }

        @Override
        public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
            Context context = listener.outer.context;
            if (links == null || links.isEmpty()) {
                DialogUtils.showNoStream(context);
            } else if (!multiQuality || links.size() == 1) {
                listener.onServerSelected(unit, links.get(0).url, unit.getCreatives().get(index));
            } else {
                // Labels keep the order of links, so a picked position is also an index into
                // links, which is passed on together with the creatives and the resolved index.
                String[] labels = new String[links.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = links.get(i).label;
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setCancelable(true)
                        .setItems(labels, new DialogItemClickListener(this, unit, links, unit.getCreatives(), index))
                        .show();
            }
        }

        @Override
        public void onError() {
            // A failed resolution only shows the no-stream notice; the server list is not opened
            // again.
            DialogUtils.showNoStream(listener.outer.context);
        }
    }
}
