/*
 * Unpacks a single entry of a downloaded subtitle archive. Each FileHeader passed to accept is
 * extracted from zipFile into a folder under the app's external files area, and every entry is
 * written under the same name, 1.srt. The callback supplies only the Context used to find that
 * folder.
 */
package app.player.listeners;

import android.os.Environment;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Kind 0: extracts one entry of a downloaded subtitle archive, named by its header, into the
 * player's external files directory as 1.srt.
 */
public final class SrtSubtitleConsumer implements Consumer<FileHeader> {
    public final EasyPlexMainPlayer.TypedSubtitleCallback callback;
    public final File zipFile;
    public final int kind;

    public SrtSubtitleConsumer(EasyPlexMainPlayer.TypedSubtitleCallback callback, File zipFile, int kind) {
        this.callback = callback;
        this.zipFile = zipFile;
        this.kind = kind;
    }

    @Override
    public final void accept(FileHeader header) {
        // The absolute path of the data directory is passed as the type argument, so the target is
        // that path nested under the app's external files folder. A null result from
        // getExternalFilesDir becomes the text "null".
        String directory = String.valueOf(callback.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
        try {
            new ZipFile(zipFile).extractFile(header.getFileName(), directory, "1.srt");
        } catch (ZipException e) {
            // A ZipException is logged rather than thrown, so accept still returns normally to
            // whoever iterates the headers.
            Timber.e(e);
        }
    }
}
