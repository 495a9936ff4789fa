package servers;

import java.util.ArrayList;

import app.util.DialogUtils;
import player.CastPlayer;
import ua.AdCreative;

/**
 * The link a supported host gave for the server chosen in the player: the player switches to its
 * first quality.
 */
public final class ServerExtractCallback implements CastPlayer.PlayerOptionsHolder {
    public final ServersAdapter.ServerHolder holder;
    public final AdCreative server;

    public ServerExtractCallback(ServersAdapter.ServerHolder holder, AdCreative server) {
        this.holder = holder;
        this.server = server;
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(holder.outer.context);
            return;
        }
        holder.switchTo(links.get(0).url, server);
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(holder.outer.context);
    }
}
