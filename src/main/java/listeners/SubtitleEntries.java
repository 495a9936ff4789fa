/*
 * Shared by the ass, srt and vtt consumers, which differ only in the output file name.
 */
package listeners;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import timber.log.Timber;

/**
 * Unpacks one entry of a downloaded subtitle archive into the player's files directory and loads
 * it into the player.
 */
final class SubtitleEntries {
    private SubtitleEntries() {
    }

    static void load(EasyPlexMainPlayer.SubtitleDownloadCallback callback, File archive, FileHeader header, String outName) {
        Context context = callback.outer;
        // Output goes to an app-specific external directory named after the platform data
        // directory's path.
        File directory = context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        try {
            // The entry is written under outName rather than its own name, so each new entry
            // replaces the previous file with the same extension.
            new ZipFile(archive).extractFile(header.getFileName(), String.valueOf(directory), outName);
        } catch (ZipException e) {
            // A failed extraction is logged and nothing is loaded.
            Timber.e(e);
            return;
        }
        // The subtitle is loaded only when the callback's context is the player activity; the
        // entry's own name is passed along with the file URI.
        if (context instanceof EasyPlexMainPlayer) {
            ((EasyPlexMainPlayer) context).loadSubtitle(Uri.fromFile(new File(directory, outName)).toString(), header.getFileName());
        }
    }
}
