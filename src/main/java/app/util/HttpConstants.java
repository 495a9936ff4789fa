package app.util;

import okhttp3.MediaType;

/**
 * Media types of the requests the app builds itself.
 */
public final class HttpConstants {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private HttpConstants() {
    }
}
