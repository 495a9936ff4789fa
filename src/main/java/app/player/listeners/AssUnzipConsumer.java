/*
 * Consumer that receives one zip entry header and unpacks that entry from the zip file given at
 * construction into a folder under the player's external files area. The SubtitleObserver it holds
 * supplies the player whose getExternalFilesDir picks the folder. The entry is always written
 * under one fixed name, so each call writes to the same path.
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

public final class AssUnzipConsumer
    implements Consumer {
  public final EasyPlexMainPlayer.SubtitleObserver playerHolder;
  public final File zipFile;

  public AssUnzipConsumer(EasyPlexMainPlayer.SubtitleObserver playerHolder, File file) {
    this.playerHolder = playerHolder;
    this.zipFile = file;
  }

  @Override
  public final void accept(Object value) {
    EasyPlexMainPlayer.SubtitleObserver holder = this.playerHolder;
    File sourceFile = this.zipFile;
    AbstractFileHeader header = (FileHeader) value;

    // Extract the entry into the app's external files directory as 1.ass
    try {
      ZipFile zipArchive = new ZipFile(sourceFile);
      String fileName = header.getFileName();
      File dataDirectory = Environment.getDataDirectory();
      String dataPath = dataDirectory.getAbsolutePath();
      // The data directory's absolute path is passed as the type argument of getExternalFilesDir.
      String destination = String.valueOf(holder.outerPlayer.getExternalFilesDir(dataPath));
      zipArchive.extractFile(fileName, destination, "1.ass");
    } catch (ZipException exception) {
      exception.printStackTrace();
    }

    // This runs after a ZipException too, because that failure is only printed.
    Log.d("TAG", "file unzip completed");
  }
}
