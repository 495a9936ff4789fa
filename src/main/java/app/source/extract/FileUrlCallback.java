/*
 * Extracts one source URL from a response body: the body goes through HttpUtil.prepare into
 * ResultParser, and if the parser reports a valid result the first quoted value after file:
 * becomes a single source labelled Normal via SourceListUtil.addSource. Every other outcome, a
 * network error included, reaches the holder as onError.
 */
package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import servers.ServerEntry;
import parser.ResultParser;
import player.CastPlayer;
import util.SourceListUtil;

public final class FileUrlCallback implements com.androidnetworking.interfaces.StringRequestListener {

    public final CastPlayer.PlayerOptionsHolder callback;

    public FileUrlCallback(CastPlayer.PlayerOptionsHolder cb) { callback = cb; }

    @Override
    public final void onError(ANError anError) {
        callback.onError();
    }

    @Override
    public final void onResponse(String response) {
        ResultParser resultParser = new ResultParser(HttpUtil.prepare(response));

        ArrayList<ServerEntry> finalResult = null;

        if (resultParser.isValid()) {
            final String data = resultParser.getResult();

            // Escaped quotes stay inside the capture, so in file: "a\"b" the group is a\"b, left
            // unescaped; only the first match is read.
            final Matcher file = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(data);
            final String fileString = file.find() ? file.group(1) : null;

            if (fileString != null && fileString.length() > 0) {
                final ArrayList<ServerEntry> serverItems = new ArrayList<>();
                SourceListUtil.addSource(fileString, "Normal", serverItems);
                // An empty list after addSource is treated the same as no match.
                if (!serverItems.isEmpty()) {
                    finalResult = serverItems;
                }
            }
        }

        if (finalResult != null && !finalResult.isEmpty()) {
            callback.onSuccess(finalResult, false);
        } else {
            callback.onError();
        }
    }
}
