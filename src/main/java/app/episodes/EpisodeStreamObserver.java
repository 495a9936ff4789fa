package app.episodes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.media.Episode;
import app.model.AdUnit;
import app.model.MediaResponse;
import com.jaltaria.ui.details.DetailsSupport;
import ua.AdCreative;

/**
 * Receives the streams fetched for an episode (EpisodeAdapter.loadEpisodeDetails) and plays the
 * first one in the app (of a video host's page, the host's first quality); without streams the link
 * the row was clicked with plays.
 */
public final class EpisodeStreamObserver implements SingleObserver<MediaResponse> {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    public final String link;

    public EpisodeStreamObserver(EpisodeAdapter.EpisodeViewHolder holder, Episode episode, String link) {
        this.holder = holder;
        this.episode = episode;
        this.link = link;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        holder.adapter.disposables.add(disposable);
    }

    @Override
    public final void onSuccess(MediaResponse response) {
        String url = link;
        List<AdUnit> units = response.getItems();
        if (units != null && !units.isEmpty()) {
            List<AdCreative> videos = units.get(0).getCreatives();
            if (videos != null && !videos.isEmpty() && videos.get(0).getLink() != null) {
                DetailsSupport.playable(holder.adapter.context, videos.get(0), played -> holder.onQualitySelected(0, episode, played));
                return;
            }
        }
        holder.onQualitySelected(0, episode, url);
    }

    @Override
    public final void onError(Throwable e) {
        android.widget.Toast.makeText(holder.adapter.context, "Error", android.widget.Toast.LENGTH_SHORT).show();
    }
}
