package fe;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Downloads files for the player (subtitle archives).
 */
public final class FileDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private FileDownloader() {
    }

    /**
     * Gets the downloaded file; it may unpack it, which can fail with ZipException.
     */
    public interface Callback {
        void onFileDownloaded(File file) throws ZipException;
    }

    /**
     * Saves url as target and hands target to callback on the main thread, then runs done
     * there; a failed download or unpacking is only logged.
     */
    public static void download(String url, File target, Callback callback, Runnable done) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response body = response) {
                    if (!body.isSuccessful()) throw new IOException("HTTP " + body.code());
                    Files.copy(body.body().byteStream(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        callback.onFileDownloaded(target);
                        done.run();
                    } catch (ZipException e) {
                        Timber.e(e);
                    }
                });
            }
        });
    }
}
