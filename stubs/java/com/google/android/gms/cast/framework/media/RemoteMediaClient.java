// Stand-in for Google Cast (a device, not present here): the media client of a cast session. It keeps
// the receiver's queue as a receiver would: loads replace it, inserts and appends add items with fresh
// ids, and the current item is the one a load starts at or an insert-and-play plays; it plays until paused.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private boolean paused;

    public RemoteMediaClient() {
    }

    /** Replaces the queue with items; playback starts at startIndex. */
    public synchronized void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("Invalid startIndex: " + startIndex);
        }
        queue.clear();
        for (MediaQueueItem item : items) {
            queue.add(item.withItemId(nextItemId++));
        }
        currentItemId = queue.get(startIndex).getItemId();
        paused = false;
    }

    /**
     * Inserts items before the item with that id, or at the end when the id is INVALID_ITEM_ID. An id
     * the queue does not hold fails the request, as on a receiver: the queue stays as it was.
     */
    public synchronized void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        int at = insertBeforeItemId == MediaQueueItem.INVALID_ITEM_ID ? queue.size() : indexOf(insertBeforeItemId);
        if (at < 0) {
            return;
        }
        for (MediaQueueItem item : items) {
            queue.add(at++, item.withItemId(nextItemId++));
        }
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID && !queue.isEmpty()) {
            currentItemId = queue.get(0).getItemId();
        }
    }

    /** Inserts the item like queueInsertItems and plays it. */
    public synchronized void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        int before = nextItemId;
        queueInsertItems(new MediaQueueItem[]{item}, insertBeforeItemId, customData);
        if (nextItemId != before) {
            currentItemId = before;
            paused = false;
        }
    }

    public synchronized void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[]{item}, MediaQueueItem.INVALID_ITEM_ID, customData);
    }

    /** The receiver's status, or null while nothing is loaded. */
    public synchronized MediaStatus getMediaStatus() {
        if (queue.isEmpty()) {
            return null;
        }
        return new MediaStatus(new ArrayList<>(queue), currentItemId);
    }

    /** Whether the current item plays. */
    public synchronized boolean isPlaying() {
        return getCurrentItem() != null && !paused;
    }

    /** Pauses the current item when it plays, plays it when it is paused. */
    public synchronized void togglePlayback() {
        paused = !paused;
    }

    public synchronized MediaQueueItem getCurrentItem() {
        int index = indexOf(currentItemId);
        return index < 0 ? null : queue.get(index);
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
