package app.listeners;

import java.util.ArrayList;

import app.model.AdUnit;
import app.util.DialogUtils;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The qualities a supported host gave for one link of an anime episode, played at the best (first)
 * quality through the episode's row.
 */
public final class DetailsStreamCallback implements CastPlayer.PlayerOptionsHolder {
    public final DetailsPresenter.DetailsContext detailsContext;
    public final AdUnit unit;
    public final int index;

    public DetailsStreamCallback(DetailsPresenter.DetailsContext detailsContext, AdUnit unit, int index) {
        this.detailsContext = detailsContext;
        this.unit = unit;
        this.index = index;
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(detailsContext.presenter.context);
            return;
        }
        AdCreative creative = unit.getCreatives().get(index);
        detailsContext.startStream(index, unit, creative, links.get(0).url);
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(detailsContext.presenter.context);
    }
}
