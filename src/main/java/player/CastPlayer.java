package player;

import android.content.Context;

import com.jaltaria.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.source.extract.ApiSourceLoader;
import app.source.extract.DownloadUrlCallback;
import app.source.extract.FileUrlCallback;
import app.source.extract.HtmlSourceLoader;
import app.source.extract.HttpUtil;
import app.source.extract.SrcUrlCallback;
import app.source.extract.VideosJsonCallback;
import parser.ResultParser;
import servers.ServerEntry;

/**
 * Turns the address of a hosting page into playable links. find(url) picks the extractor the page
 * needs and reports to listener: onSuccess with the links found (and whether there is a quality
 * to choose), or onError.
 */
public final class CastPlayer {

    /**
     * What learns the links of a page.
     */
    public interface PlayerOptionsHolder {
        void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality);

        void onError();
    }

    /**
     * The key and token the extractors send along, set by the screens before find().
     */
    public static String resolverKey;
    public static String token;
    /**
     * Where the source API of the /v/ and /f/ pages lives (setting extractor_source_url).
     */
    public static String sourceApiUrl = "http://127.0.0.1:8937/api/source/";

    private static final Pattern SOURCE_API_PAGE = Pattern.compile("(v|f)(/|=)[^/&]+");

    public final Context context;
    public PlayerOptionsHolder listener;

    public CastPlayer(Context context) {
        this.context = context;
        sourceApiUrl = context.getString(R.string.extractor_source_url);
    }

    /**
     * Resolves url. Pages with an id after v/ or f/ go to the source API; other pages are fetched
     * and read by what they hold: a videos list, a download address, a packed player script or a
     * video element.
     */
    public final void find(String url) {
        PlayerOptionsHolder target = listener;
        if (target == null) return;
        if (url == null || url.isEmpty()) {
            target.onError();
            return;
        }
        if (SOURCE_API_PAGE.matcher(url).find()) {
            ApiSourceLoader.load(url, target);
            return;
        }
        com.androidnetworking.AndroidNetworking.get(url).build()
                .getAsString(new PageReader(url, target));
    }

    /**
     * Hands a fetched page to the extractor that understands it.
     */
    private static final class PageReader implements com.androidnetworking.interfaces.StringRequestListener {
        private final String url;
        private final PlayerOptionsHolder target;

        PageReader(String url, PlayerOptionsHolder target) {
            this.url = url;
            this.target = target;
        }

        @Override
        public void onResponse(String page) {
            if (page == null) {
                target.onError();
            } else if (page.contains("\"videos\"")) {
                new VideosJsonCallback(target).onResponse(page);
            } else if (page.contains("downloadUrl\"")) {
                new DownloadUrlCallback(target).onResponse(page);
            } else if (new ResultParser(HttpUtil.prepare(page)).isValid()) {
                String script = new ResultParser(HttpUtil.prepare(page)).getResult();
                if (script.contains("file:") || script.contains("file :")) {
                    new FileUrlCallback(target).onResponse(page);
                } else {
                    new SrcUrlCallback(target).onResponse(page);
                }
            } else if (page.contains("<source")) {
                HtmlSourceLoader.load(url, target);
            } else {
                target.onError();
            }
        }

        @Override
        public void onError(com.androidnetworking.error.ANError error) {
            target.onError();
        }
    }
}
