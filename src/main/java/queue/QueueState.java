package queue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's view of the Chromecast queue. Each getInstance call reads the queue of the connected
 * receiver. When no receiver reports a queue, the last known items stay and the queue counts as
 * detached, so the cast menus rebuild it on the receiver with the new item appended.
 */
public final class QueueState {

    /**
     * Marks a class that follows queue changes.
     */
    public interface Listener {
    }

    private static QueueState instance;

    public final List<MediaQueueItem> items = new ArrayList<>();
    public boolean detached = true;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    /**
     * The receiver's client of the last sync, whose last reported queue holds the changes made since.
     */
    private RemoteMediaClient lastClient;

    private QueueState() {
    }

    public static synchronized QueueState getInstance(Context context) {
        if (instance == null) {
            instance = new QueueState();
        }
        instance.sync(context);
        return instance;
    }

    private void sync(Context context) {
        CastSession session = CastContext.getSharedInstance(context.getApplicationContext())
                .getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        if (lastClient != null && lastClient != client) {
            // The receiver went away: the queue it reported last, with what was added since the last sync, is the one kept.
            read(lastClient.getMediaStatus());
            lastClient = null;
        }
        MediaStatus status = client != null ? client.getMediaStatus() : null;
        if (status == null || status.getQueueItems() == null || status.getQueueItems().isEmpty()) {
            detached = true;
            return;
        }
        read(status);
        lastClient = client;
        detached = false;
    }

    private void read(MediaStatus status) {
        if (status != null && status.getQueueItems() != null && !status.getQueueItems().isEmpty()) {
            items.clear();
            items.addAll(status.getQueueItems());
            currentItemId = status.getCurrentItemId();
        }
    }

    public int getCount() {
        return items.size();
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The id of the item playing on the receiver, or INVALID_ITEM_ID when none is known.
     */
    public int getCurrentItemId() {
        return currentItemId;
    }

    /**
     * The position of the item with this id in the queue, or -1.
     */
    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
