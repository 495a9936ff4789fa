// Stand-in for Google Cast: what the receiver reports it holds (its queue and the current item).
package com.google.android.gms.cast;

import java.util.Collections;
import java.util.List;

public class MediaStatus {
    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId) {
        this.queueItems = Collections.unmodifiableList(queueItems);
        this.currentItemId = currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }
}
