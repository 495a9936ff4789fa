/*
 * Fetches a page with a GET and reports the src of its first source element as one source labelled
 * Normal. Jsoup parses the body, so malformed HTML still yields a document; a page without a
 * source element, or whose first one lacks src, ends in onError, as does a failed request.
 */
package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import servers.ServerEntry;
import player.CastPlayer;

public final class HtmlSourceLoader {
    public static void load(String url, CastPlayer.PlayerOptionsHolder callback) {
        // url is requested as given, with no headers or parameters added.
        com.androidnetworking.common.ANRequest requester = com.androidnetworking.AndroidNetworking.get(url).build();
        requester.getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
            @Override
            public final void onError(ANError anError) {
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                ArrayList<ServerEntry> resultList = new ArrayList<>();
                final org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(response);

                if (!document.getElementsByTag("source").isEmpty()) {
                    // Only element 0 is read.
                    org.jsoup.nodes.Element source = document.getElementsByTag("source").get(0);
                    if (source.hasAttr("src")) {
                        // The attribute value is used as written; a relative src is not resolved
                        // against url.
                        String file = source.attr("src");

                        ServerEntry entry = new ServerEntry();
                        entry.label = "Normal";
                        entry.url = file;
                        resultList.add(entry);
                    }
                }

                // resultList holds at most one entry at this point.
                if (resultList.isEmpty()) {
                   callback.onError();
                } else {
                    callback.onSuccess(resultList, false);
                }
            }
        });
    }
}
