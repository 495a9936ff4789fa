/*
 * Turns a list of DownloadInfo into system notifications. update maps each download's status code
 * to a channel and a default text, and posts one notification per download keyed by the hash of
 * its id. It then cancels the ones posted by the previous call that are no longer listed. The
 * shown set carries that memory between calls, so each call should pass the full current list.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.jaltaria.R;
import com.jaltaria.data.local.DownloadRepository;

import entity.DownloadInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the state of the download engine's downloads as notifications, one per download, in the
 * channel of its state.
 */
public final class NotificationHelper {
    public static final String DEFAULT_CHANNEL_ID = "default";
    public static final String FOREGROUND_CHANNEL_ID = "foreground";
    public static final String ACTIVE_CHANNEL_ID = "download_running";
    public static final String PENDING_CHANNEL_ID = "pending";
    public static final String FINISHED_CHANNEL_ID = "finished";

    /**
     * Only these two codes are compared: exactly 192 counts as running, and everything else splits
     * at 200.
     */
    private static final int STATUS_RUNNING = 192;
    private static final int STATUS_SUCCESS = 200;

    public static volatile NotificationHelper instance;

    public final Context context;
    public final NotificationManager notificationManager;
    public final DownloadRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    private final Set<Integer> shown = new HashSet<>();

    public NotificationHelper(Context context) {
        // Holding the application context keeps the helper from pinning an activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.repository = DownloadRepository.getInstance(this.context);
    }

    /**
     * Replaces the shown notifications with one for each download in the list: running, pending
     * (below 200) or finished (200 and above, errors included). Downloads no longer in the list
     * lose their notification.
     */
    public final void update(List<DownloadInfo> downloads) {
        // gone starts as every id posted last time. Each id posted now is removed from it, which
        // leaves only the stale ones to cancel.
        Set<Integer> gone = new HashSet<>(shown);
        shown.clear();
        for (DownloadInfo info : downloads) {
            String channel;
            int state;
            // Running is tested first because 192 is also below 200. For example, 190 gives
            // pending, 192 gives running and 404 gives finished. A non-null statusMsg replaces the
            // default text.
            if (info.statusCode == STATUS_RUNNING) {
                channel = ACTIVE_CHANNEL_ID;
                state = R.string.download_running;
            } else if (info.statusCode < STATUS_SUCCESS) {
                channel = PENDING_CHANNEL_ID;
                state = R.string.pending;
            } else {
                channel = FINISHED_CHANNEL_ID;
                state = R.string.finished;
            }
            // Reposting under the same id replaces the download's existing notification. Two
            // download ids with equal hashes would share one notification.
            int id = info.id.hashCode();
            notificationManager.notify(id, new NotificationCompat.Builder(context, channel)
                    .setSmallIcon(channel.equals(FINISHED_CHANNEL_ID) ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                    .setContentTitle(info.fileName)
                    .setContentText(info.statusMsg != null ? info.statusMsg : context.getString(state))
                    .setOngoing(channel.equals(ACTIVE_CHANNEL_ID))
                    .build());
            shown.add(id);
            gone.remove(id);
        }
        // Cancelled only after the loop, so an id posted in this call is never cancelled.
        for (int id : gone) {
            notificationManager.cancel(id);
        }
    }
}
