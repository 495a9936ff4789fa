package dd;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.listeners.DismissDialogClickListener2;
import app.model.MediaItem2;
import app.util.DialogUtils;

import clicks.GoProClickListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import config.AppConfig;

import helpers.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles the player's movies panel suggests. A tap plays the title in the same player; a free
 * user under "watch ads to unlock" first watches the interstitial of the settings' network
 * (ClickHandler kind 7), whose callbacks then call startPlayback, and a premium title asks the
 * others to subscribe.
 */
public final class AdLoader extends RecyclerView.Adapter<AdLoader.EpisodeViewHolder> {
    public final EasyPlexMainPlayer context;
    public final AppConfig appConfig;
    /** The player screen the list belongs to, paused while an interstitial shows. */
    public final Object player;
    /** The stream's source name, passed on to the player's media key. */
    public String streamType;
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appNextInterstitial;
    public List<MediaItem2> items = new ArrayList<>();

    /** Loads the AppLovin or AppNext interstitial ahead when the settings name that network. */
    public AdLoader(EasyPlexMainPlayer player) {
        this.context = player;
        this.player = player;
        this.appConfig = player.appConfig;
        String network = appConfig.getSettings().getAdNetwork();
        if (player.getString(R.string.applovin).equals(network)) {
            maxInterstitialAd = new MaxInterstitialAd(appConfig.getSettings().getAppLovinInterstitialId(), player);
            maxInterstitialAd.loadAd();
        } else if (player.getString(R.string.appnext).equals(network)) {
            appNextInterstitial = new Interstitial(player, appConfig.getSettings().getAppNextPlacementId());
            appNextInterstitial.loadAd();
        }
    }

    /** Plays a title picked in the list in the player it belongs to. */
    public final void startPlayback(MediaItem2 item) {
        ((EasyPlexMainPlayer) player).playMedia(item);
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.text.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (appConfig.getSettings().getWatchAdsOption() == 1 && item.getPremium() != 1
                    && androidx.appcompat.app.f0_2.c(context.authManager) == 0) {
                Dialog dialog = WindowUtils.createDialog(context, 1, R.layout.watch_to_unlock, false);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ClickHandler(7, holder, item, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(9, holder, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 11));
                dialog.show();
            } else if (item.getPremium() == 1 && androidx.appcompat.app.f0_2.c(context.authManager) != 1) {
                DialogUtils.showPremiumRequired(context);
            } else {
                startPlayback(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final AdLoader outer = AdLoader.this;
        final TextView text;

        EpisodeViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.player_row_text);
        }
    }
}
