package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import servers.ServerEntry;
import player.CastPlayer;

public final class DownloadUrlCallback implements com.androidnetworking.interfaces.StringRequestListener {

    public final CastPlayer.PlayerOptionsHolder callback;

    public DownloadUrlCallback(CastPlayer.PlayerOptionsHolder cb) {
        callback = cb;
    }

    @Override
    public final void onError(ANError anError) {
        callback.onError();
    }

    @Override
    public final void onResponse(String response) {
        String downloadURL = null;

        // Matches raw text, not parsed JSON. The lazy group stops at the next double quote; the
        // JSON escape of / is undone.
        final Matcher file = Pattern.compile("downloadUrl\":\"(.*?)\"", Pattern.MULTILINE).matcher(response);
        if (file.find()) downloadURL = file.group(1).replace("\\/", "/");

        ArrayList<ServerEntry> resultList;
        // An empty match, "downloadUrl":"", ends in onError as no match does.
        if (downloadURL != null && !downloadURL.isEmpty()) {
            ServerEntry server = new ServerEntry();
            server.url = downloadURL;
            server.label = "Normal";

            resultList = new ArrayList<>();
            resultList.add(server);
        } else {
            resultList = null;
        }

        if (resultList == null) {
            callback.onError();
        } else {
            callback.onSuccess(resultList, false);
        }
    }
}
