package dd;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.jaltaria.R;

import config.AppConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import managers.AccountProvider;

import utils.ActivityNavigator;

/**
 * The titles list inside the player. A tap goes through AdSourceObserver's gate (no streams,
 * premium, watch ads to unlock); the interstitial callbacks then call startStream.
 */
public final class StreamCountdownTimer extends RecyclerView.Adapter<StreamCountdownTimer.AdController> {
    public final Context context;
    public final AppConfig settingsManager;
    public final AccountProvider authManager;
    /** The player screen, paused while an interstitial shows. */
    public final Object playerController;
    public final List<MediaItem2> items = new ArrayList<>();
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appNextInterstitial;
    /** The player's "next up" countdown, cancelled when a title is picked. */
    public CountDownTimer countdown = new CountDownTimer(0, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    public StreamCountdownTimer(Context context, AppConfig settingsManager, AccountProvider authManager, Object playerController) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.playerController = playerController;
    }

    @NonNull
    @Override
    public AdController onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdController(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdController holder, int position) {
        MediaItem2 item = items.get(position);
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        ActivityNavigator.loadImage(context, holder.image, item.getPosterPath());
        holder.itemView.setOnClickListener(v -> Observable.just(item).subscribe(new AdSourceObserver(holder, item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class AdController extends RecyclerView.ViewHolder {
        public final StreamCountdownTimer timer = StreamCountdownTimer.this;
        final ImageView image;
        final TextView title;

        public AdController(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }

        /** Plays the title's first video, or says there is none. */
        public final void startStream(MediaItem2 item) {
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                ActivityNavigator.showMessage(context, context.getString(R.string.no_stream_message));
                return;
            }
            ActivityNavigator.openInPlayer(context, item.getVideos().get(0).getLink(), item.getTitle(), null);
        }
    }
}
