package app.listeners;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeDetailsListener;
import com.jaltaria.ui.animes.AnimeSourceListener;

import java.util.ArrayList;

import app.model.AdUnit;
import models.AnimeSource;
import player.CastPlayer;
import servers.ServerEntry;

/**
 * The qualities a supported host gave for one link of an anime episode: they go to the anime
 * screen's quality picker (AnimeSourceListener) with the episode as its source.
 */
public final class StreamResolveListener implements CastPlayer.PlayerOptionsHolder {
    public final DetailsPresenter.DetailsContext holder;
    public final AdUnit unit;
    public final int index;

    public StreamResolveListener(DetailsPresenter.DetailsContext holder, AdUnit unit, int index) {
        this.holder = holder;
        this.unit = unit;
        this.index = index;
    }

    private AnimeSourceListener picker() {
        DetailsPresenter presenter = holder.presenter;
        AnimeSource source = presenter.source(unit, unit.getCreatives().get(index).getLink());
        source.position = holder.getBindingAdapterPosition();
        return new AnimeSourceListener(new AnimeDetailsListener((AnimeDetailsActivity) presenter.context, source, presenter.media), null);
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        picker().onSuccess(links, multiQuality);
    }

    @Override
    public void onError() {
        picker().onError();
    }
}
