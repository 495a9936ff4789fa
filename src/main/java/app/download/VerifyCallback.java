/*
 * Applies pending parameter changes to a download once its info has been loaded, then reports the
 * outcome to listeners and may run the task again. Every path removes the task's entry from the
 * manager's pendingParams map, so the PAUSED and STOPPED handling in the dispatcher finds nothing
 * left to apply for that id.
 */
package app.download;

import app.listeners.CallbackDispatcher;

import entity.DownloadInfo;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.UUID;

public final class VerifyCallback implements Consumer {
    public final DownloadManager manager;
    /**
     * When true, the task is run again after the change whether or not the change succeeded.
     */
    public final boolean startNextOnDone;
    public final ChangeableParams params;
    public final UUID taskId;

    public VerifyCallback(DownloadManager manager, ChangeableParams params, UUID taskId, boolean startNextOnDone) {
        this.manager = manager;
        this.params = params;
        this.taskId = taskId;
        this.startNextOnDone = startNextOnDone;
    }

    @Override
    public final void accept(Object value) {
        String fileName;
        boolean result;
        ChangeableParams changeableParams = this.params;
        DownloadInfo download = (DownloadInfo) value;
        // One-slot holder for the failure; it stays null on success and is handed to the listener
        // notification either way.
        Throwable[] throwableArr = new Throwable[1];
        DownloadManager manager = this.manager;
        HashMap<UUID, ChangeableParams> map = manager.pendingParams;
        UUID uuid = this.taskId;
        boolean startNext = this.startNextOnDone;
        try {
            // A null download is turned into an exception so it takes the failure path, where the
            // file name is reported as null.
            if (download == null) {
                throw new NullPointerException();
            }
            result = manager.applyParams(download, changeableParams);
        } catch (Throwable th) {
            try {
                throwableArr[0] = th;
            } catch (Throwable failure) {
                map.remove(uuid);
                if (download != null) {
                    fileName = download.fileName;
                } else {
                    fileName = null;
                }
                manager.notifyListeners(new com.applovin.exoplayer2.a.s_2(1, uuid, fileName, throwableArr));
                if (startNext) {
                    manager.runTask(uuid);
                }
                throw failure;
            }
            // the failure is reported to the listeners with the caught error
            map.remove(uuid);
            if (download != null) {
                fileName = download.fileName;
            } else {
                fileName = null;
            }
            manager.notifyListeners(new CallbackDispatcher(0, uuid, fileName, throwableArr));
            if (startNext) {
                manager.runTask(uuid);
            }
            return;
        }
        map.remove(uuid);
        fileName = download.fileName;
        manager.notifyListeners(new CallbackDispatcher(1, uuid, fileName, throwableArr));
        // On success, the task also runs when applyParams returned true, even if startNextOnDone
        // is false.
        if (startNext || result) {
            manager.runTask(uuid);
        }
    }
}
