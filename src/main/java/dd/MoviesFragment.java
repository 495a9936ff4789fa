/*
 * A fragment whose list rows play an episode's video after an interstitial ad. The ad listeners
 * end in a row holder's onAdFinished, which lists the item's servers, and picking one goes through
 * StreamClickListener. Links an extractor finds come back to ResolveCallback, which either plays
 * the single link or first asks for a quality. startStream is the last step: it builds the media
 * key and opens the player activity with the fragment's context field.
 */
package dd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners.StreamClickListener;
import app.model.AdUnit;
import app.util.DialogUtils;
import config.AppConfig;
import playback.MediaKeyBuilder;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * A list of titles whose rows play a chosen video after an interstitial ad.
 */
public class MoviesFragment extends Fragment {
    /**
     * startStream launches the player with this context, so it must be set before any row's video
     * is played.
     */
    public Context context;
    public AppConfig settingsManager;
    /**
     * The interstitial that AppLovinAdListener reloads each time it is hidden.
     */
    public MaxInterstitialAd appLovinAd;

    /**
     * One row of the list.
     */
    public final class RewardedAdHolder extends RecyclerView.ViewHolder {
        public static final int typeId = 0;

        public final MoviesFragment fragment = MoviesFragment.this;

        public RewardedAdHolder(View itemView) {
            super(itemView);
        }

        /**
         * Once the row's interstitial is over, offers the episode's servers; the chosen one plays
         * (StreamClickListener kind 1). slot is the row's position.
         */
        public void onAdFinished(AdUnit item, int slot, Context context) {
            // A null or empty creative list shows the no-stream message instead of an empty server
            // chooser.
            if (item.getCreatives() == null || item.getCreatives().isEmpty()) {
                DialogUtils.showNoStream(context);
                return;
            }
            // Entries follow the creatives' list order, so the index the user picks is also that
            // creative's index in the item.
            CharSequence[] servers = new CharSequence[item.getCreatives().size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = item.getCreatives().get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setItems(servers, new StreamClickListener(this, item, context, slot, 1))
                    .show();
        }

        /**
         * Plays link (one of the item's videos) in the in-app player.
         */
        public void startStream(int position, AdUnit item, AdCreative video, String link) {
            // A null or empty vote gives 0, and a non-numeric string makes parseFloat throw.
            // Example: "7.4" gives 7.4f.
            float vote = item.getVoteAverage() != null && !item.getVoteAverage().isEmpty() ? Float.parseFloat(item.getVoteAverage()) : 0f;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // Arguments are positional: the item id, the server name and the still path each
            // appear twice and the item name three times, so keep the order when editing.
            intent.putExtra("easyplex_media_key", MediaKeyBuilder.create(String.valueOf(item.getId()), null,
                    video.getServer(), "1", item.getName(), link, item.getStillPath(), null,
                    item.getEpisodeNumber(), null, String.valueOf(item.getTmdbId()), null, item.getName(), null,
                    position, String.valueOf(item.getId()), video.getHls(), null, video.getServer(),
                    item.getStillPath(), video.getDrm(), null, null, item.getName(), vote,
                    video.getIntroStart(), video.getIntroEnd(), video.getCreditsStart()));
            // Launched from the fragment's context, not from the context passed to onAdFinished or
            // ResolveCallback.
            context.startActivity(intent);
        }

        /**
         * Receives the links the extractor found for video number index of the item; several
         * links are offered by quality.
         */
        public static final class ResolveCallback implements CastPlayer.PlayerOptionsHolder {
            public final RewardedAdHolder holder;
            public final Context context;
            public final AdUnit item;
            public final int position;
            public final int index;

            public ResolveCallback(RewardedAdHolder holder, Context context, AdUnit item, int position, int index) {
                this.holder = holder;
                this.context = context;
                this.item = item;
                this.position = position;
                this.index = index;
            }

            @Override
            public void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
                // A null or empty result is handled as an extraction error and shows the error
                // toast.
                if (links == null || links.isEmpty()) {
                    onError();
                    return;
                }
                // index is the creative the user chose in the server list and must lie within the
                // item's creative list.
                AdCreative video = item.getCreatives().get(index);
                // A single-quality result plays its first link straight away.
                if (!multiple) {
                    holder.startStream(position, item, video, links.get(0).url);
                    return;
                }
                // Labels are built in the same order as the links, so the tapped position selects
                // the matching URL. For example, tapping the second of ["720p", "1080p"] plays
                // links.get(1).url.
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = links.get(i).label;
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(labels, (dialog, which) -> holder.startStream(position, item, video, links.get(which).url))
                        .show();
            }

            @Override
            public void onError() {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
