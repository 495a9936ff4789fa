/*
 * Handles an error from loading a download task's info. It logs the error with the task id and
 * full stack trace, then, if the manager has no tasks left, tells every non-null listener that all
 * tasks are finished. Both type values run the same steps.
 */
package app.download;

import android.util.Log;

import java.util.UUID;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class InfoErrorHandler implements Consumer {
    /**
     * Selects a branch in accept, though branch 0 and the default do the same work.
     */
    public final int type;
    public final UUID taskId;
    public final DownloadManager owner;

    public InfoErrorHandler(DownloadManager owner, UUID taskId, int type) {
        this.type = type;
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final void accept(Object value) {
        Object[] objArr;
        switch (this.type) {
            case 0:
                Throwable mediaError1 = (Throwable) value;
                DownloadManager manager = this.owner;
                UUID uuid = this.taskId;
                // Log.getStackTraceString puts the whole trace into one message string along with
                // the task id.
                String msg = "Getting info " + uuid + " error: " + Log.getStackTraceString(mediaError1);
                objArr = new Object[0];
                Timber.e(msg, objArr);
                // Nothing is retried here; the error ends in the all-finished notice only when no
                // task remains.
                if (manager.hasNoTasks()) {
                    for (DownloadListener myFetchListener : manager.listeners) {
                        if (myFetchListener != null) {
                            myFetchListener.onAllTasksFinished();
                        }
                    }
                    return;
                }
                return;
            default:
                Throwable mediaError = (Throwable) value;
                DownloadManager manager2 = this.owner;
                UUID uuid2 = this.taskId;
                String msg2 = "Getting info " + uuid2 + " error: " + Log.getStackTraceString(mediaError);
                objArr = new Object[0];
                Timber.e(msg2, objArr);
                if (manager2.hasNoTasks()) {
                    for (DownloadListener myFetchListener2 : manager2.listeners) {
                        if (myFetchListener2 != null) {
                            myFetchListener2.onAllTasksFinished();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
