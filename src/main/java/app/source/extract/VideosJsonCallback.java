/*
 * Reads a JSON body whose videos array lists url and key pairs, builds one source per entry with
 * an https: prefix, and passes them to the holder sorted by SourceListUtil.sortSources. Each URL
 * is also stored in the static HttpUtil.lastUrl, so after a run it holds the last entry's URL, and
 * each is logged through Timber.
 */
package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import servers.ServerEntry;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import player.CastPlayer;
import util.SourceListUtil;

public final class VideosJsonCallback implements com.androidnetworking.interfaces.StringRequestListener {

    public final CastPlayer.PlayerOptionsHolder callback;

    public VideosJsonCallback(CastPlayer.PlayerOptionsHolder cb) { callback = cb; }

    @Override
    public final void onError(ANError anError) {
        callback.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<ServerEntry> sourceList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            // A missing "videos" key, an entry lacking url or key, or an empty array gives
            // onError.
            if (object.has("videos")) {
                JSONArray array = object.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    HttpUtil.lastUrl = "https".concat(":")+ item.getString("url");
                    timber.log.Timber.d(HttpUtil.lastUrl);
                    String label = item.getString("key");
                    SourceListUtil.addSource(HttpUtil.lastUrl, label, sourceList);
                }
            } else {
                sourceList = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Entries added before the exception are discarded along with the list.
            sourceList = null;
        }

        if (sourceList == null || sourceList.isEmpty()) {
            callback.onError();
        } else {
            // Only the success path sorts; true is passed as in ApiSourceLoader.
            callback.onSuccess(SourceListUtil.sortSources(sourceList), true);
        }
    }
}
