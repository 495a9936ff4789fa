/*
 * On each new page list, makes sure the player's category list has a TitlesAdapter and submits the
 * list to it. The adapter is created only the first time, so later lists are diffed against the
 * current one instead of replacing the whole view. Each row's tap chooses between the premium
 * prompt, an ad followed by playback, and direct playback.
 */
package listobservers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.PlayerDataObserver;
import com.jaltaria.ui.player.activities.UnityPlayerAdLoader;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

import app.model.MediaItem2;
import app.util.DialogUtils;

/**
 * Kind 6: the paged titles of the picked category go into the categories panel's list; a tap
 * plays the title (after the Unity interstitial when ads are on and Unity is the network); a premium
 * title asks a user without a subscription to subscribe.
 */
public final class PagedListObserver implements Observer<PagedList<MediaItem2>> {
    public final PlayerDataObserver owner;
    public final int kind;

    public PagedListObserver(PlayerDataObserver owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(PagedList<MediaItem2> titles) {
        // The player is reached through the owner's listener chain; each link must be set before
        // the first list arrives.
        EasyPlexMainPlayer player = owner.parentListener.outer.holder.player;
        RecyclerView list = player.binding.categoryRecycler;
        // The layout manager and adapter are set only when the list does not yet have a
        // TitlesAdapter, so scroll position and rows survive later submissions.
        if (!(list.getAdapter() instanceof TitlesAdapter)) {
            list.setLayoutManager(new LinearLayoutManager(player));
            list.setAdapter(new TitlesAdapter(player));
        }
        ((TitlesAdapter) list.getAdapter()).submitList(titles);
    }

    /**
     * A paged adapter whose row taps go to the player passed to it.
     */
    private static final class TitlesAdapter extends PagedListAdapter<MediaItem2, TitlesAdapter.Holder> {
        private final EasyPlexMainPlayer player;

        TitlesAdapter(EasyPlexMainPlayer player) {
            super(new DiffUtil.ItemCallback<MediaItem2>() {
                @Override
                public boolean areItemsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
                    // Two entries are the same title when their ids match, even if their other
                    // fields differ.
                    return Objects.equals(a.getId(), b.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
                    // Only the id and title are compared, so a change in any other field does not
                    // rebind the row.
                    return Objects.equals(a.getId(), b.getId()) && Objects.equals(a.getTitle(), b.getTitle());
                }
            });
            this.player = player;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MediaItem2 item = getItem(position);
            // A position whose page has not loaded yet yields null; the row is left unbound until
            // it binds again.
            if (item == null) return;
            // A title is preferred; without one, the name is shown.
            holder.text.setText(item.getTitle() != null ? item.getTitle() : item.getName());
            holder.itemView.setOnClickListener(v -> {
                // with ads on and Unity as the network, the title plays once its interstitial is over
                if (item.getPremium() == 1 && androidx.appcompat.app.f0_2.c(player.authManager) != 1) {
                    DialogUtils.showPremiumRequired(player);
                } else if (player.adsEnabled && "UnityAds".equals(player.settingsManager.getSettings().getAdNetwork())) {
                    // The title goes along with the ad loader, so playback can resume once the ad
                    // is done.
                    UnityAds.load(player.settingsManager.getSettings().getUnityInterstitialPlacementId(), new UnityPlayerAdLoader(player, item));
                } else {
                    // Reached when ads are off, the network is not Unity, or a premium title
                    // passes the check.
                    player.playMedia(item);
                }
            });
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                // The row layout must contain a view with this id, or text is null and binding
                // fails.
                text = itemView.findViewById(R.id.player_row_text);
            }
        }
    }
}
