package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.text.TextUtils;

import com.jaltaria.R;
import com.jaltaria.data.local.DownloadRepository;

import download.DownloadTask;

import entity.DownloadInfo;

import events.DownloadStateEvent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import notifications.NotificationHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import settings.SettingsRepository;

import timber.log.Timber;

/**
 * The download engine: runs at most pref_key_max_active_downloads downloads at once (the rest wait
 * in queue), writes each to its file, keeps its DownloadInfo row up to date, and tells the
 * listeners. A download that stops reports a DownloadStateEvent to CallbackDispatcher type 0,
 * which frees its slot and starts the next queued one.
 */
public final class DownloadManager {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_STOPPED = 490;
    public static final int STATUS_UNKNOWN_ERROR = 491;

    /** The one engine of the process, once getInstance made it. */
    public static volatile DownloadManager instance;

    public final Context appContext;
    public final Context context;
    public final DownloadRepository repo;
    public final SettingsRepository settings;
    public final TaskQueue queue = new TaskQueue();
    /** Ids whose transfer holds a slot. */
    public final Set<UUID> activeTasks = ConcurrentHashMap.newKeySet();
    /** Running transfers by id. */
    public final Map<UUID, Disposable> runningTasks = new ConcurrentHashMap<>();
    /** Tasks of the download manager's own list, started from its rows. */
    public final Map<UUID, DownloadTask> tasks = new ConcurrentHashMap<>();
    /** Edits waiting for their download to stop before they are applied. */
    public final HashMap<UUID, ChangeableParams> pendingParams = new HashMap<>();
    /** Info reads in flight, by download id. */
    public final Map<UUID, Disposable> infoRequests = new ConcurrentHashMap<>();
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    private final OkHttpClient client = new OkHttpClient();
    private final CallbackDispatcher stateConsumer = new CallbackDispatcher(this, 0);
    /**
     * Each download's current transfer; one that is no longer its download's current one was asked to stop, and its
     * thread leaves the row to the one that stopped it (or to the transfer that resumed it).
     */
    private final Map<UUID, Object> transfers = new ConcurrentHashMap<>();
    private BroadcastReceiver connectionReceiver;
    private BroadcastReceiver powerReceiver;

    private DownloadManager(Context context, SettingsRepository settings) {
        this.appContext = context.getApplicationContext();
        this.context = appContext;
        this.settings = settings;
        this.repo = DownloadRepository.getInstance(appContext);
        NotificationHelper notifications = new NotificationHelper(appContext);
        disposables.add(repo.observeAll().observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications::update, error -> Timber.e(error, "Download list")));
        disposables.add(observePreferences());
        switchConnectionReceiver();
        switchPowerReceiver();
    }

    public static DownloadManager getInstance(Context context, SettingsRepository settings) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context, settings);
                }
            }
        }
        return instance;
    }

    private Disposable observePreferences() {
        SettingsChangeHandler handler = new SettingsChangeHandler(this, 0);
        android.content.SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
            if (key != null) {
                try {
                    handler.accept(key);
                } catch (Exception e) {
                    Timber.e(e, "Preference %s", key);
                }
            }
        };
        settings.pref.registerOnSharedPreferenceChangeListener(listener);
        return io.reactivex.disposables.Disposables.fromAction(() -> settings.pref.unregisterOnSharedPreferenceChangeListener(listener));
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** Creates a download of url into fileName and starts it (or queues it when all slots are busy). */
    public Completable addDownload(String url, String fileName, String description, String checksum) {
        return addDownload(url, null, fileName, description, checksum, null, null, 1);
    }

    /**
     * The same, into the folder dirPath (null: the app's download folder), sent with userAgent (null: OkHttp's own)
     * and referer (null: none) and kept with the number of pieces chosen for it; a name already taken there gets a
     * number (freeName).
     */
    public Completable addDownload(String url, String dirPath, String fileName, String description, String checksum,
                                   String userAgent, String referer, int numPieces) {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        info.dirPath = dirPath;
        info.userAgent = userAgent;
        info.referer = referer;
        info.numPieces = numPieces;
        info.fileName = TextUtils.isEmpty(fileName) ? fileNameOf(url) : fileName;
        info.description = description;
        info.checksum = TextUtils.isEmpty(checksum) ? null : checksum;
        info.statusCode = STATUS_PENDING;
        info.dateAdded = System.currentTimeMillis();
        return Completable.fromAction(() -> {
            info.fileName = freeName(info);
            repo.source.dao().insert(info);
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            notifyListeners(DownloadListener::onDownloadsChanged);
            runTask(info.id);
        });
    }

    /**
     * The download's file name, or that name with " (2)", " (3)"… before its extension when another download in the
     * same folder, or a file there, has it: each download writes a file of its own.
     */
    private String freeName(DownloadInfo info) {
        Set<String> taken = new HashSet<>();
        for (DownloadInfo other : repo.getAllInfo()) {
            if (TextUtils.equals(other.dirPath, info.dirPath)) {
                taken.add(other.fileName);
            }
        }
        String name = info.fileName;
        int dot = name.lastIndexOf('.');
        boolean extension = dot > 0 && name.length() - dot <= 5 && name.indexOf(' ', dot) < 0;
        String base = extension ? name.substring(0, dot) : name;
        String suffix = extension ? name.substring(dot) : "";
        File dir = fileOf(info).getParentFile();
        for (int n = 2; taken.contains(name) || new File(dir, name).exists(); n++) {
            name = base + " (" + n + ")" + suffix;
        }
        return name;
    }

    static String fileNameOf(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(path) ? "download" : path;
    }

    public int maxActiveDownloads() {
        return settings.pref.getInt(settings.appContext.getString(R.string.pref_key_max_active_downloads), 3);
    }

    public boolean hasNoTasks() {
        return activeTasks.isEmpty() && queue.tasks.isEmpty();
    }

    /** Starts the download, or queues it (pending, as a new one waits) while the maximum number of downloads run. */
    public void runTask(UUID id) {
        if (id == null || activeTasks.contains(id)) {
            return;
        }
        if (activeTasks.size() >= maxActiveDownloads()) {
            queue.add(id);
            Completable.fromAction(() -> {
                DownloadInfo info = repo.source.dao().findById(id);
                if (info != null && info.statusCode != STATUS_PENDING) {
                    info.statusCode = STATUS_PENDING;
                    info.statusMsg = null;
                    repo.source.dao().update(info);
                }
            }).subscribeOn(Schedulers.single()).subscribe(() -> { }, error -> Timber.e(error, "Queue %s", id));
            return;
        }
        queue.tasks.remove(id);
        Object run = new Object();
        transfers.put(id, run);
        activeTasks.add(id);
        // It starts once the saves asked before are done (repo.updateInfo), so it reads the download as last saved.
        // Only a transfer that wrote the whole file has finished (its checksum is checked next); one that failed stopped.
        Disposable transfer = Completable.complete().subscribeOn(Schedulers.single()).observeOn(Schedulers.io())
                .andThen(io.reactivex.Single.fromCallable(() -> transfer(id, run)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> finished(id, done ? DownloadStateEvent.State.FINISHED : DownloadStateEvent.State.STOPPED),
                        error -> finished(id, DownloadStateEvent.State.STOPPED));
        if (activeTasks.contains(id)) {
            runningTasks.put(id, transfer);
        }
    }

    /** Stops a running download where it is; runTask resumes it from there. */
    public void pauseTask(UUID id) {
        stopTransfer(id, STATUS_PAUSED, DownloadStateEvent.State.PAUSED);
    }

    /** Cancels a running download; it keeps what it wrote and stays stopped until started again. */
    public void stopTask(UUID id) {
        stopTransfer(id, STATUS_STOPPED, DownloadStateEvent.State.STOPPED);
    }

    private void stopTransfer(UUID id, int status, DownloadStateEvent.State state) {
        queue.tasks.remove(id);
        Disposable running = runningTasks.remove(id);
        if (running == null) {
            return;
        }
        transfers.remove(id);
        running.dispose();
        Completable.fromAction(() -> {
            DownloadInfo info = repo.source.dao().findById(id);
            if (info != null && info.statusCode < STATUS_SUCCESS) {
                info.statusCode = status;
                repo.source.dao().update(info);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finished(id, state), error -> finished(id, state));
    }

    private void finished(UUID id, DownloadStateEvent.State state) {
        runningTasks.remove(id);
        try {
            stateConsumer.accept(new DownloadStateEvent(id, state));
        } catch (Exception e) {
            Timber.e(e, "Download %s", id);
        }
        notifyListeners(DownloadListener::onDownloadsChanged);
        if (hasNoTasks()) {
            notifyListeners(DownloadListener::onAllTasksFinished);
        }
    }

    /**
     * Reads the download's row, writes its bytes to the file and stores the outcome in the row; true once the file is whole.
     * It goes on from the end of its file, unless it has written nothing yet: a file already there under its name is another's.
     */
    private boolean transfer(UUID id, Object run) {
        DownloadInfo info = repo.source.dao().findById(id);
        if (info == null) {
            return false;
        }
        if (!networkAllowed(info)) {
            info.statusCode = STATUS_WAITING_FOR_NETWORK;
            repo.source.dao().update(info);
            return false;
        }
        if (!powerAllowed()) {
            info.statusCode = STATUS_PENDING;
            repo.source.dao().update(info);
            return false;
        }
        info.statusCode = STATUS_RUNNING;
        info.statusMsg = null;
        repo.source.dao().update(info);
        File file = fileOf(info);
        Request.Builder request = new Request.Builder();
        long start = file.exists() && info.downloadedBytes > 0 ? file.length() : 0;
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(headers(request, info).url(info.url).build()).execute()) {
            if (transfers.get(id) != run) {
                return false;
            }
            if (!response.isSuccessful()) {
                info.statusCode = response.code() >= 400 ? response.code() : STATUS_UNKNOWN_ERROR;
                info.statusMsg = response.message();
                repo.source.dao().update(info);
                return false;
            }
            boolean append = start > 0 && response.code() == 206;
            ResponseBody body = response.body();
            long length = body.contentLength();
            info.downloadedBytes = append ? start : 0;
            info.totalBytes = length < 0 ? -1 : info.downloadedBytes + length;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long lastSave = System.currentTimeMillis();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (transfers.get(id) != run) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    info.downloadedBytes += read;
                    if (System.currentTimeMillis() - lastSave > 500) {
                        lastSave = System.currentTimeMillis();
                        repo.source.dao().update(info);
                        notifyListeners(DownloadListener::onUpdate);
                    }
                }
            }
            if (transfers.get(id) != run) {
                return false;
            }
            info.totalBytes = info.downloadedBytes;
            info.statusCode = STATUS_SUCCESS;
            info.statusMsg = null;
            repo.source.dao().update(info);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            if (transfers.get(id) != run) {
                return false;
            }
            info.statusCode = STATUS_UNKNOWN_ERROR;
            info.statusMsg = e.getMessage();
            repo.source.dao().update(info);
            return false;
        }
    }

    /** The request with the download's agent and referer; one a header cannot carry (a letter such as "é") throws IllegalArgumentException. */
    private static Request.Builder headers(Request.Builder request, DownloadInfo info) {
        if (info.userAgent != null) {
            request.header("User-Agent", info.userAgent);
        }
        if (info.referer != null) {
            request.header("Referer", info.referer);
        }
        return request;
    }

    /** The file a download writes to: its folder (or the app's download folder) and file name. */
    public File fileOf(DownloadInfo info) {
        File dir = info.dirPath != null ? new File(info.dirPath) : appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), "downloads");
        }
        return new File(dir, info.fileName);
    }

    private boolean networkAllowed(DownloadInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return true;
        }
        boolean unmeteredOnly = info.unmeteredConnectionsOnly || settings.pref.getBoolean(appContext.getString(R.string.pref_key_umnetered_connections_only), false);
        if (unmeteredOnly && connectivity.isActiveNetworkMetered()) {
            return false;
        }
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean roamingAllowed = settings.pref.getBoolean(appContext.getString(R.string.pref_key_enable_roaming), true);
        return roamingAllowed || network == null || !network.isRoaming();
    }

    private boolean powerAllowed() {
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return true;
        }
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        if (settings.pref.getBoolean(appContext.getString(R.string.pref_key_download_only_when_charging), false) && plugged == 0) {
            return false;
        }
        if (settings.pref.getBoolean(appContext.getString(R.string.pref_key_battery_control), false) && plugged == 0) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
            int scale = Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            int limit = settings.pref.getInt(appContext.getString(R.string.pref_key_custom_battery_control), 15);
            return level * 100 / scale > limit;
        }
        return true;
    }

    /** Applies an edit to a download: right away when it is not running, else once it stopped. */
    public void changeParams(UUID id, ChangeableParams params, boolean startNext) {
        if (runningTasks.containsKey(id)) {
            pendingParams.put(id, params);
            pauseTask(id);
            return;
        }
        pendingParams.put(id, params);
        Disposable request = repo.getInfoById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> infoRequests.remove(id))
                .subscribe(new VerifyCallback(this, params, id, startNext), new InfoErrorHandler(this, id, 0));
        infoRequests.put(id, request);
        disposables.add(request);
    }

    /**
     * Copies the edited fields onto the download, renames its file when the name or folder
     * changed, and saves it. Returns true when the url changed, so the download starts over.
     */
    public boolean applyParams(DownloadInfo info, ChangeableParams params) {
        boolean urlChanged = params.url != null && !params.url.equals(info.url);
        File oldFile = fileOf(info);
        boolean fileChanged = false;
        if (params.fileName != null && !params.fileName.equals(info.fileName)) {
            info.fileName = params.fileName;
            fileChanged = true;
        }
        if (params.dirPath != null && !params.dirPath.getPath().equals(info.dirPath)) {
            info.dirPath = params.dirPath.getPath();
            fileChanged = true;
        }
        if (fileChanged && oldFile.exists() && !oldFile.renameTo(fileOf(info))) {
            Timber.w("Cannot rename %s", oldFile);
        }
        if (urlChanged) {
            info.url = params.url;
            if (oldFile.exists() && !fileChanged) {
                oldFile.delete();
            }
            info.statusCode = STATUS_PENDING;
        }
        if (params.description != null) {
            info.description = params.description;
        }
        if (params.unmeteredConnectionsOnly != null) {
            info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
        }
        if (params.retry != null) {
            info.retry = params.retry;
        }
        if (params.checksum != null) {
            info.checksum = params.checksum.isEmpty() ? null : params.checksum;
        }
        repo.updateInfo(info, urlChanged, fileChanged);
        return urlChanged;
    }

    /** True when the download has no checksum, or its file's MD5 (32 hex) or SHA-256 (64 hex) matches it. */
    public boolean verifyChecksum(DownloadInfo info) {
        if (TextUtils.isEmpty(info.checksum)) {
            return true;
        }
        String algorithm = info.checksum.length() == 32 ? "MD5" : "SHA-256";
        try (InputStream in = new FileInputStream(fileOf(info))) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString().equalsIgnoreCase(info.checksum);
        } catch (Exception e) {
            Timber.e(e, "Checksum of %s", info.fileName);
            return false;
        }
    }

    /**
     * Deletes the downloads with these ids (stopping the running ones), and their files as well
     * when withFile is set.
     */
    public void markDownloads(String[] ids, boolean withFile) {
        List<UUID> uuids = new ArrayList<>();
        for (String id : ids) {
            if (id != null) {
                UUID uuid = UUID.fromString(id);
                uuids.add(uuid);
                Disposable running = runningTasks.remove(uuid);
                if (running != null) {
                    transfers.remove(uuid);
                    running.dispose();
                    finished(uuid, DownloadStateEvent.State.STOPPED);
                }
                activeTasks.remove(uuid);
                queue.tasks.remove(uuid);
            }
        }
        disposables.add(Completable.fromAction(() -> {
            for (UUID uuid : uuids) {
                DownloadInfo info = repo.source.dao().findById(uuid);
                if (info != null) {
                    if (withFile) {
                        fileOf(info).delete();
                    }
                    repo.source.dao().delete(info);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifyListeners(DownloadListener::onDownloadsCleared), error -> Timber.e(error, "Delete downloads")));
    }

    public void notifyListeners(ListenerAction action) {
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                action.dispatch(listener);
            }
        }
    }

    /**
     * Stops the running downloads when network or power no longer allow them, else starts every unfinished download
     * that is not running.
     */
    public void rescheduleTasks() {
        boolean networkAllowed = networkAllowed(new DownloadInfo());
        if (!powerAllowed() || !networkAllowed) {
            for (UUID id : new ArrayList<>(runningTasks.keySet())) {
                stopTransfer(id, networkAllowed ? STATUS_PENDING : STATUS_WAITING_FOR_NETWORK, DownloadStateEvent.State.PAUSED);
            }
            return;
        }
        disposables.add(io.reactivex.Single.fromCallable(repo::getAllInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infos -> {
                    for (DownloadInfo info : infos) {
                        if (info.statusCode < STATUS_SUCCESS && info.statusCode != STATUS_PAUSED && !activeTasks.contains(info.id)) {
                            runTask(info.id);
                        }
                    }
                }, error -> Timber.e(error, "Reschedule")));
    }

    /** Listens for network changes only while a network preference limits downloads. */
    public void switchConnectionReceiver() {
        boolean needed = settings.pref.getBoolean(appContext.getString(R.string.pref_key_umnetered_connections_only), false)
                || !settings.pref.getBoolean(appContext.getString(R.string.pref_key_enable_roaming), true);
        if (needed && connectionReceiver == null) {
            connectionReceiver = new Receiver();
            appContext.registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!needed && connectionReceiver != null) {
            appContext.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
    }

    /** Listens for charger and battery changes only while a power preference limits downloads. */
    public void switchPowerReceiver() {
        boolean needed = settings.pref.getBoolean(appContext.getString(R.string.pref_key_download_only_when_charging), false)
                || settings.pref.getBoolean(appContext.getString(R.string.pref_key_battery_control), false);
        if (needed && powerReceiver == null) {
            powerReceiver = new Receiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            appContext.registerReceiver(powerReceiver, filter);
        } else if (!needed && powerReceiver != null) {
            appContext.unregisterReceiver(powerReceiver);
            powerReceiver = null;
        }
    }

    /** Something the engine tells every listener. */
    public interface ListenerAction {
        void dispatch(DownloadListener listener);
    }

    /** Pauses the running downloads that may no longer run, and starts the waiting ones that may. */
    private final class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            rescheduleTasks();
        }
    }
}
