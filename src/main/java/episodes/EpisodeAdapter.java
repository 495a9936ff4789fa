/*
 * Plays the first video of an anime's first episode from the episode dialog. playEpisode picks one
 * of three routes by the video's flags: an embed page opens EmbedActivity, a link that needs
 * extraction goes to CastPlayer, and any other link goes straight to startPlayer. CastPlayer hands
 * its results back through PlayerOptionsHolder, which also ends in startPlayer. startPlayer packs
 * the episode and video into a media key and launches EasyPlexMainPlayer. Every launch, dialog and
 * toast uses the outer adapter's Context.
 */
package episodes;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.model.AdUnit;
import app.model.MediaItem2;
import config.AppConfig;
import playback.MediaKeyBuilder;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The episode dialog of an anime whose episodes unlock with a rewarded ad: once the ad of the
 * configured network rewards the user, the first episode plays.
 */
public final class EpisodeAdapter {
    /**
     * Used for every activity launch, dialog and toast made by the nested holders.
     */
    public final Context context;
    public final AppConfig settings;
    public MaxInterstitialAd interstitial;
    public RewardedAd rewardedAd;

    public EpisodeAdapter(Context context, AppConfig settings) {
        this.context = context;
        this.settings = settings;
    }

    public final class EpisodeDialogHolder {
        /**
         * Lets the static PlayerOptionsHolder reach the adapter's context through outer.outer.
         */
        public final EpisodeAdapter outer = EpisodeAdapter.this;

        /**
         * Plays the first video of the anime's first episode: as an embed page, through link
         * extraction, or directly in the app.
         */
        public void playEpisode(MediaItem2 item) {
            // This is always the first season's first episode. An empty seasons, episodes or
            // videos list throws IndexOutOfBoundsException here.
            AdUnit episode = item.getSeasons().get(0).getItems().get(0);
            AdCreative video = episode.getCreatives().get(0);
            // Embed is tested first, so a video flagged as both embed and supported host opens as
            // a web page.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", video.getLink());
                context.startActivity(intent);
            } else if (video.getSupportedHosts() == 1) {
                CastPlayer castPlayer = new CastPlayer(context);
                // Results arrive later at PlayerOptionsHolder, which calls startPlayer with an
                // extracted link in place of the host page link.
                castPlayer.listener = new PlayerOptionsHolder(this, item);
                castPlayer.find(video.getLink());
            } else {
                // A direct link goes to the player unchanged.
                startPlayer(item, video.getLink());
            }
        }

        /**
         * Takes link separately because it may be an extracted stream URL rather than the stored
         * one. The episode and video are looked up again exactly as in playEpisode.
         */
        void startPlayer(MediaItem2 item, String link) {
            AdUnit episode = item.getSeasons().get(0).getItems().get(0);
            AdCreative video = episode.getCreatives().get(0);
            // For example, item "Show" with episode 3 named "Pilot" gives "Show : E3 : Pilot".
            String title = item.getName() + " : E" + episode.getEpisodeNumber() + " : " + episode.getName();
            // "7.5" gives 7.5f, and null or empty gives 0f. A non-numeric string throws
            // NumberFormatException.
            float vote = episode.getVoteAverage() != null && !episode.getVoteAverage().isEmpty() ? Float.parseFloat(episode.getVoteAverage()) : 0f;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // The arguments are positional and must follow MediaKeyBuilder.create's parameter
            // order. The server and the episode TMDB id each fill two positions.
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(item.getId(), null, video.getServer(),
                    "anime", title, link, episode.getStillPath(), null, episode.getEpisodeNumber(),
                    item.getSeasons().get(0).getSeasonNumber(), String.valueOf(episode.getTmdbId()),
                    String.valueOf(item.getSeasons().get(0).getId()), episode.getName(), item.getPremium(), 0,
                    String.valueOf(episode.getTmdbId()), video.getHls(), null, video.getServer(),
                    item.getBackdropPath(), video.getDrm(), null, null, item.getName(), vote,
                    video.getIntroStart(), video.getIntroEnd(), video.getCreditsStart()));
            intent.putExtra("movie", item);
            context.startActivity(intent);
        }

        /**
         * Receives the links the extractor found for the episode; several are offered by quality.
         */
        public static final class PlayerOptionsHolder implements CastPlayer.PlayerOptionsHolder {
            public final EpisodeDialogHolder outer;
            public final MediaItem2 item;

            public PlayerOptionsHolder(EpisodeDialogHolder outer, MediaItem2 item) {
                this.outer = outer;
                this.item = item;
            }

            @Override
            public void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
                // Null and empty results are both handled as a failed extraction.
                if (links == null || links.isEmpty()) {
                    onError();
                    return;
                }
                // With a single result only the first link is used, even if the list holds more.
                if (!multiple) {
                    outer.startPlayer(item, links.get(0).url);
                    return;
                }
                // Labels keep the list's order, so the dialog's which index selects the matching
                // link.
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = links.get(i).label;
                }
                new AlertDialog.Builder(outer.outer.context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(labels, (dialog, which) -> outer.startPlayer(item, links.get(which).url))
                        .show();
            }

            @Override
            public void onError() {
                // Only a toast appears; nothing plays.
                Toast.makeText(outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
