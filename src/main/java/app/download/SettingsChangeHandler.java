/*
 * Reacts to two kinds of download-manager events, chosen by type. With 0 it receives a changed
 * preference key and updates receivers and scheduling; with any other value it receives a
 * DownloadInfo and records whether its checksum matched. A reschedule both enqueues a one-time
 * background worker and asks the manager to reschedule its tasks.
 */
package app.download;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;

import com.jaltaria.R;
import com.jaltaria.ui.downloadmanager.service.RescheduleAllWorker;

import entity.DownloadInfo;

import io.reactivex.functions.Consumer;

import androidx.work.WorkManager;

public final class SettingsChangeHandler implements Consumer {
    public final int type;
    public final DownloadManager owner;

    public SettingsChangeHandler(DownloadManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                String key = (String) object;
                Context context = this.owner.appContext;
                boolean reschedule = false;
                // Metered-connection and roaming changes switch the connection receiver and always
                // lead to a reschedule.
                if (key.equals(context.getString(R.string.pref_key_umnetered_connections_only)) || key.equals(context.getString(R.string.pref_key_enable_roaming))) {
                    this.owner.switchConnectionReceiver();
                    reschedule = true;
                } else {
                    // i becomes 1 only for the charging and battery-control keys, so those
                    // reschedule; the custom battery key and any other key leave it at 0.
                    int i = 1;
                    if (key.equals(context.getString(R.string.pref_key_download_only_when_charging)) || key.equals(context.getString(R.string.pref_key_battery_control))) {
                        this.owner.switchPowerReceiver();
                    } else if (key.equals(context.getString(R.string.pref_key_custom_battery_control))) {
                        // only the receiver is switched, downloads are not rescheduled
                        this.owner.switchPowerReceiver();
                        i = 0;
                    } else {
                        i = 0;
                    }
                    reschedule = i != 0;
                }
                if (!reschedule) {
                    return;
                }
                // The worker request is tagged "reschedule" so it can be looked up by that tag in
                // WorkManager.
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RescheduleAllWorker.class).addTag("reschedule").build();
                WorkManager.getInstance(context).enqueue(request);
                this.owner.rescheduleTasks();
                return;
            default:
                DownloadInfo download = (DownloadInfo) object;
                DownloadManager manager = this.owner;
                // A passing check marks the download successful and clears any message; a failing
                // one marks it stopped with the checksum error text.
                if (manager.verifyChecksum(download)) {
                    download.statusCode = DownloadManager.STATUS_SUCCESS;
                    download.statusMsg = null;
                } else {
                    download.statusCode = DownloadManager.STATUS_STOPPED;
                    download.statusMsg = manager.appContext.getString(R.string.error_verify_checksum);
                }
                // The updated status is saved through the repository with both flags false.
                manager.repo.updateInfo(download, false, false);
                return;
        }
    }
}
