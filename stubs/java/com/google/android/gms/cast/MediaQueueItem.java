// Stand-in for Google Cast: one item of the receiver's queue. Items built here carry no id
// (INVALID_ITEM_ID) until a RemoteMediaClient queues them.
package com.google.android.gms.cast;

public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private int itemId = INVALID_ITEM_ID;
    private boolean autoplay = true;
    private double preloadTime;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public int getItemId() {
        return itemId;
    }

    /** The copy a receiver keeps, with the id it gave the item. */
    public MediaQueueItem withItemId(int id) {
        MediaQueueItem copy = new MediaQueueItem(media);
        copy.itemId = id;
        copy.autoplay = autoplay;
        copy.preloadTime = preloadTime;
        return copy;
    }

    public static class Builder {
        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        public Builder(MediaQueueItem other) {
            item = other.withItemId(other.itemId);
        }

        public Builder setAutoplay(boolean autoplay) {
            item.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double seconds) {
            item.preloadTime = seconds;
            return this;
        }

        public Builder clearItemId() {
            item.itemId = INVALID_ITEM_ID;
            return this;
        }

        public MediaQueueItem build() {
            return item;
        }
    }
}
