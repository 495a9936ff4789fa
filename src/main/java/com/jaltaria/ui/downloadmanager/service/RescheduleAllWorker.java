package com.jaltaria.ui.downloadmanager.service;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.download.DownloadManager;

import settings.SettingsRepository;

/**
 * Background work enqueued when a download preference changed: starts again every unfinished
 * download that the new network and power rules allow.
 */
public class RescheduleAllWorker extends Worker {

    public RescheduleAllWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        DownloadManager.getInstance(context, new SettingsRepository(context, PreferenceManager.getDefaultSharedPreferences(context)))
                .rescheduleTasks();
        return Result.success();
    }
}
