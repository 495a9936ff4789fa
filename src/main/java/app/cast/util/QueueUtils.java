package app.cast.util;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the item arrays handed to RemoteMediaClient.queueLoad.
 */
public final class QueueUtils {

    private QueueUtils() {
    }

    /**
     * The queue's items followed by item, as fresh copies without receiver item ids, so the whole
     * queue can be loaded again on the receiver.
     */
    public static MediaQueueItem[] withAppendedItem(List<MediaQueueItem> items, MediaQueueItem item) {
        MediaQueueItem[] result = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            result[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        result[items.size()] = item;
        return result;
    }
}
