/*
 * Extracts one source URL from a response body: the body is passed through HttpUtil.prepare into
 * ResultParser, and if the parser reports a valid result the first quoted value after src: becomes
 * a single source labelled Normal via SourceListUtil.addSource. A network error, an invalid parse,
 * no match, an empty value or an empty list all end in onError.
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

public final class SrcUrlCallback implements com.androidnetworking.interfaces.StringRequestListener {

    public final CastPlayer.PlayerOptionsHolder callback;

    public SrcUrlCallback(CastPlayer.PlayerOptionsHolder cb) { callback = cb; }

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

            // Escaped quotes stay inside the capture, so in src: "a\"b" the group is a\"b, left
            // unescaped.
            final Matcher file = Pattern.compile("src:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(data);
            final String fileString = file.find() ? file.group(1) : null;

            if (fileString != null && fileString.length() > 0) {
                final ArrayList<ServerEntry> serverItems = new ArrayList<>();
                SourceListUtil.addSource(fileString, "Normal", serverItems);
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
