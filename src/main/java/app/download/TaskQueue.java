package app.download;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Ids of downloads waiting for a free slot, oldest first.
 */
public final class TaskQueue {
    public final ConcurrentLinkedDeque<UUID> tasks = new ConcurrentLinkedDeque<>();

    public final void add(UUID id) {
        if (!tasks.contains(id)) {
            tasks.add(id);
        }
    }
}
