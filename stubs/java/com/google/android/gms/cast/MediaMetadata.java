// Stand-in for Google Cast (a device service, not rebuilt here): the metadata of a cast media item.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    private final int mediaType;
    private final Map<String, String> strings = new HashMap<>();
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Stores any key without checks, unlike Cast, which throws IllegalArgumentException for a null
     * or empty key or a predefined key that is not string-typed.
     */
    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public String getString(String key) {
        return strings.get(key);
    }

    public void addImage(WebImage image) {
        images.add(image);
    }
}
