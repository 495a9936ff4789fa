package app.listeners;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import java.util.ArrayList;

import app.model.AdUnit;
import app.util.DialogUtils;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The qualities a supported host gave for one link of an anime episode: one plays at once,
 * several are offered first, none shows the no-stream notice.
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

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        Context context = holder.presenter.context;
        AdCreative creative = unit.getCreatives().get(index);
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(context);
        } else if (!multiQuality || links.size() == 1) {
            holder.startStream(index, unit, creative, links.get(0).url);
        } else {
            String[] labels = new String[links.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> holder.startStream(index, unit, creative, links.get(which).url))
                    .show();
        }
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(holder.presenter.context);
    }
}
