/*
 * Turns a URL into a list of ServerEntry sources: it pulls an id out of the URL, POSTs to
 * CastPlayer.sourceApiUrl with the id appended, and reads each data entry's file and label into
 * the list through SourceListUtil.addSource. The caller hears back only through the
 * PlayerOptionsHolder: onError when no id is found, the request fails, the JSON cannot be read or
 * no source is added, else onSuccess with the list.
 */
package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import servers.ServerEntry;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import player.CastPlayer;
import util.SourceListUtil;

public final class ApiSourceLoader {
    public static void load(String url, CastPlayer.PlayerOptionsHolder callback) {
        // Stays null when the pattern finds nothing, which skips the request and reports onError
        // at once.
        String id = null;
        // find() takes the first v or f followed by / or = anywhere in url. The id runs up to the
        // next / or &.
        Pattern regex = Pattern.compile("(v|f)(\\/|=)([^/&]+)");
        Matcher regexMatcher = regex.matcher(url);

        if (regexMatcher.find()) {
            // For .../v/ab12/ the id is "ab12"; for v=ab&t=1 it is "ab".
            id = regexMatcher.group(3).replaceAll("&|/", "");
        }

        if (id != null) {
            // The id is appended with no separator or encoding, so sourceApiUrl has to end where
            // the id belongs.
            String api = CastPlayer.sourceApiUrl.concat(id);
            com.androidnetworking.common.ANRequest requester = com.androidnetworking.AndroidNetworking.post(api).build();
            requester.getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
                @Override
                public final void onError(ANError anError) { callback.onError(); }

                @Override
                public final void onResponse(String response) {
                    ArrayList<ServerEntry> resultList = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("data")) {
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                // getString throws JSONException when file or label is missing,
                                // and the catch then drops the entries already collected too.
                                String file = item.getString("file");
                                String label = item.getString("label");
                                SourceListUtil.addSource(file, label, resultList);
                            }
                        } else {
                            resultList = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultList = null;
                    }

                    if (resultList == null || resultList.isEmpty()) {
                        callback.onError();
                    } else {
                        // Passes true here, as VideosJsonCallback does, while the single-source
                        // callbacks in this package pass false.
                        callback.onSuccess(resultList, true);
                    }
                }
            });
        } else {
            callback.onError();
        }
    }
}
