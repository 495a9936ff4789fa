package fe;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/**
 * Downloads files for the player (subtitle archives).
 */
public final class FileDownloader {
    private FileDownloader() {
    }

    /**
     * Gets the downloaded file; it may unpack it, which can fail with ZipException.
     */
    public interface Callback {
        void onFileDownloaded(File file) throws ZipException;
    }
}
