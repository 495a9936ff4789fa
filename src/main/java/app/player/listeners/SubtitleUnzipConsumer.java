/*
 * Consumer that takes one zip entry header and extracts that entry from the zip file it was built
 * with, into a folder under the player's external files area. The player comes from the
 * SubtitleObserver held here. The output name is fixed, so every call targets the same path.
 */
package app.player.listeners;

import android.os.Environment;

import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class SubtitleUnzipConsumer
    implements Consumer {
  public final EasyPlexMainPlayer.SubtitleObserver playerHolder;
  public final File zipFile;

  public SubtitleUnzipConsumer(EasyPlexMainPlayer.SubtitleObserver playerHolder, File file) {
    this.playerHolder = playerHolder;
    this.zipFile = file;
  }

  @Override
  public final void accept(Object value) {
    EasyPlexMainPlayer.SubtitleObserver holder = this.playerHolder;
    File zipFile = this.zipFile;
    AbstractFileHeader header = (FileHeader) value;

    // Extract the entry into the app's external files directory as 1.vtt
    try {
      ZipFile zipArchive = new ZipFile(zipFile);
      String fileName = header.getFileName();
      File dataDirectory = Environment.getDataDirectory();
      String dataPath = dataDirectory.getAbsolutePath();
      // getExternalFilesDir gets the data directory's absolute path as its type argument.
      String destination = String.valueOf(holder.outerPlayer.getExternalFilesDir(dataPath));
      zipArchive.extractFile(fileName, destination, "1.vtt");
    } catch (ZipException exception) {
      exception.printStackTrace();
    }

    // Logged after a ZipException as well, since that is only printed.
    Log.d("TAG", "file unzip completed");
  }
}
